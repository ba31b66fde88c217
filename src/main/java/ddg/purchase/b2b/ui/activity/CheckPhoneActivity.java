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
	EditText nameInput;
	Button submitButton;
	TextView sendCodeView;
	String name;
	String phone;
	EditText phoneInput;

	CheckPhoneCountDownTimer countdownHelper;
	EditText codeInput;
	ImageView captchaImage;
	String code;
	private CheckBox agreeBox;

	LoadingDialog verifyDialog;

	// 所有输入都已填写，手机号11位，且至少6位
	boolean isInputComplete() {
		return !TextUtils.isEmpty(nameInput.getText().toString().trim())
				&& !TextUtils.isEmpty(phoneInput.getText().toString().trim())
				&& !TextUtils.isEmpty(codeInput.getText().toString().trim())
				&& phoneInput.getText().toString().length() == 11 && codeInput.getText().toString().length() >= 6;
	}

	void requestVerifyCode() {
		ApiService.sendMobileVerifyCode(phoneInput == null ? ((AccountSafeState.Data) null).member_mobile
				: phoneInput.getText().toString().trim(), new SendCodeCallback(this));
	}

	/**
	 * Values are sent untrimmed, exactly as typed.
	 */
	void submitVerification() {
		name = nameInput.getText().toString();
		phone = phoneInput.getText().toString();
		code = codeInput.getText().toString();
		ApiService.resetPassword(phone, code, name, new CheckPhoneCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddg_b2b_a_check_phone);

		titleView = (TextView) findViewById(R.id.tv_title);
		nameInput = (EditText) findViewById(R.id.et_code);
		submitButton = (Button) findViewById(R.id.btn_code);
		sendCodeView = (TextView) findViewById(R.id.btn_submit);
		codeInput = (EditText) findViewById(R.id.et_password);
		captchaImage = (ImageView) findViewById(R.id.iv_captcha);
		agreeBox = (CheckBox) findViewById(R.id.cb_view_password);
		phoneInput = (EditText) findViewById(R.id.et_phone);

		titleView.setText(R.string.ddg_b2b_verify_phone);
		// The phone and name fields share the watcher that enables submit. The code field has its
		// own watcher.
		SubmitEnableWatcher submitEnableWatcher = new SubmitEnableWatcher(this);
		BlankToggleWatcher blankToggleWatcher = new BlankToggleWatcher(this);
		codeInput.addTextChangedListener(blankToggleWatcher);
		phoneInput.addTextChangedListener(submitEnableWatcher);
		nameInput.addTextChangedListener(submitEnableWatcher);
		submitButton.setOnClickListener(new SendCodeClickListener(this));
		sendCodeView.setOnClickListener(new VerifyClickListener(this));
		captchaImage.setOnClickListener(new ClearInputClickListener(this));
		agreeBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
	}
}
