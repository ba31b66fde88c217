/*
 * Confirm handler for the call-supplier dialog. It starts an ACTION_CALL intent for a tel: URI
 * built from the supplier's s_phone, then dismisses the dialog.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.net.Uri;

import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogListener;

final class CallPhoneListener implements CustomDialogListener {
    private GoodsDetailFragment fragment;

    CallPhoneListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onConfirm(CustomDialog dialog) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + fragment.supplier.s_phone));
        fragment.startActivity(intent);
        dialog.dismiss();
    }
}
