/*
 * EditText with a tappable end icon whose role depends on the funcType attribute. In mode 0 it is
 * a clear button that shows only while text is present and empties the field on tap. In mode 1 it
 * toggles password visibility and swaps between two icons. The constructor reads styled
 * attributes, picks default icons when none is set, sizes the start and end drawables, sets their
 * initial visibility and attaches ClearButtonWatcher. onTouchEvent then detects taps in the
 * end-icon strip. Other mode values get no default icon, and tapping an XML-set end icon triggers
 * only normal handling.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import ddg.purchase.b2b.R;

/**
 * 具有清除文本按钮，可以通过属性配置调整大小的编辑框
 *
 * @see {@link ClearButtonWatcher}
 * @see {@link android.graphics.drawable.Drawable#setBounds(Rect)}
 */
public class PowerfulEditText extends EditText {
    /**
     * Held only during construction and recycled at the end of the constructor.
     */
    private TypedArray typedArray;
    /**
     * Package-visible so ClearButtonWatcher can read it; it is -1 when funcType is absent.
     */
    int mode;
    /**
     * Used only in mode 1. It starts false, so the first tap switches to showing the password.
     */
    private boolean passwordVisible = false;
    /**
     * Shown as the clear button in mode 0, and in mode 1 while the password is hidden.
     */
    private Drawable mDrawableEnd;
    /**
     * Used only in mode 1 and shown while the password is visible. It gets the same bounds as
     * mDrawableEnd, so swapping icons does not change the text's padding.
     */
    private Drawable mDrawableEndAlternate;
    private int compoundDrawableWidth;
    private int compoundDrawableHeight;
    private int endDrawableWidth;
    private int endDrawableHeight;
    private int endDrawableResId;
    private int alternateEndDrawableResId;

    static {
        PowerfulEditText.class.getSimpleName();
    }

    public PowerfulEditText(Context context) {
        this(context, null);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default style keeps the platform EditText look when no
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.PowerfulEditText);
        /**获取模式信息，模式0是普通编辑框，模式1是普通编辑框和密码显示框 */
        mode = typedArray.getInt(R.styleable.PowerfulEditText_funcType, -1);
        // Both resource ids fall back to the password hide and show icons, and they are only used
        // in mode 1.
        endDrawableResId = typedArray.getResourceId(R.styleable.PowerfulEditText_endDrawable, R.drawable.edit_password_hide);
        alternateEndDrawableResId = typedArray.getResourceId(R.styleable.PowerfulEditText_alternateEndDrawable, R.drawable.edit_password_show);

        // getCompoundDrawables returns left, top, right and bottom, so index 0 is the start side
        // and index 2 is the end side.
        Drawable mDrawableStart = getCompoundDrawables()[0];
        mDrawableEnd = getCompoundDrawables()[2];

        if (mDrawableEnd == null) {//代码设置没有图标，采用默认图标
            if (mode == 0) {//设置模式0的编辑框清除按钮
                mDrawableEnd = getResources().getDrawable(R.drawable.edit_clear_icon);
            } else if (mode == 1) { //设置模式1的编辑框清除按钮
                mDrawableEnd = getResources().getDrawable(endDrawableResId);
            }
        }
        // The alternate icon is loaded for mode 1 even when XML supplies the primary end icon.
        if (mode == 1) {
            mDrawableEndAlternate = getResources().getDrawable(alternateEndDrawableResId);
        }

        if (mDrawableStart != null) {
            // Bounds must be set because setCompoundDrawables draws with the drawable's existing
            // bounds. For example, a 96x96 px icon with drawableWidth 24dp on a density-2 screen
            // gets a width of 48 px and keeps its height of 96 if drawableHeight is unset.
            compoundDrawableWidth = typedArray.getDimensionPixelOffset
                    (R.styleable.PowerfulEditText_drawableWidth, mDrawableStart.getIntrinsicWidth());
            compoundDrawableHeight = typedArray.getDimensionPixelOffset
                    (R.styleable.PowerfulEditText_drawableHeight, mDrawableStart.getIntrinsicHeight());
            mDrawableStart.setBounds(0, 0, compoundDrawableWidth, compoundDrawableHeight);
        }
        if (mDrawableEnd != null) {
            // A single endDrawableSize sets both width and height, giving a square icon; without
            // it each side keeps its intrinsic length.
            endDrawableWidth = typedArray.getDimensionPixelOffset(R.styleable.PowerfulEditText_endDrawableSize, mDrawableEnd.getIntrinsicWidth());
            endDrawableHeight = typedArray.getDimensionPixelOffset(R.styleable.PowerfulEditText_endDrawableSize, mDrawableEnd.getIntrinsicHeight());
            mDrawableEnd.setBounds(0, 0, endDrawableWidth, endDrawableHeight);
            if (mDrawableEndAlternate != null) {
                mDrawableEndAlternate.setBounds(0, 0, endDrawableWidth, endDrawableHeight);
            }
            if (mode == 0) {
                //获取用户静态填充文本，如果没有则为空，若有静态填充的文本，则默认显示清除按钮（或者许需要确保修改前校验非空）
                String text = getText().toString().trim();
                // The trimmed text is tested, so a prefilled value made only of spaces starts with
                // the button hidden.
                if (!TextUtils.isEmpty(text)) {
                    setEndDrawableVisible(true);
                    setSelection(text.length());//设置光标至文本末尾
                } else {
                    setEndDrawableVisible(false);
                }
            } else {
                // Modes other than 0 show the end icon from the start, whatever the text.
                setEndDrawableVisible(true);
            }
            // Added only when an end icon exists; outside mode 0 it changes no visibility.
            ClearButtonWatcher clearButtonWatcher = new ClearButtonWatcher(this);
            addTextChangedListener(clearButtonWatcher);
        }

        // Every attribute read happens before this point, because the array must not be used after
        // recycling.
        typedArray.recycle();
    }

    /**
     * Hiding passes null only for the right slot and keeps the other three drawables, so the start
     * icon survives. Protected access still lets ClearButtonWatcher call it from the same package.
     */
    protected final void setEndDrawableVisible(boolean visible) {
        Drawable right = visible ? mDrawableEnd : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-up events while an end icon is showing are considered, so a hidden clear
        // button cannot be tapped.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {

            // The hit strip runs from the start of the right compound area to the inner edge of
            // the right padding. For example, with width 600, right padding 20, a 48 px icon and
            // drawable padding 0, total right padding is 68, so x between 532 and 580 counts.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                if (mode == 0) {//模式0 编辑框可以被清除
                    // Clearing fires onTextChanged, and ClearButtonWatcher then hides the button
                    // because the length is 0.
                    this.setText("");
                } else if (mode == 1) {//模式1 切换密码是否可见
                    if (passwordVisible) {
                        //okay now hide the password
                        this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordVisible = false;
                    } else {
                        //okay now show the password
                        this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        passwordVisible = true;
                    }
                    // The icon follows the new state: the alternate icon while the password is
                    // visible, the primary one while it is hidden.
                    if (passwordVisible) {
                        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mDrawableEndAlternate, getCompoundDrawables()[3]);
                    } else {
                        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mDrawableEnd, getCompoundDrawables()[3]);
                    }
                }
            }
        }
        // The event still reaches EditText, so the tap also gets the usual focus and cursor
        // handling.
        return super.onTouchEvent(event);
    }

}
