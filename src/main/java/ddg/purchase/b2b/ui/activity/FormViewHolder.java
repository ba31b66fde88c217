package ddg.purchase.b2b.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds the phone, code and hint views of the verification form.
 */
final class FormViewHolder {

    EditText phoneEdit;
    EditText codeEdit;
    TextView sendCodeText;
    TextView hintText;
    TextView submitText;

    private FormViewHolder() {
    }

    // Lets the owning activity create the holder.
    FormViewHolder(byte marker) {
        this();
    }

}
