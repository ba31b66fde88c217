/*
 * Runs the main screen as a logged-in buyer under Robolectric and checks the home tab's banners,
 * grid and goods sections, tab switching, back handling, banner and page links, and tapped push
 * notifications. Most tests start from openMain, which launches B2BMainActivity with the intent
 * loginAsBuyer returns and goes on once the content container has children. Screens the app starts
 * are read one at a time from the application's shadow queue through started(), so each click is
 * followed by exactly one read; openStarted launches the intent at the head of that queue. push
 * and registration send broadcasts to the app's own package and then idle the main looper, so
 * receivers have run before the test asserts. Tabs are found by the fragment tag "tab:" plus their
 * index.
 */
package ddg.purchase.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.SupplierCart;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.ui.activity.HomeWebActivity;
import ddg.purchase.b2b.ui.activity.SettingsActivity;
import ddg.purchase.b2b.ui.home.CartFragment;
import ddg.purchase.b2b.ui.home.GoodsCategoryFragment;
import ddg.purchase.b2b.ui.home.HomeFragment;
import ddg.purchase.b2b.ui.home.MineFragment;
import ddg.purchase.b2b.util.AppConfig;
import ddg.purchase.b2b.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Main screen, home page, banner links, web pages and push notifications. */
public class MainAndHomeJobsTest extends AppTestCase {

    /** Logs in and waits until the home tab is filled from the server. */
    private static B2BMainActivity openMain() {
        B2BMainActivity main = launch(B2BMainActivity.class, loginAsBuyer());
        ViewGroup sections = main.findViewById(R.id.layout_content_loading);
        // The content container stays empty until home data is loaded, so checking its children
        // keeps callers from asserting on an unfilled screen.
        waitFor(() -> sections.getChildCount() > 0);
        return main;
    }

    private static Fragment tab(B2BMainActivity main, int index) {
        // Builds tags such as "tab:2" for index 2; a tab not yet added gives null, which is why
        // callers wait on it before casting or asserting.
        return main.getSupportFragmentManager().findFragmentByTag("tab:" + index);
    }

    private static Intent started() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // next started screen, and null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static WebView webViewOf(Activity activity, int id) {
        // The WebView may be added to the layout after launch, so the lookup is repeated until the
        // id resolves instead of returning null at once.
        waitFor(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    @Test public void homeTabShowsBannersCategoriesAndRecommendedGoods() {
        B2BMainActivity main = openMain();
        assertTrue(tab(main, 0) instanceof HomeFragment);
        // The banner widget holds its ViewPager as its first child, and the pager's adapter count
        // is the number of banner pages.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.product_banner)).getChildAt(0);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(4, ((GridView) main.findViewById(R.id.home_function_grid)).getAdapter().getCount());
        ViewGroup sections = main.findViewById(R.id.layout_content_loading);
        assertEquals(2, sections.getChildCount());
        // Only the first section's list is counted; the second section is checked only by the
        // section count of 2.
        assertEquals(4, ((ListView) sections.getChildAt(0).findViewById(R.id.ListView)).getAdapter().getCount());
        // one of the buyer's messages is unread
        waitFor(() -> main.findViewById(R.id.iv_message_notify).getVisibility() == View.VISIBLE);
    }

    @Test public void homeRetriedFromItsErrorViewShowsTheLoadedPage() {
        Intent intent = loginAsBuyer();
        // the server does not answer while the main screen opens
        AppConfig.setBaseUrl(server.baseUrl() + "down/");
        B2BMainActivity main = launch(B2BMainActivity.class, intent);
        View error = main.findViewById(R.id.error_view);
        // The failed load shows the error view, and the test goes on only once it is on screen.
        waitFor(error::isShown);
        // The base URL is restored before the tap so the retry reaches the working server; without
        // this the retry would fail again and the error view would stay.
        AppConfig.setBaseUrl(server.baseUrl());
        error.performClick();
        ViewGroup sections = main.findViewById(R.id.layout_content_loading);
        waitFor(() -> sections.getChildCount() > 0);
        assertFalse(error.isShown());
        assertTrue(sections.isShown());
    }

    @Test public void tabsSwitchByTapAndByPageIndex() {
        B2BMainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(1).performClick();
        // A tab fragment is added on its first selection, so tab 1 can still be null just after
        // the click is handled.
        waitFor(() -> tab(main, 1) != null);
        assertTrue(tab(main, 1) instanceof GoodsCategoryFragment);
        // Switching hides the previous tab's fragment instead of removing it, so tab 0 is still
        // found by its tag.
        assertTrue(tab(main, 0).isHidden());

        // Launching again with EXTRA_PAGE_INDEX 3 hands the extra to the screen that is already
        // running, which assertSame confirms, and that screen then selects the Mine tab.
        B2BMainActivity other = launch(B2BMainActivity.class,
                new Intent(main, B2BMainActivity.class).putExtra("EXTRA_PAGE_INDEX", 3));
        assertSame(main, other);
        assertTrue(tab(other, 3) instanceof MineFragment);
        assertTrue(((ViewGroup) other.findViewById(R.id.ll_tabs)).getChildAt(3).findViewById(R.id.tv_label).isSelected());
    }

    @Test public void cartBadgeCountsGoodsAddedOnHome() {
        B2BMainActivity main = openMain();
        TextView badge = main.findViewById(R.id.tv_content);
        SupplierEntity supplier = new SupplierEntity();
        supplier.sid = SharedPrefs.getStoreId();
        // the cart lives on in the process, so count from what it holds already
        int before = CartManager.getInstance().getCart(supplier).getTotalCount();
        ListView goods = ((ViewGroup) main.findViewById(R.id.layout_content_loading)).getChildAt(0).findViewById(R.id.ListView);
        // The first goods row's collect_delete view adds the goods to the cart.
        goods.getChildAt(0).findViewById(R.id.collect_delete).performClick();
        // The badge is compared as text, so with 2 goods already in the cart the test waits for
        // "3".
        waitFor(() -> String.valueOf(before + 1).equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test public void backTwiceLeavesTheMainScreen() {
        B2BMainActivity main = openMain();
        // The first back press only arms the exit, so the screen must still be running after it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test public void bannerOfEachTypeOpensItsTarget() {
        B2BMainActivity main = openMain();
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.product_banner)).getChildAt(0);
        // A throwaway container lets instantiateItem build each banner page so it can be clicked
        // without swiping the pager.
        FrameLayout pages = new FrameLayout(main);
        Intent[] opened = new Intent[3];
        for (int i = 0; i < 3; i++) {
            ((View) banners.getAdapter().instantiateItem(pages, i)).findViewById(R.id.iv_banner_image).performClick();
            // One intent is read after each click, which keeps opened[i] paired with banner i.
            opened[i] = started();
        }
        assertEquals(B2BGoodsDetailActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(7, opened[0].getIntExtra("goods_id", 0));
        assertEquals(B2BMainActivity.class.getName(), opened[1].getComponent().getClassName());
        assertEquals(1, opened[1].getIntExtra("EXTRA_PAGE_INDEX", -1));
        // The category banner also records its category in AppConfig.selectedGoodClass before
        // opening the category tab at index 1.
        assertEquals(2, AppConfig.selectedGoodClass);
        assertEquals(HomeWebActivity.class.getName(), opened[2].getComponent().getClassName());

        // The web screen is launched with the intent the third banner produced, so the URL it
        // loads comes from that banner's data.
        Activity web = launch(HomeWebActivity.class, opened[2]);
        assertEquals(server.baseUrl() + "promo.html", shadowOf(webViewOf(web, R.id.webView)).getLastLoadedUrl());
    }

    @Test public void faqAndIntroPagesLoadTheirServerPages() {
        B2BMainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(3).performClick();
        // Both the fragment and its view must exist, because the rows clicked below are looked up
        // in that view.
        waitFor(() -> tab(main, 3) != null && tab(main, 3).getView() != null);
        View mine = tab(main, 3).getView();

        mine.findViewById(R.id.tv_common_question).performClick();
        Activity faq = openStarted();
        assertEquals(server.baseUrl() + "qa.html", shadowOf(webViewOf(faq, R.id.web_view)).getLastLoadedUrl());

        mine.findViewById(R.id.layout_intro).performClick();
        Activity intro = openStarted();
        assertEquals(server.baseUrl() + "intro.html", shadowOf(webViewOf(intro, R.id.web_view)).getLastLoadedUrl());
        assertEquals(intro.getString(R.string.about_intro), ((TextView) intro.findViewById(R.id.title)).getText().toString());
    }

    @Test public void withdrawalAgreementShowsTheBundledPage() {
        SettingsActivity settings = launch(SettingsActivity.class, null);
        settings.findViewById(R.id.layout_clear_cache).performClick();
        Activity page = openStarted();
        // This page comes from the APK's assets rather than from the server's base URL.
        assertEquals("file:///android_asset/intro.html", shadowOf(webViewOf(page, R.id.webView)).getLastLoadedUrl());
    }

    @Test public void openedPushOpensTheScreenOfItsType() {
        B2BMainActivity main = openMain();
        // An order_detail push opens the detail screen for the order_id inside message_data.
        push("{\"data\":{\"message_type\":\"order_detail\",\"message_data\":{\"order_id\":4}}}");
        Intent order = started();
        assertEquals(B2BOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(4, order.getIntExtra("order_id", 0));

        // goods rows as the server gives them
        push("{\"data\":{\"message_type\":\"smart_supply\",\"message_data\":{\"extend_order_goods\":"
                + "[{\"goods_id\":5,\"goods_name\":\"可口可乐\",\"goods_unit\":\"箱\",\"goods_num\":3,"
                + "\"goods_price\":52.0,\"buy_limit\":\"0\",\"full_reduce\":[],\"full_plus\":[]}]}}}");
        Intent cart = started();
        // A smart_supply push puts its goods into the store's cart and asks for the cart tab at
        // index 2.
        assertEquals(2, cart.getIntExtra("EXTRA_PAGE_INDEX", -1));
        SupplierCart supplied = SupplierCart.fromSupplierId(SharedPrefs.getStoreId());
        assertEquals(1, supplied.getGoodsList().size());
        // One goods row with goods_num 3 gives a single list entry and a total count of 3.
        assertEquals(3, supplied.getTotalCount());
        // the user had left the app (the main screen finished), so the system makes a new main screen for it
        main.finish();
        // Launched after finish, the cart intent builds a new main screen that opens directly on
        // the cart tab and hides the home tab.
        B2BMainActivity opened = launch(B2BMainActivity.class, cart);
        assertTrue(tab(opened, 2) instanceof CartFragment);
        assertFalse(tab(opened, 2).isHidden());
        assertTrue(tab(opened, 0).isHidden());

        // A push with no message type falls back to the main screen with no page index.
        push("{}");
        Intent home = started();
        assertEquals(B2BMainActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.hasExtra("EXTRA_PAGE_INDEX"));
    }

    @Test public void registrationIdIsUploadedOnlyWhenLoggedIn() {
        registration("before-login");
        // A registration id that arrives before login is not uploaded, so the server has none for
        // the buyer.
        assertNull(server.registrationId(BUYER));
        loginAsBuyer();
        registration("after-login");
        waitFor(() -> "after-login".equals(server.registrationId(BUYER)));
    }

    /** The push service's broadcast of a tapped notification. */
    private static void push(String extras) {
        // setPackage limits the broadcast to this app's receivers, which is how a tapped
        // notification reaches them.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras).putExtra(JPushInterface.EXTRA_ALERT, "新消息"));
        // Idling runs the receiver and whatever it posts to the main thread, so the started intent
        // is queued before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void registration(String id) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the app asked for last, as the system would. */
    private static Activity openStarted() {
        Intent intent = started();
        try {
            // A component that is not an Activity fails asSubclass with a ClassCastException, and
            // a class that cannot be loaded becomes an AssertionError that fails the test.
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
