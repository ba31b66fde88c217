/*
 * Holds a single int orderId, set by the only constructor.
 */
package ddg.purchase.b2b.event;

/**
 * 有新的订单来了
 */
public class NewOrderComingEvent {

    public int orderId = 0;

    public NewOrderComingEvent(int orderId) {
        this.orderId = orderId;
    }
}
