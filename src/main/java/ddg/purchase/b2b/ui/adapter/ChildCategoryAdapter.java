/*
 * Shows child category names with a single highlighted row. The row at selectedPosition gets the
 * selected background and red text; every other row gets the unselected background and grey text.
 * setSelectedPosition moves the highlight and triggers a redraw.
 */
package ddg.purchase.b2b.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.DoubleCategoryEntity.DataBean.ChildrenBean;

public final class ChildCategoryAdapter extends BaseListAdapter<ChildrenBean> {

    /**
     * Starts at 0, so the first row is highlighted until a caller picks another.
     */
    private int selectedPosition = 0;

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Without this refresh the old highlight would stay until the list redrew for some other
        // reason.
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextHolder viewHolder;
        if (convertView == null) {
            viewHolder = new TextHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            viewHolder.label = (TextView) convertView.findViewById(R.id.item_text_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TextHolder) convertView.getTag();
        }

        ChildrenBean object = this.getItem(position);
        viewHolder.label.setText(object.gc_name);
        boolean selected = selectedPosition == position;
        // Background and color are set in both states, so a recycled view never carries a previous
        // highlight.
        int backgroundId = selected ? R.drawable.selected_subcate_bg : R.drawable.unselected_subcate_bg;
        convertView.setBackgroundResource(backgroundId);
        Resources res = parent.getResources();
        int colorId = selected ? R.color.red : R.color.text_grey;
        viewHolder.label.setTextColor(res.getColor(colorId));
        return convertView;
    }

}
