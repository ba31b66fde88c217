/*
 * Caches the icon and label views of one category row.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class CategoryViewHolder {
    public ImageView icon;
    public TextView label;
}
