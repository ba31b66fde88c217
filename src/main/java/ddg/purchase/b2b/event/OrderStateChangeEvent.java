/*
 * Holds one orderId; the no-arg constructor leaves it at 0.
 */
package ddg.purchase.b2b.event;

/**
 * 订单状态变化
 *
 */
public class OrderStateChangeEvent {

    public int orderId;

    public OrderStateChangeEvent() {
    }

    public OrderStateChangeEvent(int orderId) {
        this.orderId = orderId;
    }
}
