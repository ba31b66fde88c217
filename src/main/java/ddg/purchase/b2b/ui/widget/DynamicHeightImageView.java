package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import ddg.purchase.b2b.R;

/**
 * Height follows width times aspectRatio when the ratio is above 0.001; otherwise the view
 * measures as usual.
 */
public class DynamicHeightImageView extends ClickEffectImageView {
	private double aspectRatio = 0;
	private int widthLimit = 0;

	public DynamicHeightImageView(Context context) {
		this(context, null);
	}

	public DynamicHeightImageView(Context paramContext, AttributeSet paramAttribute) {
		super(paramContext, paramAttribute);
		if (paramAttribute != null) {
			TypedArray ta = paramContext.obtainStyledAttributes(paramAttribute,
					R.styleable.DynamicHeightImageView);
			// Styleable index 0 is the ratio and index 1 the width cap; both default to 0, which
			// turns them off.
			aspectRatio = ta.getFloat(0, 0.0f);
			widthLimit = ta.getDimensionPixelSize(1, widthLimit);
			ta.recycle();
		}

		// 未设置宽度上限时，取控件的最大宽度（android:maxWidth）
		if ((widthLimit == 0) && (Build.VERSION.SDK_INT >= 16)) {
			widthLimit = super.getMaxWidth();
		}
	}

	@Override
	protected void onMeasure(int paramInt1, int paramInt2) {
		if (aspectRatio > 0.001) {
			int i = MeasureSpec.getSize(paramInt1);
			if (widthLimit > 0) {
				i = Math.min(i, widthLimit);
			}

			// The width is capped by widthLimit first. Example: width 720 with ratio 0.5 gives
			// height 360. The measure modes are ignored.
			setMeasuredDimension(i, (int) (i * aspectRatio));
		} else {
			super.onMeasure(paramInt1, paramInt2);
		}
	}
}
