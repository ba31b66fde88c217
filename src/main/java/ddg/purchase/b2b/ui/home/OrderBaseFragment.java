/*
 * Base fragment for the order screens. It logs each lifecycle callback with logTag and the
 * instance hash, and owns one loading dialog that is created on first use. When destroyed it
 * cancels the requests filed under logTag, so a subclass that overrides logTag changes both its
 * log tag and the request tag that gets cancelled. onResume also shows or hides an order_divider
 * view depending on the user type.
 */
package ddg.purchase.b2b.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.net.AppManager;
import ddg.purchase.b2b.ui.dialog.LoadingDialog;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.UserManager;

public abstract class OrderBaseFragment extends androidx.fragment.app.Fragment {
	/**
	 * Created by whichever of showLoadingDialog or showLoading runs first, then reused for the
	 * fragment's life, so at most one dialog exists per fragment.
	 */
	private LoadingDialog loadingDialog;
	/**
	 * Set to true in onActivityCreated and never cleared in this class.
	 */
	protected boolean activityCreated;

	public OrderBaseFragment() {
		activityCreated = false;
	}

	/**
	 * Returns null before the view is created or after it is destroyed; the cast is unchecked, so
	 * a wrong view type fails at the caller's assignment, not here.
	 */
	protected final <T extends View> T findView(int viewId) {
		return (T) (getView() == null ? null : getView().findViewById(viewId));
	}

	protected final void showLoadingDialog(boolean cancelable) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getContext());
		}
		// The cancelable flag is applied even when the dialog is already on screen, so a second
		// call can change it.
		loadingDialog.setCancelable(cancelable);
		// The dialog is shown only when it is not already showing and the fragment is attached,
		// which keeps repeated calls from stacking dialogs.
		if (!loadingDialog.isShowing() && isAdded())
			loadingDialog.show();
	}

	/**
	 * Besides naming log lines, this value is the request tag that onDestroy passes to
	 * cancelRequests.
	 */
	public String logTag() {
		return getClass().getSimpleName();
	}

	/**
	 * 显示loading对话框
	 */
	protected final void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getContext());
		}
		if (!loadingDialog.isShowing() && isAdded())
			loadingDialog.show();
	}

	/**
	 * 隐藏loading对话框
	 */
	protected final void hideLoading() {
		if (loadingDialog != null && isAdded())
			loadingDialog.dismiss();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Marks that the activity is created; subclasses can read this flag to know the host is
		// ready.
		activityCreated = true;
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
		// Cancels the requests this page started, using the class name as the tag.
		AppManager.getInstance().cancelRequests(this.logTag(), true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// hideLoading does nothing once the fragment is no longer added, so a dialog still shown
		// for a running request goes with the view.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		LogUtil.logInfo(this.logTag(),
				"hidden:" + hidden + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
		// getView() is dereferenced directly, so this needs the view to exist. User type 2 hides
		// the divider, and every other type shows it.
		if (this.getView().findViewById(R.id.order_divider) != null) {
			this.getView().findViewById(R.id.order_divider)
					.setVisibility(
							UserManager.getInstance().getUserType() == 2 ? View.GONE
									: View.VISIBLE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtil.logInfo(this.logTag(),
				this.toString() + " | hasCode:" + this.hashCode());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		LogUtil.logInfo(logTag(),
				"isVisibleToUser:" + isVisibleToUser + " | hasCode:"
						+ hashCode());
		// The hint is logged before it is passed on to the base class.
		super.setUserVisibleHint(isVisibleToUser);
	}
}
