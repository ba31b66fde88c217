/*
 * PagerSlidingTabStrip whose text tabs are built from a custom tab layout that holds a label and a
 * value view.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

import ddg.purchase.b2b.R;

// 自定义TAB视图，数目标签隐藏
public class OrderPagerSlidingTabStrip extends PagerSlidingTabStrip
{
	public OrderPagerSlidingTabStrip(Context context)
	{
		super(context);
	}

	public OrderPagerSlidingTabStrip(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public OrderPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public final void addTextTab(int position, String title)
	{
		View totalView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_order, null);

		TextView label = (TextView) totalView.findViewById(R.id.TabLabel);
		label.setText(title);

		TextView count = (TextView) totalView.findViewById(R.id.TabValue);
		count.setVisibility(View.GONE);

		Resources resources = getResources();

		// Each tab is at least one fifth of the screen width, e.g. 216 px on a 1080 px display, so
		// five tabs span the full width.
		totalView.setMinimumWidth(resources.getDisplayMetrics().widthPixels / 5);

		addTab(position, totalView);
	}
}
