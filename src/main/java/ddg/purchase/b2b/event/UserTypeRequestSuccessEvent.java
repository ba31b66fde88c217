/*
 * Carries a list of role strings; the constructor keeps the given list reference.
 */
package ddg.purchase.b2b.event;

import java.util.ArrayList;

/**
 * 用户类型请求成功
 *
 */
public class UserTypeRequestSuccessEvent {

    /**
     * 用户身份
     */
    public ArrayList<String> role;

    public UserTypeRequestSuccessEvent(ArrayList<String> role) {
        this.role = role;
    }
}
