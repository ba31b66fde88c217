package ddg.purchase.b2b.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.LogUtil;

/**
 * Base of every request callback; its hooks run on the main thread. checkResult tells the user a
 * failed result and sends an auth failure to login.
 */
public class ApiCallback extends AsyncHttpResponseHandler {
    private static final String TAG = "ApiCallback";

    public ApiCallback() {
        // The main looper is passed rather than the caller's, so a callback created on a
        // background thread still runs its hooks where it can touch views.
        super(Looper.getMainLooper());
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Subclasses call super first, so every response is logged with its URI and status.
        LogUtil.logInfo(TAG, getRequestURI() + " -> " + statusCode);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        LogUtil.logInfo(TAG, getRequestURI() + " failed " + statusCode + ": " + error);
    }

    /**
     * A callback that answers false is sent once, without retries.
     */
    protected boolean isRetryable() {
        return true;
    }

    public boolean checkResult(SimpleResult1 result, Context context) {
        // The short form shows the message and handles an auth failure.
        return checkResult(result, context, true, true);
    }

    /**
     * True only for code 200; otherwise the server message is shown when showMessage is set, and
     * an auth failure (80001) opens login and closes the other screens when needLogin is set.
     */
    public boolean checkResult(SimpleResult1 result, Context context, boolean showMessage, boolean needLogin) {
        // A null result returns false with no message and no login.
        if (result == null) {
            return false;
        }
        if (result.isOk()) {
            return true;
        }
        if (showMessage) {
            CustomToast.makeToast(context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (needLogin && result.getCode() == SimpleResult1.STATUS_AUTH_FAIL) {
            // The login screen is named by string, so a renamed class fails only at run time.
            Intent intent = new Intent().setClassName(context, "ddg.purchase.b2b.ui.activity.LoginActivity");
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context requires a new task, otherwise
                // Android throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("NOTI_ACTION_NEED_LOGIN"));
        }
        // The result is false even after an auth failure has been handled.
        return false;
    }
}
