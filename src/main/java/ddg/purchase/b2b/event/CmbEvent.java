/*
 * Holds one boolean result, set by the constructor and read back through getPayResultState.
 */
package ddg.purchase.b2b.event;

/**
 * 支付结果事件
 *
 */
public class CmbEvent {
    /**
     * The false default never survives, because the only constructor overwrites it.
     */
    public boolean payResult = false;

    public CmbEvent(boolean result) {
        this.payResult = result;
    }

    public boolean getPayResultState() {
        return payResult;
    }
}
