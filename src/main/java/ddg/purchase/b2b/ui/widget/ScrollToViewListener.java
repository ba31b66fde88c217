/*
 * After each layout pass, smoothly scrolls the horizontal scroll view to the target's left edge.
 * It waits for layout because getLeft is 0 until the target has been laid out.
 */
package ddg.purchase.b2b.ui.widget;

import android.view.View;
import android.view.ViewTreeObserver;

final class ScrollToViewListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private CustomerHorizonScrollview scrollView;
    private View targetView;

    ScrollToViewListener(CustomerHorizonScrollview scrollView, View targetView) {
        this.scrollView = scrollView;
        this.targetView = targetView;
    }

    @Override public final void onGlobalLayout() {
        scrollView.smoothScrollTo(targetView.getLeft(), 0);
    }
}
