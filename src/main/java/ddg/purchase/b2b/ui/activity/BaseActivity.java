/*
 * Base for the app's screens. Each lifecycle callback logs the class name and identity hash.
 * onCreate registers a local broadcast receiver for the login, logout and close-all actions and
 * tints the status bar; onDestroy unregisters that receiver and cancels the screen's requests.
 * onPostCreate runs after a subclass has set its layout in onCreate, so it can wire the top-bar
 * back button and push the content down by the status bar height. onResume and onPause report to
 * the analytics agent, and onResume also records this activity with the application object.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;
import ddg.purchase.b2b.net.AppManager;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.StatusBarHelper;

public class BaseActivity extends FragmentActivity {
    protected StatusBarHelper systemBar;

    /**
     * The cast is unchecked because T is erased, so a view of the wrong type fails with
     * ClassCastException where the caller assigns the result, not here.
     */
    protected final <T extends View> T findView(int viewId) {
        return (T) super.findViewById(viewId);
    }

    /**
     * One receiver per activity, kept in a field so the same instance is passed to the register
     * call in onCreate and the unregister call in onDestroy.
     */
    private BroadcastReceiver logoutReceiver = new LogoutReceiver(this);

    /**
     * Builds the helper that onPostCreate reads later; subclasses may override this, and if
     * systemBar stays null no top padding is added. The two vendor checks each switch on dark
     * status bar icons through that system's own call.
     */
    protected void setupSystemBar() {
        systemBar = new StatusBarHelper(this);
        systemBar.setStatusBarTintEnabled(true);
        systemBar.setStatusBarTintColor(getResources().getColor(R.color.black_overlay));
        systemBar.setStatusBarTintDrawable(getResources().getDrawable(R.drawable.bg_statusbar));
        if (CommonUtils.isMiui()) {
            StatusBarHelper.setMiuiStatusBarDarkMode(this, true);
        } else if (CommonUtils.isMeizu()) {
            StatusBarHelper.setMeizuStatusBarDarkIcon(this, true);
        }
    }

    /**
     * Runs from onPostCreate, after the subclass has set its layout; layouts without the top-bar
     * back button are skipped by the null check.
     */
    public void setupBackButton() {
        View backButton = findViewById(R.id.top_bar_back_button);
        if (backButton != null) {
            backButton.setOnClickListener(new FinishClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.logInfo(getClass().getSimpleName(), toString() + " | hasCode:" + hashCode());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NOTI_ACTION_NEED_LOGIN");
        intentFilter.addAction("NOTI_ACTION_LOGOUT");
        intentFilter.addAction("NOTI_ACTION_CLOSE_ALL_PAGE");
        // LogoutReceiver decides for each of these actions whether this screen finishes.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, intentFilter);

        setupSystemBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.logInfo(getClass().getSimpleName(), toString() + " | hasCode:" + hashCode());
        // Cancels network requests keyed by this screen's simple class name.
        AppManager.getInstance().cancelRequests(getClass().getSimpleName(), true);
        MyApplication.getInstance();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.logInfo(getClass().getSimpleName(), toString() + " | hasCode:" + hashCode());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        LogUtil.logInfo(getClass().getSimpleName(), toString() + " | hasCode:" + hashCode());


        // 添加返回事件,有的元素没有,所以需要非空判断
        setupBackButton();

        // 透明状态栏: 向RootView添加状态栏高度的padding
        if (systemBar != null) {
            if (systemBar.isStatusBarAvailable()) {
                if (systemBar.isStatusBarTintEnabled()) {
                    View rootView = super.findViewById(android.R.id.content);
                    if (rootView != null) {
                        // Adds to the existing top padding rather than replacing it: with 0
                        // padding and a 72 px status bar, the content starts 72 px down. The
                        // height is stored in the application only while the stored value is still
                        // 0.
                        int padding = rootView.getPaddingTop() + systemBar.getConfig().getStatusBarHeight();
                        rootView.setPadding(rootView.getPaddingLeft(), padding,
                                rootView.getPaddingRight(), rootView.getPaddingBottom());
                        if (MyApplication.getInstance().getStatusBarHeight() == 0) {
                            MyApplication.getInstance().setStatusBarHeight(systemBar.getConfig().getStatusBarHeight());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.logInfo(getClass().getSimpleName(), toString() + " | hasCode:" + hashCode());
        MobclickAgent.onResume(this);
        // Runs on every resume, so the application holds the screen that resumed last.
        MyApplication.getInstance().setActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.logInfo(getClass().getSimpleName(), toString() + " | hasCode:" + hashCode());
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.logInfo(getClass().getSimpleName(), toString() + " | hasCode:" + hashCode());
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.logInfo(getClass().getSimpleName(), toString() + " | hasCode:" + hashCode());
    }
}
