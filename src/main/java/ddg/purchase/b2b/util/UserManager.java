/*
 * Keeps the logged-in user's LoginItem in memory and mirrors it into SharedPrefs, so a new process
 * can restore it. The constructor reloads the fields from preferences, setLoginItem writes them
 * back, and getKey and getUsername fall back to preferences when the memory copy is empty. logout
 * clears stored credentials, stops push, removes web cookies and resets an order-message counter,
 * then broadcasts a logout intent. isLoggedIn depends only on a non-empty key.
 */
package ddg.purchase.b2b.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;

import ddg.purchase.b2b.entity.LoginItem;

public final class UserManager {

    private static UserManager instance;
    private LoginItem loginItem = new LoginItem();

    public static UserManager getInstance() {
        if (instance == null) {
            // Created on first use, so the constructor's preference reads run at that moment;
            // SharedPrefs should be initialized by then.
            instance = new UserManager();
        }

        return instance;
    }

    public void setUserType(int userType) {
        loginItem.data.user_type = userType;
        // Uses the same "user_state" key that getUserType and the constructor read.
        SharedPrefs.put("user_state", userType);
    }

    public void logout(Context context) {
        JPushInterface.stopPush(context);

        loginItem = new LoginItem();
        // data is set explicitly so getKey, getUsername and getUserType can read it after logout.
        loginItem.data = new LoginItem.DataEntity();

        SharedPrefs.setUserId(-1);
        SharedPrefs.setInvitationCode("");
        SharedPrefs.setShopId(-1);
        SharedPrefs.setStoreName("");

        // Emptying the key is what makes isLoggedIn return false.
        SharedPrefs.setKey("");

        SharedPrefs.resetUserState(0);
        SharedPrefs.setEncryptedPassword("");
        SharedPrefs.put("user_pwd", "");

        SharedPreferences preferences = context.getSharedPreferences("GeneralPreference", Context.MODE_PRIVATE);
        preferences.edit().putInt("PREF_KEY_NEW_ORDER_MESSAGE_COUNT", 0).apply();

        CookieManager cookieManager = CookieManager.getInstance();
        try {
            // API 21 and later remove cookies asynchronously with no callback; older versions wrap
            // the deprecated removal calls in a CookieSyncManager sync.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeAllCookies(null);
                cookieManager.removeSessionCookies(null);
            } else {
                CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context.getApplicationContext());
                cookieSyncManager.startSync();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncManager.stopSync();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Sent last, so receivers of this local broadcast see the already cleared state.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("NOTI_ACTION_LOGOUT"));
    }

    public void setUsername(String username) {
        loginItem.data.username = username;
        SharedPrefs.put("username", username);
    }

    public static String getUserPwd() {
        return (String) SharedPrefs.get("user_pwd", "");
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getKey());
    }

    public void setLoginItem(LoginItem loginItem) {
        this.loginItem = loginItem;
        // The in-memory item is replaced even when it is null or has no data; preferences are
        // written only when both exist. shop_id and member_id are strings here and are stored as
        // ints, with -1 passed as the second argument to parseIntOr.
        if (this.loginItem != null && this.loginItem.data != null) {

            SharedPrefs.setShopId(CommonUtils.parseIntOr(this.loginItem.data.shop_id, -1));
            SharedPrefs.setInvitationCode(this.loginItem.data.invitation);
            SharedPrefs.setUsername(this.loginItem.data.username);
            SharedPrefs.setUserId(CommonUtils.parseIntOr(this.loginItem.data.member_id, -1));
            SharedPrefs.setStoreName(this.loginItem.data.store_name);
            SharedPrefs.setKey(this.loginItem.data.key);

            SharedPrefs.setStoreId(this.loginItem.data.s_id);

        }
    }

    public String getUsername() {
        if (TextUtils.isEmpty(loginItem.data.username)) {
            loginItem.data.username = (String) SharedPrefs.get("username","");
        }

        return loginItem.data.username;
    }

    public int getUserType() {
        int userType = 10;
        // With no "user_state" stored the result is 10; either way the value is also copied into
        // loginItem.
        if (SharedPrefs.get("user_state", 10) != null) {
            loginItem.data.user_type = (Integer) SharedPrefs.get("user_state", 10);
            userType = loginItem.data.user_type;
        }
        return userType;
    }

    public UserManager() {
        loginItem.data = new LoginItem.DataEntity();

        try {
            // Stored ints are turned back into strings, so a missing shop id becomes "-1".
            loginItem.data.shop_id = SharedPrefs.getShopId() + "";
            loginItem.data.invitation = SharedPrefs.getInvitationCode();

            loginItem.data.username = SharedPrefs.getUsername();

            loginItem.data.member_id = SharedPrefs.getUserId() + "";
            loginItem.data.store_name = SharedPrefs.getStoreName();

            loginItem.data.key = SharedPrefs.getKey();

            loginItem.data.user_type = (Integer) SharedPrefs.get("user_state", 10);

            SharedPrefs.getEncryptedPassword();


        } catch (Exception e) {
            // Reached if SharedPrefs is not yet initialized or a stored value's type mismatches a
            // cast; fields assigned before the failure keep their values.
            e.printStackTrace();
        }
    }

    public String getKey() {
        if (TextUtils.isEmpty(loginItem.data.key)) {
            loginItem.data.key = (String) SharedPrefs.get("key", "");
        }
        return loginItem.data.key;
    }
}
