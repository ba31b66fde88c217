/*
 * Hosts a CheckoutFragment in the content frame, using pan input mode so the keyboard shifts the
 * window instead of resizing it.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.CheckoutFragment;

public class SubmitAndPayActivity extends BaseActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.submit_activity);
        CheckoutFragment submitAndPayFragment = new CheckoutFragment();
        Bundle args = submitAndPayFragment.getArguments();
        // If the fragment already has arguments, the intent extras are merged into them. Otherwise
        // the extras bundle itself becomes the arguments, which stays null when the intent has no
        // extras.
        if (args != null) {
            if (getIntent().getExtras() != null) {
                args.putAll(getIntent().getExtras());
            }
        } else {
            args = getIntent().getExtras();
        }
        submitAndPayFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, submitAndPayFragment, submitAndPayFragment.logTag())
                .commit();
    }
}
