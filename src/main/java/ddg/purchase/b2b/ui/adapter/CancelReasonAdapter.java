/*
 * Binds cancel-reason entities to list rows. Each row shows the reason text and an indicator whose
 * selected state follows the entity's isSelect. Rows are recycled through a CancelReasonViewHolder
 * stored as the view tag, so views are looked up once per inflated row.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.CancelReasonObject.CancelReasonEntity;

import java.util.ArrayList;

public final class CancelReasonAdapter extends BaseAdapter {

    /**
     * The empty list is replaced at once by the constructor argument, whose reference is kept, so
     * later changes the caller makes to that list show up after a data-set refresh.
     */
    private ArrayList<CancelReasonEntity> reasons = new ArrayList<CancelReasonEntity>();

    public CancelReasonAdapter(ArrayList<CancelReasonEntity> cancelReasonItems) {
        reasons = cancelReasonItems;
    }

    @Override
    public final int getCount() {
        return reasons.size();
    }

    @Override
    public final Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they are not stable across reordering.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CancelReasonViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CancelReasonViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_reason, parent, false);
            viewHolder.reasonText = (TextView) convertView.findViewById(R.id.item_cancel_reason_name);
            viewHolder.selectedIndicator = (TextView) convertView.findViewById(R.id.item_cancel_selected_indicator);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CancelReasonViewHolder) convertView.getTag();
        }

        String reason = reasons.get(position).cancelReason;
        viewHolder.reasonText.setText(reason);
        boolean selected = reasons.get(position).isSelect;
        // Set on every bind, so a recycled row never keeps an earlier row's selection.
        viewHolder.selectedIndicator.setSelected(selected);
        return convertView;
    }
}
