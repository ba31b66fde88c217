/*
 * Shows message rows, reusing each row's MessageViewHolder, and routes two kinds of taps: the row
 * goes to a new MessageClickListener, and the delete button comes back to this adapter's onClick.
 * Deletion takes two steps: onClick records the row index and passes the message id to the
 * IdListener set through setDeleter, and the caller later calls removeItem to drop that row. The
 * context field is filled in getView and read by MessageClickListener, so it is set before any row
 * can be tapped.
 */
package ddg.purchase.b2b.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.common.IdListener;
import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.util.CommonUtils;

public final class MessageListAdapter extends BaseListAdapter<NewsObject.DataBean.MessageListBean> implements View.OnClickListener {

    private IdListener deleter;

    /**
     * Must be set before a delete button is tapped, since onClick calls it directly.
     */
    public void setDeleter(IdListener deleter) {
        this.deleter = deleter;
    }

    /**
     * Removes the row at the index stored by the last delete tap, so it must run before the list's
     * positions shift.
     */
    public void removeItem() {
        items.remove(selectedIndex);
        notifyDataSetChanged();
    }

    private int selectedIndex = 0;
    Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        context = parent.getContext();
        final NewsObject.DataBean.MessageListBean bean = items.get(position);
        MessageViewHolder holder;
        if (convertView != null) {
            holder = (MessageViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messages, parent, false);
            holder = new MessageViewHolder();
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_icon_message);
            holder.unreadDot = (ImageView) convertView.findViewById(R.id.iv_message_unread);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.bodyView = (TextView) convertView.findViewById(R.id.tv_body);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_button_delete);
            // The listener is attached once per inflated row; the position and bean it reads are
            // tagged again on every bind below.
            holder.deleteButton.setOnClickListener(this);
            convertView.setTag(holder);
        }
        // Types "1", "2" and "3" get their own icons; any other type falls back to the order icon.
        if (bean.message_type.equals("1")) {
            holder.typeIcon.setImageResource(R.drawable.icon_system_message);
        } else if (bean.message_type.equals("2")) {
            holder.typeIcon.setImageResource(R.drawable.icon_discount_message);
        } else if (bean.message_type.equals("3")) {
            holder.typeIcon.setImageResource(R.drawable.icon_coupon_message);
        } else {
            holder.typeIcon.setImageResource(R.drawable.icon_order_message);
        }

        // An open flag of "1" means read: the dot is hidden and both texts use the read color.
        if (bean.getMessageOpen().equals("1")) {
            holder.unreadDot.setVisibility(View.GONE);
            holder.titleView.setTextColor(parent.getResources().getColor(R.color.message_title));
            holder.bodyView.setTextColor(parent.getResources().getColor(R.color.message_title));
        } else {
            holder.unreadDot.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(parent.getResources().getColor(R.color.message_title_unread));
            holder.bodyView.setTextColor(parent.getResources().getColor(R.color.message_body_unread));
        }

        holder.titleView.setText(bean.message_title);
        holder.bodyView.setText(bean.message_body);
        // message_time is parsed as a long before formatting, so it must be a decimal number
        // string.
        holder.timeView.setText(CommonUtils.formatRelativeTime(Long.parseLong(bean.message_time)));
        holder.deleteButton.setTag(R.id.tag_position, position);
        holder.deleteButton.setTag(R.id.tag_data, bean);
        convertView.setTag(R.id.tag_data, bean);
        // A fresh listener per bind; it finds the current bean through the tag set just above.
        convertView.setOnClickListener(new MessageClickListener(this));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_button_delete:
                final NewsObject.DataBean.MessageListBean bean = (NewsObject.DataBean.MessageListBean) v.getTag(R.id.tag_data);
                int messageID = Integer.parseInt(bean.message_id);
                // Kept for removeItem, which the deleter's owner calls after handling the id.
                selectedIndex = (int) v.getTag(R.id.tag_position);
                deleter.onIdSelected(messageID);
                break;
        }
    }
}
