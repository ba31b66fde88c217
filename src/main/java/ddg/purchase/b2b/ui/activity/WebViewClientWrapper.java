/*
 * Wraps an optional WebViewClient for NewWebActivity's web view. Page start, page finish and
 * request interception pass straight to the wrapped client, and interception falls back to the
 * default when there is no client. URL overriding first checks the activity's loadUrlManually
 * flag. Every intercepted or overridden URL is logged as a warning.
 */
package ddg.purchase.b2b.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ddg.purchase.b2b.util.LogUtil;

final class WebViewClientWrapper extends WebViewClient {

    private NewWebActivity activity;

    private WebViewClient client;

    WebViewClientWrapper(NewWebActivity newWebActivity, WebViewClient webViewClient) {
        activity = newWebActivity;
        client = webViewClient;
    }

    @Override public final void onPageFinished(WebView view, final String url) {
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }

    @Override public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        LogUtil.logWarning(activity.getClass().getSimpleName(), "shouldInterceptRequest() -> url :" + url);
        if (client != null) {
            LogUtil.logWarning(activity.getClass().getSimpleName(), "shouldInterceptRequest() -> url===== :" + url);
            return client.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.logWarning(activity.getClass().getSimpleName(), "shouldOverrideUrlLoading() -> url :" + url);
        boolean result = false;
        // With the flag set, the view loads the URL itself and true is returned, and the
        // short-circuit below then skips the wrapped client. With the flag clear, the wrapped
        // client decides, and having no client means false.
        if (activity.loadUrlManually) {
            view.loadUrl(url);
            result = true;
        }

        if (client != null) {
            return result || client.shouldOverrideUrlLoading(view, url);
        } else {

            return result;
        }
    }

}
