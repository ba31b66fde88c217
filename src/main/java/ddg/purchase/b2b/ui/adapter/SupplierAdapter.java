/*
 * Binds SupplierEntity items from BaseListAdapter to rows showing name, phone and address,
 * formatted through string resources. Each bound row is tagged with its supplier and given a new
 * SupplierClickListener, which opens that supplier's goods list.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SupplierEntity;

public final class SupplierAdapter extends BaseListAdapter<SupplierEntity> {

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SupplierViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_b2b_supplier_item, parent, false);
            holder = new SupplierViewHolder();

            holder.nameText = (TextView) convertView.findViewById(R.id.item_title);
            holder.phoneText = (TextView) convertView.findViewById(R.id.item_phone);
            holder.addressText = (TextView) convertView.findViewById(R.id.item_address);

            convertView.setTag(holder);
        }

        // The holder is read back from the tag in both cases, which works because a freshly
        // inflated row was tagged just above.
        holder = (SupplierViewHolder) convertView.getTag();
        SupplierEntity item = getItem(position);

        if (item != null) {
            holder.nameText.setText(item.s_name);
            holder.phoneText.setText(parent.getContext().getString(R.string.mobile_No_value, item.s_phone));
            holder.addressText.setText(parent.getContext().getString(R.string.address_value, item.s_address));

            // SupplierClickListener reads the supplier from this tag when the row is clicked.
            convertView.setTag(R.id.tag_entity, item);
        }

        convertView.setOnClickListener(new SupplierClickListener(this, parent));

        return convertView;
    }
}
