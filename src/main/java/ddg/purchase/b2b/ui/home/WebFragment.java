/*
 * Fragment that loads the URL from its dataUrl argument into a WebView with JavaScript, DOM
 * storage and databases on and caching off, and shows load progress on a bar through
 * ProgressChromeClient. Subclasses hook in through setupWebView, which runs after those settings
 * and before the zoom and viewport settings and the page load.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.LogUtil;

public class WebFragment extends OrderBaseFragment {
       private String dataUrl;
       private WebView webView;
       /**
        * Package-visible so ProgressChromeClient can update it.
        */
       ProgressBar progressBar;

       /**
        * Empty hook; JsWebFragment overrides it to add its JavaScript interface before the page
        * loads.
        */
       protected void setupWebView(WebView view) {
       }

       public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           Bundle arguments = this.getArguments();
           // Arguments must be set and carry a dataUrl string; with no arguments getArguments
           // returns null and this line throws.
           this.dataUrl = arguments.getString("dataUrl");
       }

       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
           return inflater.inflate(R.layout.fragment_web, container, false);
       }

       public void onViewCreated(View view, Bundle savedInstanceState) {
           super.onViewCreated(view, savedInstanceState);
           this.webView = (WebView)view.findViewById(R.id.webView);
           this.progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
           this.webView.setWebChromeClient(new ProgressChromeClient(this));
           this.webView.setWebViewClient(new PageClient(this));
           WebSettings settings = this.webView.getSettings();
           settings.setPluginState(WebSettings.PluginState.ON);
           settings.setJavaScriptEnabled(true);
           settings.setDomStorageEnabled(true);
           settings.setDatabaseEnabled(true);
           settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
           this.setupWebView(this.webView);
           settings.setSupportZoom(true);
           settings.setLoadWithOverviewMode(true);
           settings.setUseWideViewPort(true);
           // The load comes last, so every setting, client and subclass hook is in place before
           // the first request.
           this.webView.loadUrl(this.dataUrl);
           LogUtil.logLong(this.logTag(), "dataUrl-2-" + this.dataUrl);
       }
   }
