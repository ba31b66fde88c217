package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.R;

/**
 * Routes the click to the same back handling as the activity's back press; the header's close
 * button closes the page and reports the result as back does when it closes.
 */
final class CmbPayClickListener implements View.OnClickListener {

    private CMBPayActivity activity;

    CmbPayClickListener(CMBPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.top_bar_back_button) {
            activity.notifyPaymentAndFinish();
        } else {
            activity.handleBackPress();
        }
    }
}
