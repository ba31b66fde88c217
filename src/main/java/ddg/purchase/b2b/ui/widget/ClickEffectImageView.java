/*
 * Darkens the image while it is pressed, by laying a black filter with alpha 60 of 255 over it.
 * The framework calls drawableStateChanged on each press change, so the filter follows the finger.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image that darkens while it is pressed.
 */
public class ClickEffectImageView extends ImageView {

    public ClickEffectImageView(Context context) {
        this(context, null);
    }

    public ClickEffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setColorFilter(Color.argb(60, 0, 0, 0));
        } else {
            clearColorFilter();
        }
    }
}
