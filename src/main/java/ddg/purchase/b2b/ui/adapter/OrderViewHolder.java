/*
 * Caches the views of one order row. They are found once at inflation and kept as the row's
 * untagged tag for OrderListAdapter to rebind.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderViewHolder {
	ImageView smartTypeIcon;
	TextView shopNameText;
	TextView statusText;
	TextView addTimeText;
	TextView amountText;
	TextView goodsCountText;
	TextView countdownText;
	TextView cancelButton;
	TextView actionButton;
	LinearLayout goodsContainer;
}
