package ddg.purchase.b2b;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.net.AppManager;
import ddg.purchase.b2b.ui.activity.LoginActivity;
import ddg.purchase.b2b.util.AppConfig;

import com.loopj.android.http.AsyncHttpClient;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ShopServer;

/** Runs the app (MyApplication from the manifest) against the stand-in shop server on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The buyer the shop server is seeded with; loginAsBuyer logs in with these.
     */
    public static final String BUYER = "13800000001";
    public static final String BUYER_PASSWORD = "123456";

    protected ShopServer server;

    /** The task's screens opened through launch, the bottom one first, and which of them are stopped. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Static because launch, back and settle are static. Both lists are cleared before each test.
     */
    private static final List<Activity> stopped = new ArrayList<>();

    @Before public void startServer() throws Exception {
        // as in a new process: no carts or event subscribers left from an earlier test
        for (Field field : new Field[] {CartManager.class.getDeclaredField("instance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            // Nulling these singleton fields makes the next getInstance build a fresh cart manager
            // and event bus.
            field.setAccessible(true);
            field.set(null, null);
        }
        screens.clear();
        stopped.clear();
        server = ShopServer.start(0);
        // Every app request in the test goes to this server's base URL.
        AppConfig.setBaseUrl(server.baseUrl());
    }

    /**
     * The user leaves the app with Home: the screen on top is paused and stopped. The requests still
     * running finish here, so that no answer reaches the next test's screens.
     */
    @After public void stopServer() throws Exception {
        try {
            // Finished screens are destroyed first, so the screen left with Home is the real top
            // one.
            settle();
            if (!screens.isEmpty()) {
                leave(screens.get(screens.size() - 1));
            }
            List<ThreadPoolExecutor> requests = new ArrayList<>();
            // Both HTTP clients' pools are checked; a request on either one could still deliver an
            // answer.
            for (String name : new String[] {"client", "onceClient"}) {
                Field field = AppManager.class.getDeclaredField(name);
                field.setAccessible(true);
                requests.add((ThreadPoolExecutor) ((AsyncHttpClient) field.get(AppManager.getInstance())).getThreadPool());
            }
            // Done only when no pool has an active task or a queued one.
            waitFor(() -> requests.stream().allMatch(pool -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()));
            // Callbacks posted by the last requests run now, inside this test, before the server
            // goes away.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The server stops even when the wait above times out.
            server.stop();
        }
    }

    /** Runs the main looper (and what other threads post to it) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // 10 seconds in all; the condition is checked before the deadline, so a last success still
        // counts.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Screens finished by the callbacks just run are destroyed, and the new top is
            // resumed, before the condition is checked.
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A short sleep gives the request threads time to post their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Opens the activity of the intent as the system would: the screen it covers is paused and stopped,
     * and a singleTask screen already in the task gets the intent, the screens above it finished.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Screens that finished since the last step are cleared first, so the list below is the
        // real task.
        settle();
        ActivityInfo info;
        try {
            info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), type), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(type.getName() + " is not in the manifest");
        }
        // Only singleTask screens are reused; the search starts at the bottom of the task.
        for (int i = 0; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i < screens.size(); i++) {
            if (type.isInstance(screens.get(i).get())) {
                for (ActivityController<? extends Activity> above : screens.subList(i + 1, screens.size())) {
                    above.get().finish();
                }
                // settle destroys the finished screens above and resumes the reused screen before
                // it gets the intent.
                settle();
                screens.get(i).newIntent(intent);
                // Work posted by onNewIntent runs before the screen is returned.
                shadowOf(Looper.getMainLooper()).idle();
                return type.cast(screens.get(i).get());
            }
        }
        if (!screens.isEmpty()) {
            // The covered screen is paused and stopped before the new one is created.
            leave(screens.get(screens.size() - 1));
        }
        // setup takes the new screen from create through to resumed and visible.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Goes back from the screen on top, as the device's back key does. */
    protected static void back() {
        // Needs at least one screen; with none, get(-1) throws.
        screens.get(screens.size() - 1).get().onBackPressed();
        // If the back key finished the screen, settle destroys it and resumes the one beneath.
        settle();
    }

    private static void leave(ActivityController<? extends Activity> screen) {
        // The stopped list keeps a screen from being paused and stopped twice.
        if (!stopped.contains(screen.get())) {
            screen.pause().stop();
            stopped.add(screen.get());
        }
    }

    /** Destroys the screens that finished, and brings back the one then on top if it was stopped. */
    private static void settle() {
        // Walks from the top down, so removing an entry does not shift the ones still to visit.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                // A finishing screen is paused and stopped if it is not already, then destroyed,
                // keeping the lifecycle order.
                leave(screens.get(i));
                stopped.remove(screens.get(i).get());
                screens.remove(i).destroy();
            }
        }
        // Only a stopped top screen is restarted, so calling settle again does not resume it
        // twice.
        if (!screens.isEmpty() && stopped.remove(screens.get(screens.size() - 1).get())) {
            screens.get(screens.size() - 1).restart().resume();
        }
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Logs in as the seeded buyer through the login screen; returns the main screen's intent. */
    protected static Intent loginAsBuyer() {
        LoginActivity login = launch(LoginActivity.class, null);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edit_phone, BUYER);
        type(root, R.id.edit_code, BUYER_PASSWORD);
        // The login is sent by the click on text_send_code.
        root.findViewById(R.id.text_send_code).performClick();
        // A one-element array lets the lambda hand the intent out.
        Intent[] main = new Intent[1];
        // The intent of the screen that the login starts is returned to the caller, not launched
        // here.
        waitFor(() -> (main[0] = nextStarted(login)) != null);
        return main[0];
    }
}
