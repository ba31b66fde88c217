package ddg.purchase.b2b.event;

/**
 * 需要登陆
 *
 */
public class NeedLoginEvent {
}
