/*
 * Rating screen: it turns the footer on, labels its action with the submit string and gives that
 * button an EvaluateSubmitListener. createFragment keeps the RatingFragment it returns in
 * evaluateFragment.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.RatingFragment;

/**
 * 评价Activity
 * 
 */
public class B2BOrderEvaluteActivity extends FooterFragmentActivity {

	RatingFragment evaluateFragment;

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after onCreate has completed, so btn_action is looked up only once the
		// content view is in place.
		View actionLayout = findView(R.id.btn_action);
		actionLayout.setOnClickListener(new EvaluateSubmitListener(this));
	}

	@Override
	protected final OrderBaseFragment createFragment() {
		evaluateFragment = RatingFragment.newInstance();
		return evaluateFragment;
	}

	@Override
	protected final String getPageTitle() {
		return getString(R.string.ddg_b2b_evaluation);
	}

	@Override
	protected final boolean hasFooter() {
		return true;
	}

	@Override
	protected final String getActionText() {
		return getString(R.string.ddg_b2b_submit);
	}
}
