/*
 * Order placement response whose data is a single OrderInfo rather than a nested wrapper.
 */
package ddg.purchase.b2b.entity;

public class MakeOrderResult extends SimpleResult1 {
    public OrderInfo data;

}
