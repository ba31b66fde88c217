/*
 * GridView that measures to its full content height and reorders child drawing so the selected
 * visible item is drawn last, on top of its neighbours.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ModuleGrid extends GridView
{
	private int selectedIndex = 0;

	public ModuleGrid(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int drawingPosition)
	{
		// Swaps the selected child with the last drawing slot; e.g. with 5 children and the
		// selection at index 2, slot 2 draws child 4 and slot 4 draws child 2. With no selection
		// the index is negative and the natural order is kept.
		selectedIndex = getSelectedItemPosition() - getFirstVisiblePosition();
		if (this.selectedIndex >= 0)
		{
			if (drawingPosition == childCount - 1)
			{
				if (this.selectedIndex > drawingPosition)
				{
					this.selectedIndex = drawingPosition;
				}
				return this.selectedIndex;
			}

			if (drawingPosition == this.selectedIndex)
			{
				drawingPosition = childCount - 1;
			} else
			{
				return drawingPosition;
			}
		}

		return drawingPosition;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int height = MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, height);
	}

	@Override
	protected void setChildrenDrawingOrderEnabled(boolean enabled)
	{
		super.setChildrenDrawingOrderEnabled(enabled);
	}
}
