package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.util.SharedPrefs;

final class LoginClickListener implements View.OnClickListener {

	private EmptyStateFragment mf;

	LoginClickListener(EmptyStateFragment mf) {
		this.mf = mf;
	}

	@Override
	public void onClick(View v) {
		SharedPrefs.markFirstLoadDone(false);
		EmptyStateFragment.openLogin(this.mf);
		this.mf.getActivity().finish();
	}
}
