/*
 * TextView that draws its text itself and spreads the characters of each wrapped line evenly
 * across the measured width. It uses the platform Layout only to find line breaks, then draws each
 * character on its own. Lines ending in a newline, and the last line, are drawn as-is. A line that
 * starts with two ASCII spaces or two full-width spaces draws them first as an unstretched indent.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class WordWrapTextView extends TextView {

    /**
     * 绘制的高度
     */
    private int drawY;
    /**
     * 自定义绘制所需宽度
     */
    private int viewWidth;

    public WordWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super.onDraw is not called, so this drawing is the only text shown.
     */
    @Override protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        drawY = 0;
        float drawWidth = 0;
        // The first baseline is placed one text size below the top; padding is not added.
        drawY += getTextSize();
        Layout layout = getLayout();
        if (layout != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The line step is the font's ascent-to-descent height, scaled by the spacing
            // multiplier plus the extra spacing. For example, height 40 with multiplier 1.2 and
            // extra 4 gives a step of 52.
            int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
            textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
            for (int i = 0; i < layout.getLineCount(); i++) {

                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                // Natural width of the line at normal spacing, used to work out the spare width.
                float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                String line = text.substring(lineStart, lineEnd);
                if (i < layout.getLineCount() - 1) {
                    // Only lines broken by wrapping are stretched; a line that ends in a newline
                    // closes a paragraph and is drawn unchanged.
                    if (line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n') {
                        int index = 0;
                        boolean isTab = false;
                        // A two-space ASCII indent is recognised only when the line is longer than
                        // 3 characters.
                        if (line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ') {
                            isTab = true;
                        }
                        if (isTab) {
                            String sub = "  ";
                            float size = StaticLayout.getDesiredWidth(sub, getPaint());
                            canvas.drawText(sub, 0, drawY, getPaint());
                            drawWidth += size;
                            line = line.substring(2);
                        }
                        // The gap count is taken after any ASCII indent is removed. With a single
                        // character it is 0, and the float division gives infinity, but that is
                        // only added after the last character has been drawn.
                        int gapCount = line.length() - 1;
                        boolean isTab2 = false;
                        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
                            isTab2 = true;
                        }
                        if (isTab2) {
                            index = 2;
                            String sub = line.substring(0, 2);
                            float size = StaticLayout.getDesiredWidth(sub, getPaint());
                            canvas.drawText(sub, drawWidth, drawY, getPaint());
                            drawWidth += size;
                        }
                        float gapWidth = (viewWidth - width) / gapCount;
                        for (int j = index; j < line.length(); j++) {
                            String c = String.valueOf(line.charAt(j));
                            float cw = StaticLayout.getDesiredWidth(c, getPaint());
                            canvas.drawText(c, drawWidth, drawY, getPaint());
                            drawWidth += cw + gapWidth;
                        }
                    } else {
                        canvas.drawText(line, 0, drawY, paint);
                    }
                } else {
                    canvas.drawText(line, 0, drawY, paint);
                }
                // Reset so the next line starts at x 0.
                drawWidth = 0;
                drawY += textHeight;
            }
        }
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
