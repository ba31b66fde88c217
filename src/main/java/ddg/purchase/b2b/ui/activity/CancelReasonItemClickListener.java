/*
 * Forwards a tap on the cancel-reason list to the activity with the row position; the row view and
 * id are ignored.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;
import android.widget.AdapterView;

final class CancelReasonItemClickListener implements AdapterView.OnItemClickListener {
    private CancelOrderActivity activity;

    CancelReasonItemClickListener(CancelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        activity.selectReason(pos);
    }
}
