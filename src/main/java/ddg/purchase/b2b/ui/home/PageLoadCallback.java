/*
 * Tracks the outcome of one of a PageLoadFragment's requests. When the request ends, it either
 * counts toward the fragment's finished requests or sets the fragment's page view to an error
 * state. Subclasses decide what a valid reply body is.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.net.ApiCallback;

public abstract class PageLoadCallback extends ApiCallback {

    private PageLoadFragment fragment;

    public PageLoadCallback(PageLoadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stays false unless onSuccess runs and the body passes isValid, so failures and cancels lead
     * to pageState.
     */
    private boolean contentValid;
    // state shown on the page view when the content could not be loaded
    private int pageState = 3;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        contentValid = isValid(responseBody);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);

        if (fragment.isServerUnavailable(responseBody, error)) {
            // A timeout or an empty body switches the error state from 3 to 2.
            pageState = 2;
        }
    }

    public abstract boolean isValid(byte[] responseBody);

    @Override
    public void onFinish() {
        super.onFinish();
        // Once the fragment has stopped loading, a finishing request changes nothing.
        if (fragment.loading) {
            if (contentValid) {
                fragment.onRequestFinished();
            } else {
                fragment.pageInitView.setState(pageState);
            }
        }
    }

    @Override
    public final void onCancel() {
        // A cancel runs the finish logic directly, and since contentValid is still false, it shows
        // pageState.
        onFinish();
    }

    @Override
    public final String getTag() {
        return fragment.logTag();
    }
}
