/*
 * Forwards toggles of the detail screen's amount control to the fragment's onGoodsClick with the
 * shown goods, so checked adds one unit and unchecked removes one.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.ui.widget.OnViewToggleListener;

final class CartCheckListener implements OnViewToggleListener {
    private GoodsDetailFragment fragment;

    CartCheckListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onViewToggled(View view, boolean isChecked) {
        fragment.onGoodsClick(fragment.goods, isChecked, view);
    }
}
