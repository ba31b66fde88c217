/*
 * Checks the Mine tab and the screens reached from it: order counts and store name, the message
 * list with read, delete and clear-all, forms that post a new-product request or feedback,
 * account, logout, cache clearing, and update checks. mineTab logs in, selects tab 3 and waits for
 * the store name to appear. open clicks a view, checks that the intent it started names the
 * expected class and launches it, so the helpers chain from screen to screen. press finds a dialog
 * fragment by tag and taps whichever of its two buttons carries the given label. row forces the
 * message list to lay out before it returns the view of a titled row. Server-side effects are read
 * back through server.feedback() and server.knowsKey().
 */
package ddg.purchase.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.AccountManagementActivity;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.ui.activity.LoginActivity;
import ddg.purchase.b2b.ui.activity.NewProductRequireActivity;
import ddg.purchase.b2b.ui.activity.NewsListActivity;
import ddg.purchase.b2b.ui.activity.PersonalInfoActivity;
import ddg.purchase.b2b.ui.activity.SettingsActivity;
import ddg.purchase.b2b.ui.activity.SuggestActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.AppUpdater;
import ddg.purchase.b2b.util.CartPrefs;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Mine tab, account and logout, messages, new-product request, feedback, settings, update. */
public class MineJobsTest extends AppTestCase {

    /** Logs in and opens the Mine tab (tab 3) of the main screen, its data loaded. */
    private B2BMainActivity mineTab() {
        B2BMainActivity main = launch(B2BMainActivity.class, loginAsBuyer());
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(3).performClick();
        // The store name is empty until the Mine data arrives, so a non-empty name marks the tab
        // as loaded.
        waitFor(() -> !text(main, R.id.store_name).isEmpty());
        return main;
    }

    /** CustomToast shows its text in a view of its own. */
    private static String toast() {
        // The custom toast's view is a group whose first child is the TextView holding the
        // message.
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and launches the screen the tap asked for. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        Intent intent = nextStarted(from);
        // Checking the class before launching makes a wrong target fail here and name both
        // classes, instead of failing later in a cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Presses the button of the app's dialog under the tag that reads the text. */
    private static void press(FragmentActivity activity, String tag, String text) {
        // The dialog fragment is added asynchronously, so the lookup waits for its tag before
        // reading the dialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        // Only the positive and negative buttons are tried, and the label must match exactly; if
        // neither matches, the AssertionError carries the label that was sought.
        for (int id : new int[] {R.id.id_dialog_positive_button, R.id.id_dialog_negative_button}) {
            if (((TextView) dialog.findViewById(id)).getText().toString().equals(text)) {
                dialog.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    /** Opens the messages from the Mine tab; the list once loaded with the given count. */
    private static ListView messages(B2BMainActivity main, int count) {
        NewsListActivity news = open(main, R.id.news_list, NewsListActivity.class);
        ListView list = news.findViewById(android.R.id.list);
        // The list is filled after the screen opens, so the wait on the exact count also guards
        // against a partly loaded list.
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    /** The list row with the title, laid out as on screen. */
    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched on message_title from the adapter's items, not on the text on
            // screen.
            if (((NewsObject.DataBean.MessageListBean) list.getAdapter().getItem(i)).message_title.equals(title)) {
                // Measuring with 0,0 (unspecified) and laying out 1080 by 10000 pixels makes the
                // ListView create child views for every row; without it getChildAt returns null
                // for rows never drawn.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 10000);
                // Child views are indexed from the first visible position, so the adapter index is
                // shifted to get the right child.
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError(title);
    }

    @Test public void mineTabShowsOrderCountsStoreAndUnreadDot() {
        B2BMainActivity main = mineTab();
        // seeded orders: one each waiting for payment (10), delivery (20) and receipt (35)
        assertEquals("1", text(main, R.id.tv_need_pay_order_num));
        assertEquals("1", text(main, R.id.tv_need_deliver_order_num));
        assertEquals("1", text(main, R.id.tv_need_receipt_order_num));
        assertEquals("好邻居便利店（科技园店）", text(main, R.id.store_name));
        waitFor(() -> main.findViewById(R.id.notice_dot).getVisibility() == View.VISIBLE);
    }

    @Test public void messageIsReadOnOpenAndDeleted() {
        ListView list = messages(mineTab(), 5);
        // The row is looked up by title because the position of a message can change after
        // reloads.
        View unread = row(list, "本周特价");
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_message_unread).getVisibility());
        unread.performClick();
        // The row is found again on every check, since the list may rebind its views when the read
        // state is refreshed.
        waitFor(() -> row(list, "本周特价").findViewById(R.id.iv_message_unread).getVisibility() == View.GONE);

        // an order message opens its order
        row(list, "订单已发货").performClick();
        // The list's context is the NewsListActivity, so started intents are read from that
        // screen.
        Intent order = nextStarted((Activity) list.getContext());
        assertEquals(B2BOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(4, order.getIntExtra("order_id", 0));

        // 取消 keeps one message, 确定 deletes the other
        row(list, "满减活动").findViewById(R.id.iv_button_delete).performClick();
        press((FragmentActivity) list.getContext(), "CustomDialog", "取消");
        row(list, "本周特价").findViewById(R.id.iv_button_delete).performClick();
        press((FragmentActivity) list.getContext(), "CustomDialog", "确定");
        // One confirmed delete takes the list from 5 to 4 messages.
        waitFor(() -> list.getAdapter().getCount() == 4);
        // row throws if the title is missing, so this line checks that the cancelled message is
        // still there.
        row(list, "满减活动");
    }

    @Test public void deletingAllMessagesEmptiesTheListAndClearsTheUnreadDot() {
        B2BMainActivity main = mineTab();
        ListView list = messages(main, 5);
        ((Activity) list.getContext()).findViewById(R.id.pull_to_refresh_extra).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("暂无消息", ((TextView) list.getEmptyView().findViewById(android.R.id.text1)).getText().toString());
        back();
        // After going back, the Mine tab reloads its unread state and hides the dot, since no
        // messages remain.
        waitFor(() -> main.findViewById(R.id.notice_dot).getVisibility() == View.GONE);
    }

    @Test public void messagesOfAnEndedSessionShowTheEmptyList() {
        B2BMainActivity main = mineTab();
        // the session ends on the server, as a logout from elsewhere would end it
        String key = UserManager.getInstance().getKey();
        ApiService.logout(SharedPrefs.getUserId(), new ApiCallback());
        waitFor(() -> !server.knowsKey(key));
        NewsListActivity news = open(main, R.id.news_list, NewsListActivity.class);
        ListView list = news.findViewById(android.R.id.list);
        waitFor(() -> list.getEmptyView() != null && list.getEmptyView().isShown());
        // With no session the clear-all control stays hidden along with the list rows.
        assertFalse(news.findViewById(R.id.pull_to_refresh_extra).isShown());
    }

    @Test public void cartMessageReplacesTheCartAndOpensTheCartTab() {
        ListView list = messages(mineTab(), 5);
        row(list, "补货提醒").performClick();
        Intent intent = nextStarted((Activity) list.getContext());
        // The default of 0 here makes a missing extra fail, since the cart tab is 2.
        assertEquals(2, intent.getIntExtra("EXTRA_PAGE_INDEX", 0));
        // the message's goods: 5 of goods 1 and 2 of goods 9
        assertEquals(7, CartManager.getInstance().getCart(CartPrefs.loadSupplierInfo()).getTotalCount());
        B2BMainActivity main = launch(B2BMainActivity.class, intent);
        // The cart tab is found by its tag, and isVisible needs it added, shown and not hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab:2").isVisible());
    }

    @Test public void newProductRequestReachesTheServer() {
        NewProductRequireActivity form = open(mineTab(), R.id.layout_product_require, NewProductRequireActivity.class);
        // a name of blanks only: the server refuses it and the form stays open
        type(form.getWindow().getDecorView(), R.id.goods_name, "  ");
        type(form.getWindow().getDecorView(), R.id.goods_brand, "东鹏");
        // Resetting first makes sure the toast read below comes from this submit and not an
        // earlier one.
        ShadowToast.reset();
        form.findViewById(R.id.ok).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请填写商品名称", toast());
        // A refused request leaves the form running, so a second submit can follow.
        assertFalse(form.isFinishing());
        type(form.getWindow().getDecorView(), R.id.goods_name, "东鹏特饮");
        form.findViewById(R.id.ok).performClick();
        waitFor(form::isFinishing);
        // The first recorded feedback entry is this request, and its type field tells it apart
        // from plain feedback.
        JsonObject request = server.feedback().get(0);
        assertEquals("need_new_product", request.get("type").getAsString());
        assertEquals("东鹏特饮", request.get("name").getAsString());
    }

    @Test public void feedbackReachesTheServer() {
        SuggestActivity form = open(mineTab(), R.id.layout_suggest, SuggestActivity.class);
        type(form.getWindow().getDecorView(), R.id.content_input, "希望增加夜间配送");
        form.findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        // Plain feedback is recorded with its text under content.
        assertEquals("希望增加夜间配送", server.feedback().get(0).get("content").getAsString());
    }

    @Test public void accountShowsStoreDetailsAndLogsOut() {
        B2BMainActivity main = mineTab();
        AccountManagementActivity account = open(main, R.id.tv_account, AccountManagementActivity.class);
        PersonalInfoActivity info = open(account, R.id.personal_info, PersonalInfoActivity.class);
        // The personal info screen shows the store's contact details as the server returned them.
        assertEquals("0755-26000001", text(info, R.id.telphone));
        assertEquals("张明", text(info, R.id.company));

        account.findViewById(R.id.login_button).performClick();
        Intent[] next = new Intent[1];
        // The lambda cannot assign a local variable, so the started intent is kept in a one-slot
        // array; the wait ends on the first intent that arrives.
        waitFor(() -> (next[0] = nextStarted(account)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Logging out from the account screen finishes the main screen and the personal info
        // screen as well as opening login.
        assertTrue(main.isFinishing());
        assertTrue(info.isFinishing());
    }

    @Test public void personalInfoLogoutAlsoEndsTheServerSession() {
        B2BMainActivity main = mineTab();
        String key = UserManager.getInstance().getKey();
        assertTrue(server.knowsKey(key));
        PersonalInfoActivity info = open(open(main, R.id.tv_account, AccountManagementActivity.class),
                R.id.personal_info, PersonalInfoActivity.class);
        info.findViewById(R.id.logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Logout from personal info also tells the server, which drops the session key a little
        // later, hence the wait.
        waitFor(() -> !server.knowsKey(key));
    }

    @Test public void settingsClearsTheCacheAndLogsOut() throws Exception {
        B2BMainActivity main = launch(B2BMainActivity.class, loginAsBuyer());
        SettingsActivity settings = launch(SettingsActivity.class, null);
        // A file put in the cache directory shows whether clearing reaches that directory.
        File cached = new File(settings.getCacheDir(), "picture.tmp");
        assertTrue(cached.createNewFile());
        settings.findViewById(R.id.message_setting_layout).performClick();
        press(settings, "CustomDialog", "确定");
        // The file is gone at once after the dialog's OK, so clearing runs before the click
        // returns.
        assertFalse(cached.exists());

        settings.findViewById(R.id.button_logout).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(settings)) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertTrue(main.isFinishing());
    }

    @Test public void updateCheckOffersTheNewerVersionAndInstallsIt() {
        // Marking external storage as mounted lets the update download go ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        launch(B2BMainActivity.class, loginAsBuyer());
        SettingsActivity settings = launch(SettingsActivity.class, null);
        settings.findViewById(R.id.layout_feedback).performClick();
        press(settings, "TAG_NORMAL_UPDATE_DIALOG", "确定");
        Intent[] install = new Intent[1];
        // The install intent is started from the application context, so it is read from
        // MyApplication's shadow and not from the settings screen.
        waitFor(() -> (install[0] = shadowOf(MyApplication.getInstance()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    @Test public void updateDownloadThatBreaksOffLeavesNoApk() {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "update.apk");
        // The stream yields 4096 zero bytes and then throws on the next read, like a connection
        // that drops partway through a download.
        InputStream broken = new SequenceInputStream(new ByteArrayInputStream(new byte[4096]), new InputStream() {
            @Override public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        // saveStreamToFile returns null on the failed read and deletes the partial file, so no
        // broken APK is left in the cache.
        assertNull(AppUpdater.saveStreamToFile(apk.getPath(), broken));
        assertFalse(apk.exists());
    }

    @Test public void updateCheckOffersNothingToTheNewestVersion() throws Exception {
        launch(B2BMainActivity.class, loginAsBuyer());
        SettingsActivity settings = launch(SettingsActivity.class, null);
        // Raising the installed versionCode to 2 makes the server's version no newer than the one
        // installed.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 2;
        settings.findViewById(R.id.layout_feedback).performClick();
        // nothing shows on "no update": let the reply arrive, then look for the dialog
        long end = System.currentTimeMillis() + 2000;
        // The main looper is idled every 10 ms for 2 seconds, so a reply that would show the
        // dialog has time to arrive and be handled.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("TAG_NORMAL_UPDATE_DIALOG"));
    }
}
