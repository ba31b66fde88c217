/*
 * WebViewClient that keeps the default page handling and only forwards onPageFinished to the base
 * class.
 */
package ddg.purchase.b2b.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageClient extends WebViewClient {

	PageClient(WebFragment fragment) {

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
