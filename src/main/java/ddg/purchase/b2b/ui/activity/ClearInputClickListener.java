package ddg.purchase.b2b.ui.activity;

import android.view.View;

/**
 * Empties the password input, which also fires its text watchers.
 */
final class ClearInputClickListener implements View.OnClickListener {
    private CheckPhoneActivity activity;

    ClearInputClickListener(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    // 清除按钮的事件
    @Override
    public final void onClick(View v) {
        activity.passwordInput.getText().clear();
    }
}
