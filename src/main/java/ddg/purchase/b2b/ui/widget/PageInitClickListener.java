/*
 * Turns a tap on PageInitView into a reload request and does nothing when no reload listener is
 * set. The listener is read at click time, so it can be set later.
 */
package ddg.purchase.b2b.ui.widget;

import android.view.View;

final class PageInitClickListener implements View.OnClickListener {
    private PageInitView pageInitView;

    PageInitClickListener(PageInitView pageInitView) {
        this.pageInitView = pageInitView;
    }

    @Override public final void onClick(View v) {
        if (pageInitView.reloadListener != null) {
            pageInitView.reloadListener.onReload();
        }
    }
}
