/*
 * Empty class with no fields or methods.
 */
package ddg.purchase.b2b.event;

public class UpdateOrderDetail {
}
