/*
 * Click handler that resets the first-load flag, opens the login screen and finishes the hosting
 * activity.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.util.SharedPrefs;

final class LoginClickListener implements View.OnClickListener {

	private EmptyStateFragment fragment;

	LoginClickListener(EmptyStateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SharedPrefs.markFirstLoadDone(false);
		EmptyStateFragment.openLogin(this.fragment);
		// Finishing means back from the login screen does not return to this activity.
		this.fragment.getActivity().finish();
	}
}
