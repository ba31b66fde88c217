package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ModuleGrid extends GridView
{
	private int selectedIndex = 0;

	public ModuleGrid(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	/**
	 * Draws the selected child last so it sits on top of its neighbours. Example: 5 children with
	 * selection 2 give the order 0,1,4,3,2. A negative index keeps the natural order.
	 */
	@Override
	protected int getChildDrawingOrder(int paramInt1, int paramInt2)
	{
		selectedIndex = getSelectedItemPosition() - getFirstVisiblePosition();
		if (this.selectedIndex >= 0)
		{
			if (paramInt2 == paramInt1 - 1)
			{
				if (this.selectedIndex > paramInt2)
				{
					this.selectedIndex = paramInt2;
				}
				return this.selectedIndex;
			}

			if (paramInt2 == this.selectedIndex)
			{
				paramInt2 = paramInt1 - 1;
			} else
			{
				return paramInt2;
			}
		}

		return paramInt2;
	}

	/**
	 * The same very large AT_MOST height, so the grid takes the full height of all its rows.
	 */
	@Override
	protected void onMeasure(int paramInt1, int paramInt2)
	{
		int height = MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
		super.onMeasure(paramInt1, height);
	}

	@Override
	protected void setChildrenDrawingOrderEnabled(boolean enabled)
	{
		super.setChildrenDrawingOrderEnabled(enabled);
	}
}
