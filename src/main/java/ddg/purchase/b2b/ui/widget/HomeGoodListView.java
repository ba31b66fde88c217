/*
 * ListView meant for nesting inside scrolling parents; it measures to the full height of its rows
 * instead of a scrollable window.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class HomeGoodListView extends ListView
{
	public HomeGoodListView(Context context)
	{
		super(context);
	}

	public HomeGoodListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public HomeGoodListView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// An AT_MOST spec with a very large size makes ListView measure every row and add up their
		// heights.
		int height = MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, height);
	}
}
