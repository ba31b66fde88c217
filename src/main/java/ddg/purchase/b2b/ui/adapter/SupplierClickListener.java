/*
 * Opens B2BGoodsListActivity for the supplier stored in the clicked row's tag_entity tag, passing
 * it as the "supplierEntity" extra and starting the activity from the list parent's context; with
 * no tag it only writes a log line under the adapter's class name.
 */
package ddg.purchase.b2b.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.activity.B2BGoodsListActivity;
import ddg.purchase.b2b.util.LogUtil;

final class SupplierClickListener implements View.OnClickListener {
    private SupplierAdapter adapter;
    private ViewGroup parent;

    SupplierClickListener(SupplierAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        SupplierEntity purchaseListBean = (SupplierEntity) v.getTag(R.id.tag_entity);

        if (purchaseListBean != null) {
            Intent b2bIntent = new Intent(parent.getContext(), B2BGoodsListActivity.class);
            // The entity itself is put as the extra, so SupplierEntity has to be a type that
            // Intent extras accept.
            b2bIntent.putExtra("supplierEntity", purchaseListBean);
            parent.getContext().startActivity(b2bIntent);
        } else {
            LogUtil.logLong(adapter.getClass().getSimpleName(), "purchaseListBean null");
        }
    }
}
