/*
 * Opens PassWordGuideActivity from the settings screen when its view is clicked, leaving
 * SettingsActivity on the back stack because it is not finished.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.view.View;

final class PassWordGuideClickListener implements View.OnClickListener {

    private SettingsActivity activity;

    PassWordGuideClickListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getBaseContext(), PassWordGuideActivity.class);
        activity.startActivity(intent);
    }

}
