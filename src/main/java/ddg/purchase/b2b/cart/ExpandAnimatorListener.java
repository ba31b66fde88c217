package ddg.purchase.b2b.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After a height animation: a collapsed cart lets go of its masks, and the list shows the cart's
 * goods again.
 */
final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    private CartLayout layout;

    ExpandAnimatorListener(CartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Masks are reset only when a collapse finishes. After an expand they keep whatever they
        // were set to.
        if (!layout.expanded) {
            layout.maskTop.setAlpha(0);
            layout.maskBottom.setAlpha(0);
            layout.maskTop.setClickable(false);
            layout.maskBottom.setClickable(false);
        }
        // The list is reloaded from the stored cart at the end of every animation, so the rows
        // match the cart as it is at that moment.
        layout.goodsList.clear();
        layout.goodsList.addAll(CartManager.getInstance().getCart(layout.supplier).getGoodsList());
        layout.adapter.notifyDataSetChanged();
    }
}
