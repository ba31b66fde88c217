/*
 * Holds one boolean, checkedAll, fixed at construction; the class has no other behaviour.
 */
package ddg.purchase.b2b.event;

public class AllCartSettleStateEvent {

    public boolean checkedAll;

    public AllCartSettleStateEvent(boolean checkedAll) {
        this.checkedAll = checkedAll;
    }
}
