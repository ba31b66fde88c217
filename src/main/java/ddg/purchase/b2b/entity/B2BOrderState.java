/*
 * Order state codes kept as plain ints, so they can be compared directly with an int order_state.
 */
package ddg.purchase.b2b.entity;

public class B2BOrderState {
    public static final int ORDER_STATE_CANCEL = 0;
    public static final int ORDER_STATE_READY_TO_PAY = 10;
    public static final int ORDER_STATE_READY_TO_DELIVERY = 20;
    public static final int ORDER_STATE_READY_TO_RECEIVE = 35;
    public static final int ORDER_STATE_READY_TO_EVALUATE = 40;
    /**
     * The values -1 and 1000 lie outside the 0 to 40 codes listed below, so they never equal one
     * of those states.
     */
    public static final int ORDER_STATE_DELETE = -1;
    public static final int ORDER_STATE_ALL = 1000;

//state_id 订单状态 0 已取消 10待付款 20待发货 35待收货 40待评价

}
