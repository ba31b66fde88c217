/*
 * Decides, for each local broadcast that BaseActivity registered, whether its screen closes, and
 * logs a warning naming the action and the screen. Need-login and logout finish every screen
 * except the login screen, which the class-name comparison spares. Close-all finishes every
 * screen, including the login screen.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ddg.purchase.b2b.util.LogUtil;

final class LogoutReceiver extends BroadcastReceiver {
    private BaseActivity activity;

    LogoutReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent with no action is ignored entirely, with nothing logged.
        if (!TextUtils.isEmpty(action)) {
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("action:" + action + "\n");
            logMessage.append("Activity:" + activity.getClass().getName() + "\n");

            if (action.equals("NOTI_ACTION_NEED_LOGIN")
                    || action.equals("NOTI_ACTION_LOGOUT")) {
                if (!activity.getClass().getName().equals(
                        LoginActivity.class.getName())) {
                    logMessage.append("finish activity");
                    activity.finish();
                }
            } else if (action.equals("NOTI_ACTION_CLOSE_ALL_PAGE")) {
                logMessage.append("finish activity");
                activity.finish();
            }
            LogUtil.logWarning(activity.getClass().getSimpleName(), logMessage.toString());
        }
    }
}
