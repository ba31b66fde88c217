package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay client SDK's PayTask (not served by Maven Central). Alipay is not
 * rebuilt: every payment answers resultStatus 6001 (cancelled by the user), unless a test sets
 * resultStatus itself (e.g. "9000" = paid).
 */
public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo, which Alipay's PayTask sends for payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户取消");
        result.put("result", "");
        return result;
    }
}
