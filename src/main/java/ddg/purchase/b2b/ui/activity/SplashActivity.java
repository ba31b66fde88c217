/*
 * Shows the splash screen for two seconds and then routes the user. SplashRunnable, posted in
 * onCreate, calls startNextScreen: a first launch goes to IndexActivity and a user who is not
 * logged in goes to LoginActivity. For a logged-in user it posts a UserTypeRequestSuccessEvent on
 * the EventBus, which this activity receives itself in onEventMainThread to open B2BMainActivity.
 * onDestroy unregisters the activity and drops the pending routing.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.event.UserTypeRequestSuccessEvent;
import ddg.purchase.b2b.util.AppConfig;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

import de.greenrobot.event.EventBus;

public class SplashActivity extends BaseActivity {
    private Handler handler = new Handler();

    // Chooses the next screen once the splash delay has passed.
    static void startNextScreen(SplashActivity activity) {
        if (SharedPrefs.isFirstLoad()) {
            activity.startActivity(new Intent(activity, IndexActivity.class));
            activity.finish();
        } else if (UserManager.getInstance().isLoggedIn()) {
            // The splash is not finished here; it finishes in onEventMainThread, which needs this
            // activity to still be registered.
            EventBus.getDefault().post(new UserTypeRequestSuccessEvent(null));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    protected final void setupSystemBar() {
        super.setupSystemBar();
        systemBar.setStatusBarTintColor(0);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(new SplashRunnable(this), 2000);
        EventBus.getDefault().register(this);
        // Resets the shared selected tab to the first one each time a splash is created.
        AppConfig.selectedTab = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the bus from calling into a destroyed activity, and removing
        // the pending routing keeps a splash that was left from opening a screen.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UserTypeRequestSuccessEvent event) {
        Intent intent = new Intent();
        intent.setClass(this, B2BMainActivity.class);
        startActivity(intent);
        finish();
    }
}
