package ddg.purchase.b2b.ui.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class HomeRefreshHandler implements in.srain.cube.views.ptr.d_2 {

    private HomeFragment owner;

    HomeRefreshHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean a(PtrFrameLayout frame, View content) {
        return android.support.v4.app.y.a(owner.scrollView);
    }

    @Override
    public final void a_() {
        owner.loadHomeData();
        owner.loadBanner();
    }
}
