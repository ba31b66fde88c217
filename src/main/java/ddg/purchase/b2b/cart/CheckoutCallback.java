/*
 * Handles the checkout request of a CartLayout. It shows loading at start, opens submit-and-pay on
 * an accepted result, and on finish hides loading and clears the layout's submitting flag.
 */
package ddg.purchase.b2b.cart;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.SyncAllCartResult;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

/**
 * Answer to a CartLayout's checkout: opens the submit-and-pay screen with the synced cart.
 */
final class CheckoutCallback extends ApiCallback {
    private CartLayout layout;

    CheckoutCallback(CartLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SyncAllCartResult result = JsonParser.getInstance().parse(responseBody, SyncAllCartResult.class);
        // A null or non-200 result opens nothing.
        if (checkResult(result, layout.getContext())) {
            layout.openSubmitAndPay(result);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        layout.showLoading();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        layout.hideLoading();
        // Cleared after success and failure alike, so a new checkout can be started.
        layout.submitting = false;
    }
}
