/*
 * Handles JPush broadcasts. Every intent's extras are first dumped to the log. A registration-id
 * broadcast re-sends the id to the server, but only for a logged-in user. A received notification
 * is only logged. A tapped notification has its extra JSON parsed into JPushMsgItem and is routed
 * by message_type: "order_detail" opens the order detail screen for that order id. "smart_supply"
 * replaces the saved supplier's cart with the pushed goods and opens the main activity with page
 * index 2. With no usable data, the main activity may open and the alert text is shown as a toast.
 */
package ddg.purchase.b2b.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CartInfo;
import ddg.purchase.b2b.entity.JPushMsgItem;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.SupplierCart;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CartPrefs;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.UserManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // This dump is for logging only; the same extras are fetched again below for the real
        // handling.
        if (bundle != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Print jpush broadcast data\n");
            sb.append("Intent Action:" + intent.getAction() + "\n");
            sb.append("[Registration Id:" + JPushInterface.getRegistrationID(context) + "]\n");
            for (String key : bundle.keySet()) {
                sb.append("[" + key + ":" + bundle.get(key) + "]\n");
            }
            LogUtil.logInfo(getClass().getSimpleName(), sb.toString());
        }

        Bundle extras = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // The server call needs a username, so without a login nothing is sent.
            if (UserManager.getInstance().isLoggedIn()) {
                LogUtil.logInfo(getClass().getSimpleName(), "用户登录了，补传REGISTRATION_ID");
                String regid = extras.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                ApiService.setRegistrationId(UserManager.getInstance().getUsername(),
                        regid, new ApiCallback());
            } else {
                LogUtil.logInfo(getClass().getSimpleName(), "用户没有登录，不用补传REGISTRATION_ID");
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String extrasJson = extras.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.logDebug(getClass().getSimpleName(), "JpushReceiver--" + extrasJson);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//点击推送消息
            String extrasJson = extras.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.logWarning(getClass().getSimpleName(), extrasJson);
            JPushMsgItem extraObj;
            // A malformed payload makes Gson throw; the handler then logs and returns, so there is
            // no navigation and no toast.
            try {
                extraObj = CommonUtils.getGson().fromJson(extrasJson, JPushMsgItem.class);
            } catch (Exception e) {
                LogUtil.logError("PointRewardReceiver", e.getMessage() + "--extras=" + extras);
                return;
            }
            // Gson yields null for a null or empty payload, which sends this case to the fallback
            // branch below.
            if (extraObj != null && extraObj.data != null) {
                String messageType = extraObj.data.message_type;
                // The two message_type checks are separate ifs, so any other type is opened but
                // nothing happens.
                if ("order_detail".equals(messageType)) {
                    int orderId = extraObj.data.message_data.order_id;

                    Intent intentSkip = new Intent(context, B2BOrderDetailActivity.class);
                    intentSkip.putExtra("order_id", orderId);
                    // 非Activity的context启动Activity需要新任务栈
                    if (!(context instanceof Activity)) {
                        intentSkip.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentSkip);

                }
                if ("smart_supply".equals(messageType)) {
                    ArrayList<B2BGoods> goods = extraObj.data.message_data.extend_order_goods;
                    // The target cart is picked by the supplier info saved in CartPrefs.
                    SupplierEntity supplier = CartPrefs.loadSupplierInfo();

                    SupplierCart cart = CartManager.getInstance().getCart(supplier);
                    // The cart is cleared before updateCart, so its earlier contents are dropped
                    // and the pushed goods are applied to an empty cart.
                    cart.clearCart();
                    CartInfo cartInfo = new CartInfo(supplier, goods);
                    cart.updateCart(cartInfo);

                    Intent intentSkip = new Intent(context, B2BMainActivity.class);
                    intentSkip.putExtra("EXTRA_PAGE_INDEX", 2);
                    // The badge is refreshed after the cart has changed and before the activity
                    // starts.
                    B2BMainActivity.refreshCartBadge();
                    // 非Activity的context启动Activity需要新任务栈
                    if (!(context instanceof Activity)) {
                        intentSkip.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intentSkip);

                }

            } else {
                // data字段为空，直接跳转首页
                if (!TextUtils.isEmpty(extrasJson)) {
                    try {
                        JSONObject object = new JSONObject(extrasJson);
                        JSONObject dataObj = object.optJSONObject("data");
                        if (dataObj == null) {
                            Intent intentSkip = new Intent(context, B2BMainActivity.class);
                            // 非Activity的context启动Activity需要新任务栈
                            if (!(context instanceof Activity)) {
                                intentSkip.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intentSkip);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With no usable data, the alert text is shown as a toast as well.
                String title = intent.getStringExtra(
                        JPushInterface.EXTRA_ALERT);

                // The toast runs whether or not the main activity was started above.
                CustomToast.makeToast(context, title, Toast.LENGTH_LONG).show();
            }

        }
    }

}
