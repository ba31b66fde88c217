/*
 * Runs a page's initial requests behind a PageInitView and counts completions until
 * getTotalRequests is reached. At that point it marks loading done and sets the view to state 0.
 * Each PageLoadCallback calls onRequestFinished on a valid reply, or sets an error state on the
 * view. The view's reload action resets the count and calls requestData again.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.widget.OnPageReloadListener;
import ddg.purchase.b2b.ui.widget.PageInitView;
import ddg.purchase.b2b.util.CommonUtils;

import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class PageLoadFragment extends BaseFragment implements OnPageReloadListener {

    boolean loading = true;

    private int loadedCount;
    PageInitView pageInitView;

    // A timeout or an empty response means the server could not be reached
    boolean isServerUnavailable(byte[] responseBody, Throwable error) {
        String response = CommonUtils.bytesToString(responseBody);
        return error instanceof SocketTimeoutException || error instanceof ConnectTimeoutException || TextUtils.isEmpty(response);
    }

    protected abstract int getTotalRequests();

    protected abstract void requestData();

    @Override
    public final void onReload() {
        // Requests that succeeded on the previous attempt are asked for again, so they count anew.
        loadedCount = 0;
        requestData();
        pageInitView.setState(1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageInitView = (PageInitView) findView(R.id.page_init_view);
        pageInitView.setReloadListener(this);
        pageInitView.setVisibility(View.VISIBLE);
    }

    /**
     * Synchronized so the increment, the comparison and the reset happen as one step. Example:
     * with 3 requests, the third call makes loadedCount 3, which sets loading to false and resets
     * the count to 0.
     */
    protected final synchronized void onRequestFinished() {
        loadedCount++;
        if (loadedCount == getTotalRequests()) {
            loading = false;
            loadedCount = 0;
            pageInitView.setState(0);
        }
    }
}
