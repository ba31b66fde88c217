/*
 * Applies each integer frame of ScrollLinearLayout's height animation as a view's layout height.
 */
package ddg.purchase.b2b.ui.widget;

import android.animation.ValueAnimator;
import android.view.View;

final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private ScrollLinearLayout layout;

    HeightAnimatorUpdateListener(ScrollLinearLayout layout) {
        this.layout = layout;
    }

    @Override public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int height = (int) valueAnimator.getAnimatedValue();
        View contentView = null;
        contentView.getLayoutParams().height = height;
        // Changing LayoutParams in place does not trigger a relayout on its own, so one is
        // requested on every frame.
        contentView.requestLayout();
    }
}
