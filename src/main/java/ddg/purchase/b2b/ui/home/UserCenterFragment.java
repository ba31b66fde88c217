/*
 * Offers the user center actions: opening personal info, changing the password, and the login
 * button, which logs out. A user with a positive stored id is logged out through a server request
 * while logoutDialog is shown, and the request's callback receives this fragment. Otherwise the
 * login screen is started and the local session is cleared at once. logoutDialog is created in
 * onViewCreated, so it exists before any click can reach onClick.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.activity.LoginActivity;
import ddg.purchase.b2b.ui.activity.ModifyPasswordActivity;
import ddg.purchase.b2b.ui.activity.PersonalInfoActivity;
import ddg.purchase.b2b.ui.dialog.LoadingDialog;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

public final class UserCenterFragment extends OrderBaseFragment implements View.OnClickListener {
    /**
     * Package-visible, as is goToLogin, so the logout callback, which is given this fragment, can
     * reach them.
     */
    LoadingDialog logoutDialog;
    private RelativeLayout modifyPasswordLayout;
    private RelativeLayout personalInfoLayout;
    private View loginButton;

    final void goToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onClick(View v) {
        if (v == personalInfoLayout) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PersonalInfoActivity.class);
            startActivity(intent);
        } else if (v == modifyPasswordLayout) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ModifyPasswordActivity.class);
            startActivity(intent);
        } else if (v == loginButton) {
            // A logged-in user is logged out on the server first; otherwise the local session is cleared directly
            if (SharedPrefs.getUserId() > 0) {
                logoutDialog.show();
                // The stored user id is read again here and sent with the logout request.
                ApiService.logout(SharedPrefs.getUserId(), new UserCenterLogoutCallback(this));
            } else {
                // The login screen is started before UserManager clears the local session, with
                // the fragment's activity as context.
                goToLogin();
                UserManager.getInstance().logout(getActivity());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_user_center, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        modifyPasswordLayout = (RelativeLayout) findView(R.id.modify_password);
        personalInfoLayout = (RelativeLayout) findView(R.id.personal_info);
        loginButton = findView(R.id.login_button);
        modifyPasswordLayout.setOnClickListener(this);
        personalInfoLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // A single dialog instance is reused for every logout attempt.
        logoutDialog = new LoadingDialog(getActivity());
    }
}
