/*
 * Once its UpdateCallback reports done, asks the update library's UpdateChecker to check for a new
 * version from B2BMainActivity, passing true.
 */
package ddg.purchase.b2b.ui.activity;

import com.hk.lib.appupdate.UpdateChecker;

import ddg.purchase.b2b.util.UpdateCallback;

final class UpdateCheckListener implements UpdateCallback {

    private B2BMainActivity activity;

    UpdateCheckListener(B2BMainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override public final void onDone() {
        UpdateChecker.checkUpdate(activity, true);
    }

}
