/*
 * Two buttons drive the page. The get-code button sends a code request whose SendCodeCallback
 * starts the button's countdown. The submit button sends the typed code and password to the reset
 * request, handled by FinishOnSuccessCallback. The phone number shown comes from SharedPrefs.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.widget.GetCheckCodeLeftTimeView;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.SharedPrefs;

/**
 * Asks for a verification code for the current user, then sends the code with the new password
 * (typed into the et_phone field) to the reset-by-index request.
 */
public final class VerifyCodeFragment extends OrderBaseFragment implements
        View.OnClickListener {

    private EditText passwordEdit;
    private EditText codeEdit;
    private TextView phoneText;
    private TextView submitButton;
    /**
     * Package-visible so that SendCodeCallback can start its countdown and CountdownFinishListener
     * can reset its text.
     */
    GetCheckCodeLeftTimeView getCodeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        phoneText = (TextView) findView(R.id.tv_phone_number);
        getCodeButton = (GetCheckCodeLeftTimeView) findView(R.id.btn_get_code);
        passwordEdit = (EditText) findView(R.id.et_phone);
        codeEdit = (EditText) findView(R.id.et_code);
        submitButton = (TextView) findView(R.id.btn_submit);

        // Shows the stored phone number the code goes to.
        phoneText.setText(SharedPrefs.getUserPhoneNumber());

        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code: {
                // Every tap sends a new request; nothing in this method blocks repeated taps.
                ApiService.sendBuyerVerifyCode(new SendCodeCallback(this));
            }
            break;
            case R.id.btn_submit: {
                String verifyCode = codeEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // An empty code or password is sent as typed, with no local check.
                ApiService.resetPasswordByIndex(password, verifyCode, new FinishOnSuccessCallback(this));
            }
            break;
        }
    }
}
