/*
 * Clears ScrollLinearLayout's animating flag when its height animation ends, which lets the next
 * drag start another animation. Only onAnimationEnd acts; the other callbacks are empty.
 */
package ddg.purchase.b2b.ui.widget;

import android.animation.Animator;

final class ResetFlagAnimatorListener implements Animator.AnimatorListener {
    private ScrollLinearLayout layout;

    ResetFlagAnimatorListener(ScrollLinearLayout layout) {
        this.layout = layout;
    }

    @Override public final void onAnimationCancel(Animator animator) {
    }

    @Override public final void onAnimationEnd(Animator animator) {
        layout.animating = false;
    }

    @Override public final void onAnimationRepeat(Animator animator) {
    }

    @Override public final void onAnimationStart(Animator animator) {
    }
}
