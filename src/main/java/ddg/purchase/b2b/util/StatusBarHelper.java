/*
 * Tints the status bar for one activity. The constructor adds a hidden view, as tall as the status
 * bar, at the top of the window's decor view. setStatusBarTintEnabled makes the status bar
 * translucent and shows that view, but only on API 19 and above. Its colour or drawable can be set
 * at any time and shows only while it is visible. Two static methods try to switch status bar
 * icons to dark through vendor fields read by reflection, and only log a warning where those
 * fields do not exist.
 */
package ddg.purchase.b2b.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 * Tinted status bar: with the tint on, the status bar turns translucent and a view of its height
 * at the top of the window shows the tint colour or drawable. The activity pads its content by
 * getConfig().getStatusBarHeight().
 */
public final class StatusBarHelper {
    private final Window window;
    private final Config config;
    private final View tintView;
    /**
     * True from KITKAT (API 19) on; below that the window flags and the tint view are never
     * touched.
     */
    private final boolean statusBarAvailable;
    /**
     * The requested state is kept even where the status bar is not available, so the getter
     * reports the request.
     */
    private boolean statusBarTintEnabled;

    public StatusBarHelper(Activity activity) {
        window = activity.getWindow();
        config = new Config(activity);
        statusBarAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        tintView = new View(activity);
        // The view starts GONE and appears only when the tint is enabled.
        tintView.setVisibility(View.GONE);
        // MATCH_PARENT width with TOP gravity pins the view to the top of the decor view, at the
        // status bar's height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, config.getStatusBarHeight(), Gravity.TOP);
        ((ViewGroup) window.getDecorView()).addView(tintView, params);
    }

    public boolean isStatusBarAvailable() {
        return statusBarAvailable;
    }

    public boolean isStatusBarTintEnabled() {
        return statusBarTintEnabled;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        if (statusBarAvailable) {
            if (enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // On KITKAT and above, the view is shown exactly when the translucent flag is set.
            tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusBarTintColor(int color) {
        tintView.setBackgroundColor(color);
    }

    public void setStatusBarTintDrawable(Drawable drawable) {
        tintView.setBackground(drawable);
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Dark status bar icons through MIUI's window extra flag; other systems are left as they are.
     */
    public static void setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The flag is read from a static field looked up by reflection. Where the class or
            // field is missing, this throws and the catch below only logs.
            int flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            window.getClass().getMethod("setExtraFlags", int.class, int.class)
                    .invoke(window, dark ? flag : 0, flag);
        } catch (Exception e) {
            LogUtil.logWarning("StatusBarHelper", "no MIUI dark mode: " + e);
        }
    }

    /**
     * Dark status bar icons through Flyme's meizuFlags; other systems are left as they are.
     */
    public static void setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // The bit is set or cleared in the current attributes, and setAttributes then applies
            // the changed object to the window.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
        } catch (Exception e) {
            LogUtil.logWarning("StatusBarHelper", "no Meizu dark icons: " + e);
        }
    }

    public static final class Config {
        private final int statusBarHeight;

        Config(Activity activity) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The platform dimension is looked up by name; if it is not found the height is 0, and
            // the tint view then has no height.
            statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }
    }
}
