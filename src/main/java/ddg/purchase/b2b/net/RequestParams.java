package ddg.purchase.b2b.net;

import android.os.Build;

import com.a.a.a.r;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.UserManager;

/**
 * 请求参数类
 */

public final class RequestParams extends r {

  /**
   * Sent as the client_type parameter on every request.
   */
  private String clientType = "android";

  /**
   * Every request carries the platform level, the app version, the client type and the user key;
   * this needs MyApplication.onCreate to have run first.
   */
  public RequestParams() {
    super();

    a("android_version", Build.VERSION.SDK_INT);
    a("ver_code", CommonUtils.getVersionCode(MyApplication.getInstance()));
    a("version_name", CommonUtils.getVersionName(MyApplication.getInstance()));
    a("client_type", clientType);
    a("key", UserManager.getInstance().getKey());
  }
}
