/*
 * Text header for a pull-to-refresh frame. The frame calls the PtrUIHandler hooks as a pull goes
 * through reset, prepare, refresh and completion, and each hook sets the matching label.
 */
package ddg.purchase.b2b.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header that tells in words what releasing will do and when the refresh ends.
 */
public class AggPtrHeaderView extends TextView implements PtrUIHandler {

    public AggPtrHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        // 15 dp of top and bottom padding: on a screen with density 2 that is 30 px.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("下拉刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status,
            PtrIndicator indicator) {
        // The label follows the pull distance only in the prepare state. Once refreshing starts,
        // the text from onUIRefreshBegin stays.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // At or past the frame's refresh offset a release starts a refresh. For example, with
            // an offset of 100 px, a pull of 120 px shows the release text.
            boolean overOffset = indicator.getCurrentPosY() >= indicator.getOffsetToRefresh();
            setText(overOffset ? "释放刷新" : "下拉刷新");
        }
    }
}
