/*
 * Switches the app's base URL to the first fixed server address, then dismisses the server picker
 * dialog it was given.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.util.AppConfig;

final class FirstServerClickListener implements View.OnClickListener {
    private CustomDialog dialog;

    FirstServerClickListener(ServerSelectActivity activity, CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppConfig.setBaseUrl("http://b2b-first.example/");
        dialog.dismiss();
    }
}
