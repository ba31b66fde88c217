/*
 * Handles a bill list row tap by reading the tag stored on the row under the
 * bill_order_list_container id. The fragment passed in is not kept.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.AdapterView;

import ddg.purchase.b2b.R;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    ItemClickListener(BillListFragment fragment) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view.getTag(R.id.bill_order_list_container) != null) {
            view.getTag(R.id.bill_order_list_container);
        }
    }
}
