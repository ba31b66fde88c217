/*
 * Finishes the fly animation that SupplierCart.animateAddToCartWithTitleBar starts. When the
 * animator set ends, the flying image is removed from its container and the cart badge scales to
 * 1.3 and back over 250 ms, exactly as CartFlyAnimListener does.
 */
package ddg.purchase.b2b.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TitleBarCartFlyAnimListener extends AnimatorListenerAdapter {
    private RelativeLayout layout;
    private ImageView flyView;
    private TextView badgeView;

    TitleBarCartFlyAnimListener(SupplierCart cart, RelativeLayout layout, ImageView flyView, TextView badgeView) {
        this.layout = layout;
        this.flyView = flyView;
        this.badgeView = badgeView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each call to animateAddToCartWithTitleBar adds a fresh ImageView, so removing it here
        // keeps one flight's image from lingering in the layout.
        layout.removeView(flyView);
        PropertyValuesHolder scaleX =    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f,1.3f,1.0f);
        PropertyValuesHolder scaleY =    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f,1.3f,1.0f);
        // Both axes are animated together on badgeView itself and end at a scale of 1.0.
        ObjectAnimator  scalAnim = ObjectAnimator.ofPropertyValuesHolder(badgeView,scaleX,scaleY);
        scalAnim.setDuration(250);
        scalAnim.start();
    }
}
