package ddg.purchase.b2b.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.util.CommonUtils;

/**
 * Order list adapter showing supplier, order number, finish time and amount per order.
 */
public final class BillListAdapter
  extends BaseListAdapter<OrderInfo>
{
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OrderInfo localOrderInfo = getItem(paramInt);
    BillViewHolder localBillViewHolder;
    if (paramView != null) {
      localBillViewHolder = (BillViewHolder)paramView.getTag();
    }
    else
    {
      paramView = LayoutInflater.from(paramViewGroup.getContext()).inflate(2130903086, paramViewGroup, false);
      localBillViewHolder = new BillViewHolder();
      localBillViewHolder.supplierName = (TextView)paramView.findViewById(2131558612);
      localBillViewHolder.amountText = (TextView)paramView.findViewById(2131558614);
      localBillViewHolder.orderSnText = (TextView)paramView.findViewById(2131558613);
      localBillViewHolder.finishTimeText = (TextView)paramView.findViewById(2131558615);
      paramView.setTag(localBillViewHolder);
    }
    // The tag is set even when the item is null, so a recycled row never keeps a previous order.
    paramView.setTag(2131558405, localOrderInfo);
    // With a null item, the recycled row's old text is left as it was.
    if (localOrderInfo != null)
    {
      // Without supplier info the supplier name keeps whatever the recycled row last showed.
      if (localOrderInfo.s_info != null) {
        localBillViewHolder.supplierName.setText(localOrderInfo.s_info.s_name);
      }
      localBillViewHolder.orderSnText.setText(paramViewGroup.getContext().getString(2131165495, localOrderInfo.order_sn));
      // An empty finish time is formatted as timestamp 0; a non-empty one must parse as a long.
      localBillViewHolder.finishTimeText.setText(CommonUtils.formatTimestamp(!TextUtils.isEmpty(localOrderInfo.finnshed_time)
          ? Long.parseLong(localOrderInfo.finnshed_time) : 0L, "yyyy-MM-dd HH:mm"));
      localBillViewHolder.amountText.setText(paramViewGroup.getContext().getString(2131165522, Float.valueOf(localOrderInfo.order_amount)));
    }
    return paramView;
  }
}
