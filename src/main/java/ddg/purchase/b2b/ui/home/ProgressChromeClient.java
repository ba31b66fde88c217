/*
 * Mirrors WebView load progress onto the fragment's progress bar, hiding the bar at 100 and
 * showing it again for any lower value.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

	private WebFragment fragment;

	ProgressChromeClient(WebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		this.fragment.progressBar.setProgress(newProgress);
		// The visibility checks skip redundant calls; a bar that is INVISIBLE is never changed by
		// this code.
		if(newProgress == 100) {
			if(this.fragment.progressBar.getVisibility() == View.VISIBLE) {
				this.fragment.progressBar.setVisibility(View.GONE);
			}
		} else if(this.fragment.progressBar.getVisibility() == View.GONE) {
			this.fragment.progressBar.setVisibility(View.VISIBLE);
		}
	}
}
