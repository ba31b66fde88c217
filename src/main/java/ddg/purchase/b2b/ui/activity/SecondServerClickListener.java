package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.util.AppConfig;

/**
 * Sets the second server base URL, then closes the dialog; the activity argument is not kept.
 */
final class SecondServerClickListener implements View.OnClickListener {
    private CustomDialog dialog;

    SecondServerClickListener(ServerSelectActivity activity, CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Changes the base URL app-wide for every later request.
        AppConfig.setBaseUrl("http://b2b-second.example/");
        dialog.dismiss();
    }
}
