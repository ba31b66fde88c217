package ddg.purchase.b2b;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.ui.activity.LoginActivity;
import ddg.purchase.b2b.util.AppConfig;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ShopServer;

/** Runs the app (MyApplication from the manifest) against the stand-in shop server on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String BUYER = "13800000001";
    public static final String BUYER_PASSWORD = "123456";

    protected ShopServer server;

    @Before public void startServer() throws Exception {
        // as in a new process: no carts or event subscribers left from an earlier test
        for (Field field : new Field[] {CartManager.class.getDeclaredField("instance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        server = ShopServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
    }

    @After public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and what other threads post to it) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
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

    /** Creates, starts and resumes the activity of the intent, as the system would. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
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
        root.findViewById(R.id.text_send_code).performClick();
        Intent[] main = new Intent[1];
        waitFor(() -> (main[0] = nextStarted(login)) != null);
        return main[0];
    }
}
