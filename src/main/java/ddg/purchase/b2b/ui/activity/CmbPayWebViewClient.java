/*
 * Web client for the payment page. It watches every requested resource to set the activity's paid
 * flag, and it takes over all link navigation.
 */
package ddg.purchase.b2b.ui.activity;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cmb.pb.util.CMBKeyboardFunc;

final class CmbPayWebViewClient extends WebViewClient {

    private CMBPayActivity activity;

    CmbPayWebViewClient(CMBPayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        // Once paid is true it is not reset here, and return URLs never set it. Returning null
        // lets the WebView load the resource normally.
        if (!activity.isCmbReturnUrl(url) && !activity.paid) {
            activity.paid = url.contains("MB_EUserP_PayOK");
        }
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Return URLs and URLs the keyboard helper handles are not loaded; any other URL is loaded
        // in the same view. Returning true stops the WebView from loading the URL itself.
        boolean isNeedReload = false;
        if (!activity.isCmbReturnUrl(url)) {
            if (new CMBKeyboardFunc(activity).HandleUrlCall(
                    activity.webView, url)) {
                isNeedReload = true;
            }
        } else {
            isNeedReload = true;
        }
        if (!isNeedReload) {
            view.loadUrl(url);
        }
        return true;
    }
}
