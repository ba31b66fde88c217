package ddg.purchase.b2b.ui.activity;

import android.text.Editable;

import ddg.purchase.b2b.listener.SimpleTextWatcher;

/**
 * Enables the submit button only while the activity says input is valid.
 */
final class SubmitEnableWatcher extends SimpleTextWatcher {
    private CheckPhoneActivity activity;

    SubmitEnableWatcher(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    // 当输入改变之后决定提交按钮的状态
    @Override
    public final void afterTextChanged(Editable editable) {
        activity.submitView.setEnabled(activity.isInputComplete());
    }
}
