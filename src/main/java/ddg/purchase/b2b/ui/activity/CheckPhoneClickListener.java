/*
 * Opens CheckPhoneActivity when its view is clicked, starting it from the PassWordGuideActivity it
 * holds; the guide screen is not finished, so it stays on the back stack.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.view.View;

final class CheckPhoneClickListener implements View.OnClickListener {

    private PassWordGuideActivity activity;

    CheckPhoneClickListener(PassWordGuideActivity passWordGuideActivity) {
        activity = passWordGuideActivity;
    }

    @Override public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.getBaseContext(), CheckPhoneActivity.class);
        activity.startActivity(intent);
    }

}
