/*
 * Holds a single int orderId, set by the only constructor.
 */
package ddg.purchase.b2b.event;

/**
 * 订单评价完成
 *
 */
public class OrderEvaluteEvent {
    public int orderId;

    public OrderEvaluteEvent(int orderId) {
        this.orderId = orderId;
    }
}
