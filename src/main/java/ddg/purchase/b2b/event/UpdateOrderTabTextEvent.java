/*
 * Holds an order state and an order count, both set together by the constructor.
 */
package ddg.purchase.b2b.event;

public class UpdateOrderTabTextEvent {

    public int orderState;
    public int orderCount;

    public UpdateOrderTabTextEvent(int orderState, int orderCount) {
        this.orderState  = orderState;
        this.orderCount  = orderCount;
    }

}
