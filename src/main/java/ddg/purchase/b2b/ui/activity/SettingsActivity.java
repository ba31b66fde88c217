/*
 * Builds the settings screen. It shows the total cache size and the app version, and attaches
 * separate listeners for logout, account safety, update check, cache clearing and the about row.
 * requestLogout chooses between a server logout, shown with the loading dialog, and a local-only
 * logout that opens the login screen.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.dialog.LoadingDialog;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CacheManager;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

import java.io.File;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity {
    private Button logoutButton;
    private TextView titleView;
    private LinearLayout clearCacheLayout;
    private LinearLayout aboutLayout;
    private LinearLayout accountSafetyLayout;
    private LinearLayout checkUpdateLayout;
    private TextView versionText;
    LoadingDialog loadingDialog;
    TextView cacheSizeText;

    // Logs out on the server when a user is stored, otherwise clears the local login and goes to the login screen
    static void requestLogout(SettingsActivity activity) {
        // A stored user id above zero means a server session to end; the SettingsLogoutCallback
        // then takes over. With an id of zero or below, only the local logout runs.
        if (SharedPrefs.getUserId() > 0) {
            activity.loadingDialog.show();
            ApiService.logout(SharedPrefs.getUserId(), new SettingsLogoutCallback(activity));
        } else {
            // The login screen is started before the local user data is cleared; both happen in
            // the same call.
            activity.navigateToLogin();
            UserManager.getInstance().logout(activity.getBaseContext());
        }
    }

    final void navigateToLogin() {
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Adds the sizes in MB of five locations: the cache, the external cache, the databases path,
     * the shared prefs path and the files directory. For example, 1.5 + 0 + 0.25 + 0.01 + 3.0
     * gives 4.76, and formatDouble receives that total with 2 as its digit count.
     */
    public final String calculateCacheSize() {
        CacheManager cacheManager = CacheManager.getInstance();
        LogUtil.logWarning("---------->1", getCacheDir().toString());
        // getExternalCacheDir returns null when external storage is unavailable; calculateSizeMb
        // then counts it as 0.
        LogUtil.logWarning("---------->2", String.valueOf(getExternalCacheDir()));
        LogUtil.logWarning("---------->3", new File(CacheManager.databasesPath).toString());
        LogUtil.logWarning("---------->4", new File(CacheManager.sharedPrefsPath).toString());
        LogUtil.logWarning("---------->5", getFilesDir().toString());
        double totalCache =
                cacheManager.calculateSizeMb(getCacheDir()) +
                        cacheManager.calculateSizeMb(getExternalCacheDir()) +
                        cacheManager.calculateSizeMb(new File(CacheManager.databasesPath)) +
                        cacheManager.calculateSizeMb(new File(CacheManager.sharedPrefsPath)) +
                        cacheManager.calculateSizeMb(getFilesDir());
        return CommonUtils.formatDouble(totalCache, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        loadingDialog = new LoadingDialog(this);
        // The cache size is computed by walking the directories during onCreate, before the text
        // view is looked up and filled.
        String cacheSize = calculateCacheSize();
        cacheSizeText = (TextView) findViewById(R.id.text_cache_size);
        cacheSizeText.setText(getString(R.string.text_clear_cache, cacheSize));

        titleView = (TextView) findViewById(R.id.title);
        logoutButton = (Button) findView(R.id.button_logout);
        // These fields follow the ids shown here: accountSafetyLayout is layout_about,
        // checkUpdateLayout is layout_feedback, clearCacheLayout is message_setting_layout and
        // aboutLayout is layout_clear_cache.
        accountSafetyLayout = (LinearLayout) findViewById(R.id.layout_about);
        checkUpdateLayout = (LinearLayout) findViewById(R.id.layout_feedback);
        versionText = (TextView) findViewById(R.id.text_version);
        clearCacheLayout = (LinearLayout) findViewById(R.id.message_setting_layout);
        cacheSizeText = (TextView) findViewById(R.id.text_cache_size);
        aboutLayout = (LinearLayout) findViewById(R.id.layout_clear_cache);

        titleView.setText(getString(R.string.settings_title));
        versionText.setText(CommonUtils.getVersionName(getBaseContext()));

        // Each listener receives this activity so that it can reach the dialog, the cache text and
        // the navigation methods.
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        accountSafetyLayout.setOnClickListener(new PassWordGuideClickListener(this));
        checkUpdateLayout.setOnClickListener(new CheckUpdateClickListener(this));
        clearCacheLayout.setOnClickListener(new ClearCacheClickListener(this));
        aboutLayout.setOnClickListener(new WithdrawalAgreementClickListener(this));
        // The about row has a separate long press action besides its click.
        aboutLayout.setOnLongClickListener(new LogToggleListener(this));
    }
}
