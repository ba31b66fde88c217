package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.UserManager;

/**
 * Logs out and goes to login when the request ends, whether it succeeds or fails.
 */
final class UserCenterLogoutCallback extends ApiCallback {
	private UserCenterFragment fragment;

	UserCenterLogoutCallback(UserCenterFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		// The dialog shown during the request closes first.
		fragment.logoutDialog.dismiss();
		// Local logout runs whatever the server answered.
		UserManager.getInstance().logout(this.fragment.getActivity());
		this.fragment.goToLogin();
	}
	
	@Override
	public final void onCancel() {
		// A cancelled request gets no finish; it runs the same dismiss, logout and login steps.
		onFinish();
	}
}
