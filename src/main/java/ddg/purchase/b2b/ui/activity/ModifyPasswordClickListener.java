/*
 * Opens ModifyPasswordActivity from PassWordGuideActivity when its view is clicked; the guide
 * screen is not finished, so back returns to it.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.view.View;

final class ModifyPasswordClickListener implements View.OnClickListener {

    private PassWordGuideActivity activity;

    ModifyPasswordClickListener(PassWordGuideActivity passWordGuideActivity) {
        activity = passWordGuideActivity;
    }

    @Override public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getBaseContext(), ModifyPasswordActivity.class);
        activity.startActivity(intent);
    }

}
