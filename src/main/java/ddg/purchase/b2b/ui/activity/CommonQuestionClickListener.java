/*
 * Sends clicks on its view to CommonQuestionActivity's handleBackPress, so the view acts as that
 * screen's back control.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

final class CommonQuestionClickListener implements View.OnClickListener {

    private CommonQuestionActivity activity;

    CommonQuestionClickListener(CommonQuestionActivity commonQuestionActivity) {
        activity = commonQuestionActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.handleBackPress();
    }

}
