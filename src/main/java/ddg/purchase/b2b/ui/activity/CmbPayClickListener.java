package ddg.purchase.b2b.ui.activity;

import android.view.View;

/**
 * Routes the click to the same back handling as the activity's back press.
 */
final class CmbPayClickListener implements View.OnClickListener {

    private CMBPayActivity activity;

    CmbPayClickListener(CMBPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleBackPress();
    }
}
