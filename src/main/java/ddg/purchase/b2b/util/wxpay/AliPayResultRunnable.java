/*
 * Runs on the main thread with the result map from the payment task, and sends it to the success
 * or failure callback.
 */
package ddg.purchase.b2b.util.wxpay;

import java.util.Map;

/**
 * Hands Alipay's result to the callback on the main thread.
 */
final class AliPayResultRunnable implements Runnable {
    private PayUtils.AliPayCallBack callBack;
    private Map<String, String> result;

    AliPayResultRunnable(PayUtils.AliPayCallBack callBack, Map<String, String> result) {
        this.callBack = callBack;
        this.result = result;
    }

    @Override
    public void run() {
        // Only resultStatus "9000" counts as success. Any other value or a missing key goes to
        // onPayFailed with the "memo" entry, which is null if that key is missing.
        if ("9000".equals(result.get("resultStatus"))) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayFailed(result.get("memo"));
        }
    }
}
