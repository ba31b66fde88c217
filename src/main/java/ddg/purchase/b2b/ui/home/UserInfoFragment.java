/*
 * Shows the store's details read from SharedPrefs and logs the user out on request. The four text
 * views are filled once in onViewCreated, so values changed in preferences later appear only when
 * the view is rebuilt. Logout sends the server logout request, opens LoginActivity and then calls
 * UserManager.logout with the activity.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.LoginActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

/**
 * 个人信息
 */
public final class UserInfoFragment extends OrderBaseFragment implements View.OnClickListener {

    private TextView nameView;
    private TextView phoneView;
    private TextView companyView;
    private TextView addressView;
    private TextView logoutView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_info, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nameView = findView(R.id.user_name);
        phoneView = findView(R.id.telphone);
        companyView = findView(R.id.company);
        addressView = findView(R.id.address);
        logoutView = findView(R.id.logout);

        // 显示用户信息
        nameView.setText(SharedPrefs.getStoreName());
        phoneView.setText(SharedPrefs.getStoreTel());
        companyView.setText(SharedPrefs.getStoreLinkman());
        addressView.setText(SharedPrefs.getStoreAddress());

        logoutView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The server call gets a plain ApiCallback, so nothing here depends on its reply, and the
        // login screen opens at once without waiting for it; UserManager.logout runs after
        // startActivity.
        if (v == logoutView) {
            // Tells the server too, as the account screen's logout does.
            ApiService.logout(SharedPrefs.getUserId(), new ApiCallback());
            startActivity(new Intent(getActivity(), LoginActivity.class));
            UserManager.getInstance().logout(getActivity());
        }
    }
}
