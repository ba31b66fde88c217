/*
 * Reacts to the show-password toggle on the phone check screen. The transformation method only
 * changes how the text is drawn, so the entered text itself is not altered.
 */
package ddg.purchase.b2b.ui.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

/**
 * Toggles plain or masked display of the password input.
 */
final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private CheckPhoneActivity activity;

    PasswordVisibilityListener(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    // 处理密码框是否可见的事件
    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // setSelection with the input's length puts the cursor after the last character; for empty
        // input that is position 0.
        if (isChecked) {
            // 显示为普通文本
            activity.passwordInput
                    .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 显示为密码
            activity.passwordInput
                    .setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 切换了内容样式之后将光标移到末尾
        activity.passwordInput.setSelection(activity.passwordInput.length());
    }
}
