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
public final class OrderListAdapter2
  extends BaseListAdapter<OrderInfo>
{
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OrderInfo localOrderInfo = getItem(paramInt);
    OrderViewHolder2 localOrderViewHolder2;
    if (paramView != null) {
      localOrderViewHolder2 = (OrderViewHolder2)paramView.getTag();
    }
    else
    {
      paramView = LayoutInflater.from(paramViewGroup.getContext()).inflate(2130903086, paramViewGroup, false);
      localOrderViewHolder2 = new OrderViewHolder2();
      localOrderViewHolder2.supplierName = (TextView)paramView.findViewById(2131558612);
      localOrderViewHolder2.amountText = (TextView)paramView.findViewById(2131558614);
      localOrderViewHolder2.orderSnText = (TextView)paramView.findViewById(2131558613);
      localOrderViewHolder2.finishTimeText = (TextView)paramView.findViewById(2131558615);
      paramView.setTag(localOrderViewHolder2);
    }
    // The tag is set even when the item is null, so a recycled row never keeps a previous order.
    paramView.setTag(2131558405, localOrderInfo);
    // With a null item, the recycled row's old text is left as it was.
    if (localOrderInfo != null)
    {
      // Without supplier info the supplier name keeps whatever the recycled row last showed.
      if (localOrderInfo.s_info != null) {
        localOrderViewHolder2.supplierName.setText(localOrderInfo.s_info.s_name);
      }
      localOrderViewHolder2.orderSnText.setText(paramViewGroup.getContext().getString(2131165495, localOrderInfo.order_sn));
      // An empty finish time is formatted as timestamp 0; a non-empty one must parse as a long.
      localOrderViewHolder2.finishTimeText.setText(CommonUtils.formatTimestamp(!TextUtils.isEmpty(localOrderInfo.finnshed_time)
          ? Long.parseLong(localOrderInfo.finnshed_time) : 0L, "yyyy-MM-dd HH:mm"));
      localOrderViewHolder2.amountText.setText(paramViewGroup.getContext().getString(2131165522, Float.valueOf(localOrderInfo.order_amount)));
    }
    return paramView;
  }
}
