/*
 * Closes the given activity on click; BaseActivity attaches it to the top-bar back button.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    private BaseActivity activity;

    FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        activity.finish();
    }
}
