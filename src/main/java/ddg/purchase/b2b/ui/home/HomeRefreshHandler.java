package ddg.purchase.b2b.ui.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

final class HomeRefreshHandler implements in.srain.cube.views.ptr.PtrHandler {

    private HomeFragment owner;

    HomeRefreshHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, owner.scrollView, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        owner.loadHomeData();
        owner.loadNewsCount();
    }
}
