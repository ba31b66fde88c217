package ddg.purchase.b2b.event;

/**
 * 购物车变更
 *
 */
public class CartChangedEvent {
}
