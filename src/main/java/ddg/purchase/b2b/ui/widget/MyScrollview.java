/*
 * ScrollView that acts as a nested-scrolling parent for a RecyclerView, so that while the list
 * sits at its top the outer view takes vertical drags and flings first. The first nested target
 * seen is cached as recyclerView, and its vertical scroll offset decides each hand-off. That
 * target must be a RecyclerView, or the cast fails.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView implements NestedScrollingParent
{
	private RecyclerView recyclerView;

	public MyScrollview(Context context)
	{
		super(context);
	}

	public MyScrollview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed)
	{
		return consumed;
	}

	/**
	 * Outer scroll offset, in pixels, below which a non-negative dy is taken by this view before
	 * the list.
	 */
	private int maxScrollY = 464;

	@Override
	public boolean onNestedPreFling(View target, float velocityX, float velocityY)
	{
		if (recyclerView == null)
		{
			recyclerView = (RecyclerView) target;
		}

		// A fling that starts while the list is at its top moves this view instead, and returning
		// true keeps the list from also flinging.
		if (recyclerView.computeVerticalScrollOffset() == 0)
		{
			fling((int) velocityY);
			return true;
		}

		return false;
	}

	@Override
	public void onNestedPreScroll(View target, int dx, int dy, int[] consumed)
	{
		if (dy >= 0)
		{
			// The limit is checked before scrolling, so one step can pass it; e.g. scrollY 460
			// with dy 20 requests a scroll to 480. Consuming all of dy stops the list from moving
			// as well.
			if (getScrollY() < maxScrollY)
			{
				if (recyclerView == null)
				{
					recyclerView = (RecyclerView) target;
				}
				if (recyclerView.computeVerticalScrollOffset() == 0)
				{
					this.smoothScrollBy(dx, dy);
					consumed[1] = dy;
				}
			}
		}
	}

	@Override
	public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed)
	{
		super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
	}

	@Override
	public void onNestedScrollAccepted(View child, View target, int axes)
	{
		super.onNestedScrollAccepted(child, target, axes);
	}

	@Override
	public boolean onStartNestedScroll(View child, View target, int axes)
	{
		return super.onStartNestedScroll(child, target, axes);
	}

	@Override
	public void onStopNestedScroll(View child)
	{
		super.onStopNestedScroll(child);
	}

}
