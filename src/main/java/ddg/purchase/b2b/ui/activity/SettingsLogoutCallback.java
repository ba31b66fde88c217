package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.UserManager;

/**
 * Logs the user out locally and goes to login, whether the request succeeds or fails.
 */
final class SettingsLogoutCallback extends ApiCallback {

    private SettingsActivity activity;

    SettingsLogoutCallback(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override public final void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
        UserManager.getInstance().logout(activity.getBaseContext());
        activity.navigateToLogin();
    }

    @Override public final void onCancel() {
        // A cancelled request gets no finish, so it reuses the finish path and local logout
        // always happens.
        onFinish();
    }

}
