/*
 * Titled web page, loaded without POST, under the common question title. Back steps through the
 * page history and finishes only when none is left; the close button gets its own listener.
 */
package ddg.purchase.b2b.ui.activity;

import android.view.View;

import ddg.purchase.b2b.R;

public class CommonQuestionActivity extends NewWebActivity {

	@Override
	final void readIntentExtras() {
		super.readIntentExtras();

		needPost = false;
		showTitleBar = true;
		loadUrlManually = false;
		titleText = getString(R.string.ddg_b2b_common_question);
	}

	final void handleBackPress() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public final void setupBackButton() {
		super.setupBackButton();

		View closeButton = findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new CommonQuestionClickListener(this));
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}
}
