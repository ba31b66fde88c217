/*
 * Reload callback; PageInitClickListener calls it when the page-init view is tapped.
 */
package ddg.purchase.b2b.ui.widget;

public interface OnPageReloadListener {
    void onReload();
}
