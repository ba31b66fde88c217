/*
 * Password reset through phone verification: the user enters a phone number, requests a code, then
 * types the code and a new password. Submitting sends phone, password and code to the reset call.
 * Text watchers and click listeners attached in onCreate react to the inputs and buttons.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.AccountSafeState;
import ddg.purchase.b2b.ui.dialog.LoadingDialog;
import ddg.purchase.b2b.util.ApiService;

public class CheckPhoneActivity extends BaseActivity {
	private TextView titleView;
	EditText verifyCodeInput;
	Button sendCodeButton;
	TextView submitView;
	String verifyCode;
	String phone;
	EditText phoneInput;

	CheckPhoneCountDownTimer countDownTimer;
	EditText passwordInput;
	ImageView clearIcon;
	String password;
	private CheckBox showPasswordBox;

	LoadingDialog verifyDialog;

	// 所有输入都已填写，手机号11位，且至少6位
	boolean isInputComplete() {
		// Emptiness is tested on trimmed text but length on raw text, so spaces count. A
		// five-character password with a trailing space has length 6 and passes.
		return !TextUtils.isEmpty(verifyCodeInput.getText().toString().trim())
				&& !TextUtils.isEmpty(phoneInput.getText().toString().trim())
				&& !TextUtils.isEmpty(passwordInput.getText().toString().trim())
				&& phoneInput.getText().toString().length() == 11 && passwordInput.getText().toString().length() >= 6;
	}

	/**
	 * With phoneInput set in onCreate, the trimmed phone text is sent and SendCodeCallback
	 * receives the reply.
	 */
	void requestVerifyCode() {
		ApiService.sendMobileVerifyCode(phoneInput == null ? ((AccountSafeState.Data) null).member_mobile
				: phoneInput.getText().toString().trim(), new SendCodeCallback(this));
	}

	/**
	 * Unlike requestVerifyCode, the values are read untrimmed and kept in fields before the reset
	 * request.
	 */
	void submitVerification() {
		verifyCode = verifyCodeInput.getText().toString();
		phone = phoneInput.getText().toString();
		password = passwordInput.getText().toString();
		ApiService.resetPassword(phone, password, verifyCode, new CheckPhoneCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddg_b2b_a_check_phone);

		titleView = (TextView) findViewById(R.id.tv_title);
		verifyCodeInput = (EditText) findViewById(R.id.et_code);
		sendCodeButton = (Button) findViewById(R.id.btn_code);
		submitView = (TextView) findViewById(R.id.btn_submit);
		passwordInput = (EditText) findViewById(R.id.et_password);
		clearIcon = (ImageView) findViewById(R.id.iv_captcha);
		showPasswordBox = (CheckBox) findViewById(R.id.cb_view_password);
		phoneInput = (EditText) findViewById(R.id.et_phone);

		titleView.setText(R.string.ddg_b2b_verify_phone);
		// The phone and code fields share the watcher that enables submit. The password field has its
		// own watcher.
		SubmitEnableWatcher submitEnableWatcher = new SubmitEnableWatcher(this);
		BlankToggleWatcher blankToggleWatcher = new BlankToggleWatcher(this);
		passwordInput.addTextChangedListener(blankToggleWatcher);
		phoneInput.addTextChangedListener(submitEnableWatcher);
		verifyCodeInput.addTextChangedListener(submitEnableWatcher);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		submitView.setOnClickListener(new VerifyClickListener(this));
		clearIcon.setOnClickListener(new ClearInputClickListener(this));
		showPasswordBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
	}
}
