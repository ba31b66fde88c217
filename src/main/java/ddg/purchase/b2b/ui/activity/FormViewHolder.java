package ddg.purchase.b2b.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds the phone and password inputs and the login, forgot-password and register links of the
 * login form.
 */
final class FormViewHolder {

    EditText phoneEdit;
    EditText passwordEdit;
    TextView loginText;
    TextView forgotPasswordText;
    TextView registerText;

    private FormViewHolder() {
    }

    // Lets the owning activity create the holder.
    FormViewHolder(byte marker) {
        this();
    }

}
