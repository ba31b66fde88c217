/*
 * Runs the phone-and-password sign-in screen: onCreate binds the form and registers with EventBus,
 * a click on the login view checks the fields and sends the login request, and a later
 * UserTypeRequestSuccessEvent opens B2BMainActivity and closes this screen. The loggingIn flag and
 * the loading dialog mark a request in flight; onClick sets both, and onEventMainThread or
 * onNewIntent clears them.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.event.UserTypeRequestSuccessEvent;
import ddg.purchase.b2b.ui.dialog.LoadingDialog;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

import de.greenrobot.event.EventBus;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Holds the five form views; they stay null until onCreate looks them up, and onClick and
   * onResume read them afterwards.
   */
  private FormViewHolder views = new FormViewHolder((byte) 0);
  LoadingDialog loadingDialog;

  @Override protected final void setupSystemBar() {
    super.setupSystemBar();
    systemBar.setStatusBarTintColor(0);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.text_hint:
        Intent forgotPasswordIntent = new Intent(this, CheckPhoneActivity.class);
        startActivity(forgotPasswordIntent);
        break;
      case R.id.text_send_code:
        String phone = views.phoneEdit.getText().toString();
        String password = views.passwordEdit.getText().toString();
        // The checks run in a fixed order and stop at the first failure: empty phone, empty
        // password, a request already in flight, then no network, each with its own toast.
        if (TextUtils.isEmpty(phone)) {
          CustomToast.makeToast(this, R.string.toast_empty_phone, Toast.LENGTH_LONG).show();
          return;
        }
        if (TextUtils.isEmpty(password)) {
          CustomToast.makeToast(this, R.string.toast_empty_pwd, Toast.LENGTH_LONG).show();
          return;
        }
        if (loggingIn) {
          LogUtil.logInfo(getClass().getSimpleName(), "正在登录，无需重复执行登录操作");
          CustomToast.makeToast(getApplicationContext(), R.string.toast_login_req, Toast.LENGTH_LONG).show();
          return;
        }
        if (!CommonUtils.isNetworkConnected(this)) {
          CustomToast.makeToast(this, R.string.error_weakNetwork, Toast.LENGTH_LONG).show();
          return;
        }
        // The flag and dialog are set before the request goes out, so a second tap while it runs
        // is stopped by the loggingIn check above.
        loggingIn = true;
        loadingDialog.show();
        ApiService.loginWithRegistrationId(phone, password, JPushInterface.getRegistrationID(this),
            new LoginCallback(this, phone, password));
        break;
      case R.id.text_submit:
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    views.forgotPasswordText = (TextView) findView(R.id.text_hint);
    views.loginText = (TextView) findView(R.id.text_send_code);
    views.phoneEdit = (EditText) findView(R.id.edit_phone);
    views.passwordEdit = (EditText) findView(R.id.edit_code);
    views.registerText = (TextView) findView(R.id.text_submit);
    loadingDialog = new LoadingDialog(this);
    views.loginText.setOnClickListener(this);
    views.forgotPasswordText.setOnClickListener(this);
    views.registerText.setOnClickListener(this);

    // Registration lasts until onDestroy, so the success event still arrives while this screen is
    // in the background.
    EventBus.getDefault().register(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Because of its name, EventBus calls this handler on the main thread. It closes the dialog,
   * clears the flag and replaces this screen with B2BMainActivity, returning RESULT_OK to a caller
   * waiting for a result.
   */
  public void onEventMainThread(UserTypeRequestSuccessEvent event) {
    loadingDialog.dismiss();
    loggingIn = false;
    setResult(RESULT_OK);
    Intent intent = new Intent();
    intent.setClass(this, B2BMainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The flag is cleared only when the dialog is showing, so a new intent while idle changes
    // nothing.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
      loggingIn = false;
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // This runs on every resume, so stored phone and password overwrite anything typed before the
    // screen was left. The cursor is placed after the last digit of the phone number.
    if (!TextUtils.isEmpty(SharedPrefs.getUserPhoneNumber())){
      views.phoneEdit.setText(SharedPrefs.getUserPhoneNumber());
      views.phoneEdit.setSelection(SharedPrefs.getUserPhoneNumber().length());
    }
    if (!TextUtils.isEmpty(UserManager.getInstance().getUserPwd())){
      views.passwordEdit.setText(UserManager.getInstance().getUserPwd());
    }
  }

  boolean loggingIn = false;
}
