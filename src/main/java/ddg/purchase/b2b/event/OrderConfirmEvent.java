/*
 * Holds an order id, a consume code and an order state. The no-arg constructor leaves them as 0,
 * null and 0.
 */
package ddg.purchase.b2b.event;

/**
 * 订单确认
 */
public class OrderConfirmEvent {
    public int orderId;
    public String consumeCode;
    public int orderState;

    public OrderConfirmEvent() {
    }

    public OrderConfirmEvent(int orderId, String consumeCode, int orderState) {
        this.orderId = orderId;
        this.consumeCode = consumeCode;
        this.orderState = orderState;
    }

    @Override
    public String toString() {
        // orderId is quoted although it is an int; for example 5, "abc" and 2 print as
        // OrderConfirmEvent{orderId='5', consumeCode='abc', orderState=2}.
        return "OrderConfirmEvent{" +
               "orderId='" + orderId + '\'' +
               ", consumeCode='" + consumeCode + '\'' +
               ", orderState=" + orderState +
               '}';
    }
}
