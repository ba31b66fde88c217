package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {

	private WebFragment mf;

	ProgressChromeClient(WebFragment mf) {
		this.mf = mf;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		this.mf.progressBar.setProgress(newProgress);
		if(newProgress == 100) {
			if(this.mf.progressBar.getVisibility() == View.VISIBLE) {
				this.mf.progressBar.setVisibility(View.GONE);
			}
		} else if(this.mf.progressBar.getVisibility() == View.GONE) {
			this.mf.progressBar.setVisibility(View.VISIBLE);
		}
	}
}
