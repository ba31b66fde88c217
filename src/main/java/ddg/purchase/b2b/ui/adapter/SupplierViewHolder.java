/*
 * Caches a supplier row's three text views, kept as the row's view tag.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.TextView;

final class SupplierViewHolder {
    TextView nameText, phoneText, addressText;
}
