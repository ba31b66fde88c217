package ddg.purchase.b2b.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ddg.purchase.b2b.util.LogUtil;

/**
 * Shows the page-load progress of NewWebActivity's web view in its progress bar, then forwards
 * each progress call to an optional wrapped WebChromeClient so the screen's own client still
 * receives it.
 */
final class ProgressWebChromeClient extends WebChromeClient {

    private NewWebActivity activity;

    private WebChromeClient client;

    ProgressWebChromeClient(NewWebActivity newWebActivity, WebChromeClient webChromeClient) {
        activity = newWebActivity;
        client = webChromeClient;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        LogUtil.logInfo(activity.getClass().getSimpleName(), "webView load newProgress:" + newProgress);
        // A value of 100 means loaded, so the bar is hidden. Any lower value first shows a hidden
        // bar again and then updates it, which covers a new page starting after the last one
        // finished.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            activity.progressBar.setProgress(newProgress);
        }
        if (client != null) {
            client.onProgressChanged(view, newProgress);
        }
    }

}
