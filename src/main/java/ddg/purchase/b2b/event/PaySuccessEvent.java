/*
 * Pairs a payment-kind code with an OrderInfo; both are set once in the constructor and read
 * through getters only.
 */
package ddg.purchase.b2b.event;

import ddg.purchase.b2b.entity.OrderInfo;

public class PaySuccessEvent {
    /**
     * Codes that callers compare against getWhichPaySuc; the constructor does not check its
     * argument against them.
     */
    public static final int PAY_ALIPAY = 0;
    public static final int PAY_WX = 1;
    public static final int PAY_WX_FAILURE = 2;
    public static final int PAY_ILLEGAL = -1;


    /**
     * The -1 default matches PAY_ILLEGAL but is always replaced by the constructor value.
     */
    private int whichPaySuc = -1;
    private OrderInfo orderInfo;

    public PaySuccessEvent(int whichPaySuc, OrderInfo orderInfo) {
        this.whichPaySuc = whichPaySuc;
        this.orderInfo = orderInfo;
    }


    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public int getWhichPaySuc() {
        return whichPaySuc;
    }

}
