/*
 * LinearLayout that each constructor fills by inflating the cart submit detail layout into itself.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ddg.purchase.b2b.R;

public class NewCartSubmitDetailView extends LinearLayout
{
	public NewCartSubmitDetailView(Context context)
	{
		super(context);

		initViews();
	}

	public NewCartSubmitDetailView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initViews();
	}

	public NewCartSubmitDetailView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		initViews();
	}

	private void initViews()
	{
		// Passing this view as the root attaches the inflated views directly as its children.
		inflate(getContext(), R.layout.view_cart_submit_detail, this);

		findViewById(R.id.NewCartSubmitDetailCartCouponValueText);
		findViewById(R.id.NewCartSubmitDetailAllCouponValueText);
		findViewById(R.id.NewCartSubmitDetailOrderGiftButton);
		findViewById(R.id.NewCartSubmitDetailRebateValueText);

		findViewById(R.id.NewCartSubmitDetailOrderGiftListView);
		findViewById(R.id.NewCartSubmitDetailAllCouponListView);
	}
}
