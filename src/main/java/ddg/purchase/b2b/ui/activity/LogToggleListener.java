/*
 * Flips the global LogUtil logging switch on each long click on the settings screen, writes a
 * warning that notes the new state, and returns true to consume the long click.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.util.LogUtil;

final class LogToggleListener implements View.OnLongClickListener {

    private SettingsActivity activity;

    LogToggleListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean logEnabled = !LogUtil.isLogEnabled();
        LogUtil.setLogEnabled(logEnabled);
        LogUtil.logWarning(activity.getClass().getSimpleName(), logEnabled ? "已开启log" : "已关闭log");
        return true;
    }

}
