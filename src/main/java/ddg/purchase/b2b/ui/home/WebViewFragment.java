/*
 * Shows one of two bundled HTML asset pages in a WebView, chosen by the host activity's EXTRA_TYPE
 * intent extra: 0 loads draw_rule.html, 1 loads intro.html.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ddg.purchase.b2b.R;

public final class WebViewFragment extends BaseFragment {
    private WebView webView;
    /**
     * onCreate always replaces this before onViewCreated, and a missing extra reads as 0, so the
     * -1 default is never what selects the page.
     */
    private int type = -1;

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the activity's intent rather than fragment arguments, so the page depends on how
        // the host activity was started.
        type = getActivity().getIntent().getIntExtra("EXTRA_TYPE", 0);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) findView(R.id.webView);
        // Enables JavaScript, DOM and database storage. Wide viewport with overview mode fits the
        // page to the screen width, with zoom controls shown.
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Any type other than 0 or 1 leaves the WebView empty.
        if (type == 0) {
            webView.loadUrl("file:///android_asset/draw_rule.html");
        } else if (type == 1) {
            webView.loadUrl("file:///android_asset/intro.html");
        }
    }
}
