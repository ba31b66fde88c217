/*
 * Caches the reason text view and the selection indicator of one cancel-reason row.
 */
package ddg.purchase.b2b.ui.adapter;

import android.widget.TextView;

public final class CancelReasonViewHolder {
    public TextView reasonText;
    public TextView selectedIndicator;
}
