/*
 * Completes a login request from LoginActivity. A successful reply that carries data is stored in
 * UserManager along with the user name and user type. The phone number and an encrypted copy of
 * the password are saved in SharedPrefs, and the main screen replaces the login screen. onFinish
 * closes the loading dialog and clears the loggingIn flag whatever the reply was.
 */
package ddg.purchase.b2b.ui.activity;

import cz.msebera.android.httpclient.Header;

import android.app.Activity;
import android.content.Intent;

import ddg.purchase.b2b.entity.LoginItem;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.PasswordEncryptor;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

final class LoginCallback extends ApiCallback {

    private LoginActivity activity;

    private String userName;

    private String password;

    LoginCallback(LoginActivity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        super.onSuccess(statusCode, headers, body);
        LoginItem item = JsonParser.getInstance().parse(body, LoginItem.class);
        // A reply that passes checkResult but has no data is treated like a failure: nothing is
        // stored and the login screen stays.
        if (checkResult(item, activity) && item.data != null) {
            UserManager.getInstance().setLoginItem(item);
            UserManager.getInstance().setUsername(this.userName);
            UserManager.getInstance().setUserType(item.data.user_type);
            SharedPrefs.setUserPhoneNumber(userName);
            String encryptedPassword = PasswordEncryptor.encrypt(password, "REPLACE_WITH_KEY");
            UserManager.getInstance();
            SharedPrefs.put("encrypted_password", encryptedPassword);
            // RESULT_OK is set before finish, so a caller that started login for a result sees
            // success.
            activity.setResult(Activity.RESULT_OK);
            Intent intent = new Intent();
            intent.setClass(this.activity, B2BMainActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
    }

    @Override public final void onFinish() {
        super.onFinish();
        activity.loadingDialog.dismiss();
        activity.loggingIn = false;
    }

}
