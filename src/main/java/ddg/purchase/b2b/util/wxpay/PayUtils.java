package ddg.purchase.b2b.util.wxpay;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.util.AppConfig;

import java.util.Map;

/**
 * Starts a payment in the WeChat or Alipay client. The WeChat result comes back through
 * WXPayEntryActivity, which asks here for the order being paid.
 */
public class PayUtils {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static PayUtils instance;
    private IWXAPI api;
    private WXPayOrderItem.DataEntity wxPayOrderItem;

    /** Alipay's outcome, given on the main thread. */
    public static abstract class AliPayCallBack {
        public abstract void onPaySuccess();

        public abstract void onPayFailed(String msg);
    }

    private PayUtils(Context context) {
        // The application context keeps this singleton from holding on to an activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID);
        api.registerApp(WX_APP_ID);
    }

    /**
     * Only the first call's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static synchronized PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils(context);
        }
        return instance;
    }

    /** The order of the last WeChat payment started. */
    public WXPayOrderItem.DataEntity getWXPayOrderItem() {
        return wxPayOrderItem;
    }

    public void payWithWX(Context context, WXPayOrderItem.DataEntity data) {
        // Stored before the request goes out, so WXPayEntryActivity can find the order when WeChat
        // answers. Each new payment replaces it.
        wxPayOrderItem = data;
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packageX;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.paySign;
        // Returns without waiting for the payment; the outcome arrives through WXPayEntryActivity.
        api.sendReq(req);
    }

    /** Blocks until Alipay answers, so it is called off the main thread. */
    public void payWithAliPay(Activity activity, OrderInfo order, final AliPayCallBack callBack) {
        String orderInfo = "out_trade_no=" + order.pay_sn + "&subject=" + order.store_name
                + "&total_amount=" + order.order_amount + "&notify_url=" + AppConfig.getPaymentNotifyUrl();
        final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        // The runnable is posted so the callback runs on the main thread, as AliPayCallBack
        // promises.
        activity.runOnUiThread(new AliPayResultRunnable(callBack, result));
    }
}
