/*
 * Response model for a WeChat payment order: the result wrapper carries a DataEntity that adds the
 * signed app-payment parameters to the inherited order fields. Gson maps the JSON key "package"
 * onto packageX, because package is a Java keyword.
 */
package ddg.purchase.b2b.util.wxpay;

import com.google.gson.annotations.SerializedName;

import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.entity.SimpleResult1;

public class WXPayOrderItem extends SimpleResult1 {
    public DataEntity data;

    public static class DataEntity extends OrderInfo {
        public String appid;
        public String timestamp;
        public String noncestr;
        @SerializedName("package")
        public String packageX;
        public String partnerid;
        public String prepayid;
        public String paySign;

        @Override
        public String toString() {
            return "DataEntity{" +
                    "appid='" + appid + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", packageX='" + packageX + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", paySign='" + paySign + '\'' +
                    ", order_amount='" + order_amount + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", order_sn='" + order_sn + '\'' +
                    ", pay_sn='" + pay_sn + '\'' +
                    '}';
        }
    }
}
