/*
 * Web fragment that also exposes itself to page JavaScript under the name DdgBridge.
 */
package ddg.purchase.b2b.ui.home;

import android.webkit.WebView;

public final class JsWebFragment extends WebFragment {
       protected void setupWebView(WebView view) {
           super.setupWebView(view);
           view.addJavascriptInterface(this, "DdgBridge");
       }

   }
