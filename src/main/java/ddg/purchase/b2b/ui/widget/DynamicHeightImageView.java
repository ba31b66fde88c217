/*
 * Image view whose height is its width times a configured aspect ratio. The width can be capped by
 * a pixel limit read from XML attributes or, when none is set, by the view's maxWidth.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import ddg.purchase.b2b.R;

public class DynamicHeightImageView extends ClickEffectImageView {
	private double aspectRatio = 0;
	private int widthLimit = 0;

	public DynamicHeightImageView(Context context) {
		this(context, null);
	}

	public DynamicHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.DynamicHeightImageView);
			// The ratio and the width cap both default to 0, which turns them off.
			aspectRatio = ta.getFloat(R.styleable.DynamicHeightImageView_aspectRatio, 0.0f);
			widthLimit = ta.getDimensionPixelSize(R.styleable.DynamicHeightImageView_widthLimit, widthLimit);
			ta.recycle();
		}

		// 未设置宽度上限时，取控件的最大宽度（android:maxWidth）
		if ((widthLimit == 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)) {
			widthLimit = super.getMaxWidth();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A ratio at or below 0.001 counts as unset, and the normal ImageView measurement applies.
		if (aspectRatio > 0.001) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			if (widthLimit > 0) {
				width = Math.min(width, widthLimit);
			}

			// The spec's size is used whatever its mode; e.g. 720 px with a 600 px limit and a
			// ratio of 0.5 measures 600 by 300.
			setMeasuredDimension(width, (int) (width * aspectRatio));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
