package ddg.purchase.b2b.event;

/**
 * 注册成功
 *
 */
public class RegisterSuccessEvent {
}
