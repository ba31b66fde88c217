/*
 * Web page for the CMB payment: it ends by posting a CmbEvent that carries the paid flag and then
 * finishing. This happens when the page reaches the fixed return URL, or when back or the top
 * buttons can no longer step back through unpaid history.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.event.CmbEvent;

import de.greenrobot.event.EventBus;

public class CMBPayActivity extends NewWebActivity {

	final void notifyPaymentAndFinish() {
		// 通知支付结果
		EventBus.getDefault().post(new CmbEvent(paid));
		finish();
	}

	final boolean isCmbReturnUrl(String str) {
		// The match is exact, so the same address with a query string or without the trailing
		// slash does not count as the return page.
		boolean isReturnUrl = TextUtils.equals("http://cmbnprm/", str);
		if (isReturnUrl) {
			// 到达返回地址时结束页面
			notifyPaymentAndFinish();
		}
		return isReturnUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault();
	}

	@Override
	final void readIntentExtras() {
		super.readIntentExtras();

		// Set after super.readIntentExtras, so these values replace whatever the base class read
		// from the intent.
		needPost = true;
		showTitleBar = true;
		loadUrlManually = false;
		titleText = getString(R.string.ddg_b2b_cmb_pay_info);
	}

	@Override
	final WebViewClient createWebViewClient() {
		return new CmbPayWebViewClient(this);
	}

	boolean paid = false;

	@Override
	public final void setupBackButton() {
		super.setupBackButton();

		View closeButton = findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new CmbPayClickListener(this));
		findViewById(R.id.top_bar_back_button).setOnClickListener(new CmbPayClickListener(this));
	}

	final void handleBackPress() {
		// Example: with history and paid false, back only goes one page back; once paid is true it
		// always reports and closes.
		if (webView.canGoBack() && !paid) {
			webView.goBack();
		} else {
			notifyPaymentAndFinish();
		}
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}
}
