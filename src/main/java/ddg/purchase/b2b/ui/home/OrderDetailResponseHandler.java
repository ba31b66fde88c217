/*
 * Loads order detail for OrderDetailFragment. isValid parses the body straight into the fragment's
 * orderDetail field. It rejects the result when checkResult fails or data is null; otherwise it
 * binds the data to the views and returns true. The loading indicator is shown only when the
 * handler was built with loadingEnabled.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.entity.OrderDetailResult;
import ddg.purchase.b2b.util.JsonParser;

final class OrderDetailResponseHandler extends PageLoadCallback {
    private OrderDetailFragment orderFragment;
    private boolean loadingEnabled;

    OrderDetailResponseHandler(OrderDetailFragment orderFragment, boolean loadingEnabled) {
        super(orderFragment);
        this.orderFragment = orderFragment;
        this.loadingEnabled = loadingEnabled;
    }

    @Override
    public final boolean isValid(byte[] responseBody) {
        // orderDetail is overwritten even when the result is then rejected. A failed reload
        // therefore replaces the stored data while the views keep the old bind.
        orderFragment.orderDetail = JsonParser.getInstance().parse(responseBody, OrderDetailResult.class);
        if (!checkResult(orderFragment.orderDetail, orderFragment.getActivity()) || orderFragment.orderDetail.data == null) {
            return false;
        }
        orderFragment.bindOrderDetail();
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (loadingEnabled) {
            orderFragment.showLoading();
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (loadingEnabled) {
            orderFragment.hideLoading();
        }
    }
}
