/*
 * Binds category objects to rows that show an image loaded from gc_main_pic and the gc_name label.
 * Views are recycled through a CategoryViewHolder kept as the view tag.
 */
package ddg.purchase.b2b.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.CategoryObject;
import ddg.purchase.b2b.util.CommonUtils;

import java.util.List;

public final class CategoryAdapter extends BaseAdapter {

    /**
     * Stored by reference from the constructor, so the caller's list is the live data.
     */
    private List<CategoryObject> categories;

    public CategoryAdapter(List<CategoryObject> categories) {
        this.categories = categories;
    }

    @Override
    public final int getCount() {
        return categories.size();
    }

    @Override
    public final Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Positions double as ids, so they change if the list is reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder viewHolder;
        // A row is inflated and its two views are looked up only when there is no view to recycle.
        if (convertView == null) {
            viewHolder = new CategoryViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories, parent, false);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.category_icon);
            viewHolder.label = (TextView) convertView.findViewById(R.id.category_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CategoryViewHolder) convertView.getTag();
        }

        // The image is loaded on every bind, so a recycled row shows the current category's
        // picture.
        CommonUtils.loadImage(viewHolder.icon, categories.get(position).gc_main_pic);
        viewHolder.label.setText(categories.get(position).gc_name);
        return convertView;
    }

}
