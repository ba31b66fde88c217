/*
 * HTTP request parameters pre-filled with the SDK level, app version code and name, client type
 * "android" and the user's key, so each request built from it carries them.
 */
package ddg.purchase.b2b.net;

import android.os.Build;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.UserManager;

/**
 * 请求参数类
 */

public final class RequestParams extends com.loopj.android.http.RequestParams {

  private String clientType = "android";

  public RequestParams() {
    super();

    put("android_version", Build.VERSION.SDK_INT);
    put("ver_code", CommonUtils.getVersionCode(MyApplication.getInstance()));
    put("version_name", CommonUtils.getVersionName(MyApplication.getInstance()));
    put("client_type", clientType);
    put("key", UserManager.getInstance().getKey());
  }
}
