/*
 * Submits the rating held in the evaluation fragment when tapped. It does nothing if that fragment
 * is missing or not attached to the activity.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

final class EvaluateSubmitListener implements View.OnClickListener {
    private B2BOrderEvaluteActivity activity;

    EvaluateSubmitListener(B2BOrderEvaluteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.evaluateFragment == null || !activity.evaluateFragment.isAdded()) {
            return;
        }
        activity.evaluateFragment.submitRating();
    }
}
