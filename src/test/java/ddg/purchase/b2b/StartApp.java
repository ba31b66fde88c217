package ddg.purchase.b2b;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ddg.purchase.b2b.util.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ShopServer;

/**
 * Starts the stand-in shop server, then the app from its launcher as a device would (Robolectric
 * creates MyApplication from the manifest), and prints each screen it reaches with the texts on
 * it; where native graphics run, a PNG of each goes to target/screens/. Not a test (the normal
 * test run skips it):
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts screens across the whole run, so each printed screen and its PNG file get the next
     * number.
     */
    private static int screens;

    @Test public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        // The app is pointed at this server before any screen starts, so its first request already
        // goes here.
        AppConfig.setBaseUrl(server.baseUrl());
        MyApplication app = MyApplication.getInstance();
        Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advances the main looper's clock by two seconds so work the splash posted with a delay
        // runs; getNextStartedActivity below only sees screens started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity intro = show(shadowOf(splash).getNextStartedActivity());
        // the user swipes to the last intro page and taps its label
        ViewPager pager = intro.findViewById(R.id.vp_banner);
        // Passing false skips smooth scrolling, so the page is current at once with no animation
        // left for the looper to run.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        show(intro);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.label).performClick();
        show(shadowOf(intro).getNextStartedActivity());
        server.stop();
    }

    /** Starts the intent's screen as the system would, then shows it. */
    private static Activity show(Intent intent) throws Exception {
        // The intent names its screen by class name; setup() takes the new activity through
        // create, start and resume and makes it visible.
        return show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get());
    }

    private static Activity show(Activity activity) {
        // Runs pending main-thread work first, so the texts and the drawing show the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + ++screens + " " + activity.getClass().getSimpleName() + texts);
        try {
            // createBitmap throws on a zero width or height; that, like any failure to draw or
            // write, only drops the PNG.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens", screens + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   " + file);
        } catch (Throwable noNativeGraphics) {
            // no PNG on this machine
        }
        return activity;
    }

    /** The texts (or hints of empty fields) of the TextViews on screen. */
    private static void collect(View view, StringBuilder texts) {
        // A hidden view, or one wholly off screen or clipped away, is skipped with all its
        // children, so only texts a user could see are listed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.append("\n   | ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
