/*
 * Callback fired when its caller reaches an idle state; it carries no data.
 */
package ddg.purchase.b2b.ui.widget;

public interface OnIdleListener {
    public void onIdle();
}
