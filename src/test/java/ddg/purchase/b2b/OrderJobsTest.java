/*
 * Checks the buyer's orders: the Mine tab shortcuts into My Orders and its state tabs, the unpaid
 * countdown in the list and on the detail screen, and the detail actions cancel, confirm receipt,
 * evaluate, delete and buy again, plus the bill list and OrderInfo equality. Every test logs in
 * first through @Before, which keeps the intent for launching the main screen. detail(id) launches
 * the detail screen for an order and waits until its serial number is shown, and confirm taps OK
 * on the latest dialog once the main looper has run. Started screens are read with nextStarted,
 * and queues left over from launching are drained first so later reads belong to the click under
 * test.
 */
package ddg.purchase.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.ui.activity.B2BBillListActivity;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.B2BMyOrderActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderEvaluteActivity;
import ddg.purchase.b2b.ui.activity.CancelOrderActivity;
import ddg.purchase.b2b.ui.adapter.TabPagerAdapter;
import ddg.purchase.b2b.ui.home.CartFragment;
import ddg.purchase.b2b.ui.home.OrderListFragment;
import ddg.purchase.b2b.util.CartPrefs;
import ddg.purchase.b2b.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Orders against the stand-in's seeded orders 1-6 (states 40 evaluated, 40, 0, 35, 20, 10). */
public class OrderJobsTest extends AppTestCase {
    /**
     * The intent from loginAsBuyer, used by the tests that need the main screen.
     */
    private Intent main;

    @Before public void logIn() {
        main = loginAsBuyer();
    }

    @Test public void mineShortcutsOpenMyOrdersOnTheTabOfTheirState() {
        B2BMainActivity home = launch(B2BMainActivity.class, main);
        ((ViewGroup) home.findViewById(R.id.ll_tabs)).getChildAt(3).performClick();
        waitFor(() -> home.findViewById(R.id.layout_unpaid) != null);
        // Drains intents started while the main screen loaded, so each read in the loop below
        // returns the intent of that shortcut's own click.
        while (nextStarted(home) != null) { }
        int[] shortcuts = {R.id.tv_all_orders, R.id.layout_unpaid, R.id.layout_undelivered, R.id.layout_received, R.id.tv_after_sale_count};
        // Paired by index with the shortcuts, so the all-orders entry must carry 1000 and the
        // unpaid one 10.
        int[] states = {1000, 10, 20, 35, 40};
        Intent[] opened = new Intent[5];
        for (int i = 0; i < 5; i++) {
            home.findViewById(shortcuts[i]).performClick();
            opened[i] = nextStarted(home);
            assertEquals(states[i], opened[i].getIntExtra("EXTRA_ORDER_STATE", -1));
        }

        B2BMyOrderActivity orders = launch(B2BMyOrderActivity.class, opened[1]);
        ViewPager pager = orders.findViewById(R.id.pager);
        // The unpaid shortcut's state 10 makes the pager open on item 1.
        assertEquals(1, pager.getCurrentItem());
        // Ids are listed newest first per tab: all six orders, then 6 for state 10, 5 for 20, 4
        // for 35, and 2 and 1 for the two orders in state 40.
        String[] expected = {"[6, 5, 4, 3, 2, 1]", "[6]", "[5]", "[4]", "[2, 1]"};
        for (int tab = 0; tab < 5; tab++) {
            ListView list = ((TabPagerAdapter<?>) pager.getAdapter()).getItem(tab).getView().findViewById(android.R.id.list);
            // Each tab's list loads on its own, so every tab is waited on before it is read.
            waitFor(() -> list.getAdapter().getCount() > 0);
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                ids.add(((OrderInfo) list.getAdapter().getItem(i)).order_id);
            }
            assertEquals(expected[tab], ids.toString());
        }
        // the unpaid row counts down to its pay deadline
        ListView unpaid = ((TabPagerAdapter<?>) pager.getAdapter()).getItem(1).getView().findViewById(android.R.id.list);
        // getView with a null convertView builds a fresh row, so the check needs no layout pass.
        View row = unpaid.getAdapter().getView(0, null, unpaid);
        // The prefix means under 30 minutes remain, e.g. 29 minutes and some seconds.
        assertTrue(((TextView) row.findViewById(R.id.text_countdown)).getText().toString().startsWith("去支付还剩00时2"));
        // the closed order (3) reads closed, its button buys again
        ListView all = ((TabPagerAdapter<?>) pager.getAdapter()).getItem(0).getView().findViewById(android.R.id.list);
        // Position 3 in the all-orders list [6, 5, 4, 3, 2, 1] is order 3, the closed one.
        View closed = all.getAdapter().getView(3, null, all);
        assertEquals("订单已关闭", ((TextView) closed.findViewById(R.id.text_status)).getText().toString());
        assertEquals("再次购买", ((TextView) closed.findViewById(R.id.text_action)).getText().toString());
    }

    @Test public void unpaidTabCountsDownOnceSwitchedToAndFromTheRefreshedTime() {
        // The screen opens on the all-orders tab, so the unpaid tab at index 1 is built but not
        // shown.
        B2BMyOrderActivity orders = launch(B2BMyOrderActivity.class, new Intent().putExtra("EXTRA_ORDER_STATE", 1000));
        ViewPager pager = orders.findViewById(R.id.pager);
        OrderListFragment tab = (OrderListFragment) ((TabPagerAdapter<?>) pager.getAdapter()).getItem(1);
        ListView unpaid = tab.getView().findViewById(android.R.id.list);
        waitFor(() -> unpaid.getChildCount() > 0);
        // Held in an array so the lambdas can read it; a new item object shows the tab has
        // reloaded.
        Object[] shown = {unpaid.getAdapter().getItem(0)};
        pager.setCurrentItem(1);
        // Sampled before switching, so the waits below measure seconds counted down after the tab
        // is shown.
        long left = secondsLeft(unpaid);
        // shown, the tab reloads and counts down
        waitFor(() -> unpaid.getChildCount() > 0 && unpaid.getAdapter().getItem(0) != shown[0]
                && secondsLeft(unpaid) <= left - 5);
        waitFor(() -> secondsLeft(unpaid) <= left - 10);
        // pulled to refresh: the countdown goes on from the time the server now gives
        shown[0] = unpaid.getAdapter().getItem(0);
        tab.reload(true);
        waitFor(() -> unpaid.getChildCount() > 0 && unpaid.getAdapter().getItem(0) != shown[0]);
        OrderInfo order = (OrderInfo) unpaid.getAdapter().getItem(0);
        // The server's remaining time is cancel_time minus current_time in seconds; e.g. 1800 less
        // 30 is 1770, and the screen must show at least 1766.
        long fromServer = Long.parseLong(order.cancel_time) - Long.parseLong(order.current_time);
        assertTrue(secondsLeft(unpaid) + " of " + fromServer, secondsLeft(unpaid) >= fromServer - 4);
    }

    /** The seconds to pay that the first row shows (去支付还剩00时29分58秒). */
    private static long secondsLeft(ListView list) {
        String text = ((TextView) list.getChildAt(0).findViewById(R.id.text_countdown)).getText().toString();
        // Each run of non-digits becomes one space, so "去支付还剩00时29分58秒" gives "00 29 58" and
        // 0·3600 + 29·60 + 58 = 1798 seconds.
        String[] hms = text.replaceAll("[^0-9]+", " ").trim().split(" ");
        return Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
    }

    @Test public void detailOffersTheActionsOfEachState() {
        // Expected labels for orders 1 to 5 in id order; none of these orders shows the pay area.
        String[] labels = {"已完成", "待评价", "订单已关闭", "确认收货", "取消订单"};
        for (int id = 1; id <= 5; id++) {
            B2BOrderDetailActivity detail = detail(id);
            assertEquals(View.GONE, detail.findViewById(R.id.layout_pay).getVisibility());
            assertEquals(labels[id - 1], text(detail, R.id.pay_state_label));
        }
        B2BOrderDetailActivity unpaid = detail(6);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.layout_pay).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.layout_pay_state).getVisibility());
        // For the unpaid order the pay state area is hidden and the cancel button carries the
        // cancel label.
        assertEquals("取消订单", text(unpaid, R.id.btn_cancel_order));
    }

    @Test public void unpaidCountdownClosesTheOrderAtZero() {
        B2BOrderDetailActivity detail = detail(6);
        // After one second of looper time the countdown still shows under 30 minutes left.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(text(detail, R.id.extra_text).startsWith("还剩2"));
        // Advancing 30 minutes runs the countdown past zero, which closes the order on screen.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.MINUTES);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_pay).getVisibility());
        assertEquals("交易关闭", text(detail, R.id.pay_state_label));
    }

    @Test public void cancelUnpaidOrderThenGiveTheReason() {
        B2BOrderDetailActivity detail = detail(6);
        detail.findViewById(R.id.btn_cancel_order).performClick();
        confirm();
        Intent[] next = new Intent[1];
        // Confirming the cancel both closes the order and starts the reason screen, whose intent
        // is used below.
        waitFor(() -> (next[0] = nextStarted(detail)) != null);
        assertEquals("订单已关闭", text(detail, R.id.pay_state_label));

        CancelOrderActivity cancel = launch(CancelOrderActivity.class, next[0]);
        ListView reasons = cancel.findViewById(R.id.lv_cancel_reason);
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 5);
        cancel.findViewById(R.id.tv_submit).performClick();
        // Submitting with no reason picked is refused with a toast and does not finish the screen.
        assertEquals("请选择取消原因后再提交", toast());
        // Picking item 4 shows the free-text field, which must be filled before submit.
        reasons.performItemClick(null, 4, 4);
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.et_cancel_res).getVisibility());
        type(cancel.getWindow().getDecorView(), R.id.et_cancel_res, "换了供应商");
        cancel.findViewById(R.id.tv_submit).performClick();
        waitFor(cancel::isFinishing);
        assertEquals("感谢你的反馈", toast());
    }

    @Test public void confirmReceiptThenEvaluate() {
        B2BOrderDetailActivity detail = detail(4);
        // For order 4 the state label is also the confirm-receipt button, and after confirming it
        // opens the evaluation screen.
        detail.findViewById(R.id.pay_state_label).performClick();
        confirm();
        waitFor(() -> "待评价".equals(text(detail, R.id.pay_state_label)));
        detail.findViewById(R.id.pay_state_label).performClick();
        Intent evaluate = nextStarted(detail);
        assertEquals(4, evaluate.getIntExtra("order_id", 0));

        B2BOrderEvaluteActivity rating = launch(B2BOrderEvaluteActivity.class, evaluate);
        ((RatingBar) rating.findViewById(R.id.rb_quality)).setRating(5);
        ((RatingBar) rating.findViewById(R.id.rb_status)).setRating(4);
        ((RatingBar) rating.findViewById(R.id.rb_speed)).setRating(3);
        type(rating.getWindow().getDecorView(), R.id.et_remark, "送货及时");
        rating.findViewById(R.id.btn_action).performClick();
        waitFor(rating::isFinishing);
        // the detail hears OrderEvaluteEvent
        assertEquals("已评价", text(detail, R.id.btn_cancel_order));
        // Once evaluated, the button is disabled so the order cannot be evaluated twice.
        assertTrue(!detail.findViewById(R.id.btn_cancel_order).isEnabled());
    }

    @Test public void deleteFinishedOrder() {
        B2BOrderDetailActivity detail = detail(1);
        // On the finished order 1 this button deletes the order, and the detail screen closes once
        // the delete succeeds.
        detail.findViewById(R.id.btn_confirm_receipt).performClick();
        confirm();
        waitFor(detail::isFinishing);
    }

    @Test public void buyAgainRefillsTheCartAndOpensTheCartTab() {
        B2BMainActivity start = launch(B2BMainActivity.class, main);
        // Waits until the supplier info is saved, so buy again has a store cart to fill.
        waitFor(() -> CartPrefs.loadSupplierInfo() != null);
        while (nextStarted(start) != null) { }
        B2BOrderDetailActivity detail = detail(3);
        // For the closed order 3 this view buys again, refilling the store's cart and asking for
        // the cart tab.
        detail.findViewById(R.id.pay_state_text).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(detail)) != null);
        List<Integer> cart = new ArrayList<>();
        for (B2BGoods g : CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList()) {
            cart.add(g.goods_id);
        }
        // The cart is printed in the failure message; only goods 20 and 21 are required, so other
        // goods may stay in the cart.
        assertTrue(cart.toString(), cart.contains(20) && cart.contains(21));

        B2BMainActivity home = launch(B2BMainActivity.class, next[0]);
        boolean cartShown = false;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Any visible CartFragment counts, whatever tag it was added under.
            cartShown |= f instanceof CartFragment && !f.isHidden();
        }
        assertTrue(cartShown);
    }

    @Test public void billListShowsFinishedOrders() {
        B2BBillListActivity bills = launch(B2BBillListActivity.class, null);
        ListView list = bills.findViewById(android.R.id.list);
        // The bill list holds the two finished orders, newest first, so order 2 comes before order
        // 1.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        OrderInfo newest = (OrderInfo) list.getAdapter().getItem(0);
        assertEquals(2, newest.order_id);
        assertEquals("订单号：" + newest.order_sn, ((TextView) row.findViewById(R.id.id_order_sn)).getText().toString());
    }

    @Test public void ordersWithoutSerialNumbersDifferByTheirIds() {
        // Neither order has order_sn set, so equals must tell them apart by order_id.
        OrderInfo first = new OrderInfo();
        OrderInfo second = new OrderInfo();
        first.order_id = 1;
        second.order_id = 2;
        assertFalse(first.equals(second));
    }

    private static B2BOrderDetailActivity detail(int orderId) {
        B2BOrderDetailActivity detail = launch(B2BOrderDetailActivity.class,
                new Intent().putExtra("order_id", orderId));
        waitFor(() -> text(detail, R.id.order_sn).length() > 0);
        return detail;
    }

    /** Presses OK on the confirm dialog the screen just opened. */
    private static void confirm() {
        // Running the main looper first lets the dialog be shown, so getLatestDialog returns it
        // and not an older one.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_positive_button).performClick();
    }

    /** CustomToast shows its text in a view of its own. */
    private static String toast() {
        return ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
