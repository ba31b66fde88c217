/*
 * Sets the cart container's height on each animation frame from the animator's current integer
 * value.
 */
package ddg.purchase.b2b.cart;

import android.animation.ValueAnimator;

/**
 * Gives the cart container of a CartLayout the animated height.
 */
final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private CartLayout layout;

    ExpandUpdateListener(CartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce int values or this cast fails. The height takes effect only
        // after requestLayout.
        layout.cartContainer.getLayoutParams().height = (Integer) animator.getAnimatedValue();
        layout.cartContainer.requestLayout();
    }
}
