/*
 * Robolectric tests that drive the buyer's cart and checkout through the real screens. They cover
 * adding goods from the category tab, cart totals and the minimum-order hint, selecting, removing
 * and clearing lines, checkout refusals and buy-limit caps, and the orders the server records for
 * Alipay, offline, WeChat and bank payment. fillCart and fillCartFrom leave the main screen on its
 * cart page in the field main, which cartRow, text and checkout then read, so every cart test
 * fills the cart first. started reads the app's queue of started screens until it finds the wanted
 * class. call and order fetch server answers through ApiService, so the placed order is checked on
 * the server and not only on screen.
 */
package ddg.purchase.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelpay.PayResp;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.SupplierCart;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.OrderDetailResult;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.ui.activity.CMBPayActivity;
import ddg.purchase.b2b.ui.activity.SubmitAndPayActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.AppConfig;
import ddg.purchase.b2b.util.CartPrefs;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.wxpay.PayUtils;
import ddg.purchase.b2b.wxapi.WXPayEntryActivity;


import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart, checkout and payment, from the category tab to the submitted order. */
@Config(qualifiers = "h800dp")
public class CartJobsTest extends AppTestCase {
    /**
     * Set by fillCartFrom; cartRow, text and checkout read it, so they only work after the cart
     * has been filled.
     */
    private B2BMainActivity main;

    /** A fresh process: no cart, category choice or event subscribers left from an earlier test. */
    @Before public void noCategoryChosen() {
        // The field is static, so without this reset it would keep the category chosen by the
        // previous test run in the same process.
        AppConfig.selectedGoodClass = 0;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so the work a click posts (list refresh,
        // total text, dialogs) is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and fills the cart from the category tab's first goods (goods 1 at ¥28.80, ...). */
    private void fillCart(int... timesPerRow) {
        // Child 0 is the category the tab opens on, so fillCartFrom skips the child click.
        fillCartFrom(0, timesPerRow);
    }

    /** Logs in, opens the child category and taps each goods row's stepper the given times. */
    private void fillCartFrom(int child, int... timesPerRow) {
        // showPage(1) opens the category tab, and the wait holds until a goods row with its add
        // icon has been rendered.
        main = launch(B2BMainActivity.class, loginAsBuyer());
        main.showPage(1, null);
        waitFor(() -> main.findViewById(R.id.icon_empty_stock) != null);
        // For another child, the wait holds until the first goods name is no longer 怡宝纯净水 (the
        // first goods of child 0), which shows the list has reloaded for the new child.
        if (child > 0) {
            ListView children = main.findViewById(R.id.double_list_view);
            children.performItemClick(children.getChildAt(child), child, 0);
            waitFor(() -> !"怡宝纯净水".equals(((TextView) main.findViewById(R.id.text_goods_name)).getText().toString()));
        }
        // Each row's first tap uses its add icon, which puts one into the cart, and every later
        // tap uses the stepper's plus. For example, fillCart(4, 1) gives row 0 one add and three
        // plus taps (4) and row 1 one add. A count of 0 leaves a row untouched.
        for (int i = 0; i < timesPerRow.length; i++) {
            View row = row(main.findViewById(R.id.icon_empty_stock), i);
            for (int n = 0; n < timesPerRow[i]; n++) {
                if (n == 0) {
                    row.findViewById(R.id.icon_empty_stock).performClick();
                } else {
                    step(row.findViewById(R.id.view_goods_amount), true);
                }
            }
        }
        // Switches to the cart page so that the cart helpers find its views, then idles so the
        // cart list is rendered.
        main.showPage(2, null);
        idle();
    }

    /** The index-th row of the list that holds the view. */
    private static View row(View inList, int index) {
        // Climbs parents from the given view until its parent is a ListView, so the view must sit
        // inside one. getChildAt then counts only the rows the list has rendered.
        while (!(inList.getParent() instanceof ListView)) {
            inList = (View) inList.getParent();
        }
        return ((ListView) inList.getParent()).getChildAt(index);
    }

    /** Taps the stepper's + or −. */
    private static void step(View amountView, boolean plus) {
        ((ViewGroup) amountView).getChildAt(plus ? 2 : 0).performClick();
        // Idles so the stepper's change has reached the cart and its total text.
        idle();
    }

    private View cartRow(int index) {
        // Rows are counted in the cart list's rendered order, which is the cart's own order and
        // not the order of the taps.
        return ((ListView) main.findViewById(R.id.b2b_cart_list)).getChildAt(index);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static List<B2BGoods> cart() {
        // Reads the model of the logged-in store from the CartManager singleton, so assertions
        // check what the cart holds rather than what the screen shows.
        return CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
    }

    /** Answers the open confirm dialog with 确定. */
    private static void confirm() {
        // The first idle lets the click's posted work open the dialog. ShadowDialog only sees it
        // after that.
        idle();
        // The dialog's 确定 button carries the negative-button id; the assertion makes sure the
        // wrong answer is never clicked.
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_negative_button);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        idle();
    }

    /** The next screen of the given kind that the app started. */
    private static Intent started(Class<?> screen) {
        // A one-element array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // getNextStartedActivity removes each intent as it is read, so screens of other
            // classes started earlier are dropped here and a later started call will not see them.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            // False when the queue is empty, so waitFor keeps polling until the screen is started.
            return false;
        });
        return found[0];
    }

    /** Checks the cart out; the checkout screen. */
    private SubmitAndPayActivity checkout() {
        main.findViewById(R.id.b2b_cart_checkout).performClick();
        // Robolectric only records the checkout's intent, so the screen is created here by
        // launching that intent.
        SubmitAndPayActivity submit = launch(SubmitAndPayActivity.class, started(SubmitAndPayActivity.class));
        idle();
        return submit;
    }

    /** Submits the order; the id of the order the app then opens. */
    private static int submit(SubmitAndPayActivity submit) {
        submit.findViewById(R.id.pay).performClick();
        // The order id comes from the detail screen's intent; it is 0 when the extra is absent.
        return started(B2BOrderDetailActivity.class).getIntExtra("order_id", 0);
    }

    /** Sends a request through the app's ApiService; the answer. */
    private static byte[] call(Consumer<ApiCallback> request) {
        // Only onSuccess stores the body, so the wait ends only once a successful answer has
        // arrived.
        byte[][] body = new byte[1][];
        request.accept(new ApiCallback() {
            @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                body[0] = responseBody;
            }
        });
        waitFor(() -> body[0] != null);
        return body[0];
    }

    private static OrderDetailResult.DataBean order(int orderId) {
        // Parses the order-detail JSON into OrderDetailResult and returns its data part.
        return JsonParser.getInstance().parse(call(cb -> ApiService.getOrderDetail(orderId, cb)), OrderDetailResult.class).data;
    }

    /** Chooses an online pay type in the checkout's pay type dialog. */
    private static void choosePayType(SubmitAndPayActivity submit, int option) {
        // Opens the pay type dialog, then clicks the option with the given id inside the newest
        // dialog.
        submit.findViewById(R.id.layout_pay_type).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        idle();
    }

    @Test public void fillCartFromCategoryUntilMinimumAmount() {
        // Two of goods 1 at ¥28.80 make ¥57.60; the hint's ¥42.4 is what is still missing to
        // ¥100.00, so checkout stays off.
        fillCart(2);
        assertEquals(2, cart().get(0).goods_num);
        assertEquals("合计：¥57.60", text(R.id.b2b_cart_total_price));
        assertEquals("还差¥42.4起送", text(R.id.b2b_cart_price_hint));
        assertFalse(main.findViewById(R.id.b2b_cart_checkout).isEnabled());

        // Two more taps give 4 × ¥28.80 = ¥115.20, which is above ¥100, so the hint hides and
        // checkout turns on.
        step(cartRow(0).findViewById(R.id.item_quantity_view), true);
        step(cartRow(0).findViewById(R.id.item_quantity_view), true);
        assertEquals(4, cart().get(0).goods_num);
        assertEquals("合计：¥115.20", text(R.id.b2b_cart_total_price));
        assertFalse(main.findViewById(R.id.b2b_cart_price_hint).isShown());
        assertTrue(main.findViewById(R.id.b2b_cart_checkout).isEnabled());
    }

    @Test public void pushedGoodsWithoutPromotionListsShowInTheCart() {
        main = launch(B2BMainActivity.class, loginAsBuyer());
        // Waits until the login has stored the supplier info before the push arrives.
        waitFor(() -> CartPrefs.loadSupplierInfo() != null);
        // a smart-supply push whose goods have no full-reduce or full-plus promotion
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":{\"message_type\":\"smart_supply\",\"message_data\":"
                        + "{\"extend_order_goods\":[{\"goods_id\":5,\"goods_name\":\"可口可乐\",\"goods_unit\":\"箱\","
                        + "\"goods_num\":3,\"goods_price\":52.0,\"buy_limit\":\"0\"}]}}}"));
        // Opening the notification makes the app start its main screen; launching that intent
        // shows the cart built from the push.
        launch(B2BMainActivity.class, started(B2BMainActivity.class));
        assertEquals("可口可乐", ((TextView) cartRow(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.GONE, cartRow(0).findViewById(R.id.promo_divider).getVisibility());
    }

    @Test public void selectLinesAndRemoveOneAtZeroAfterConfirm() {
        // 4 × ¥28.80 = ¥115.20 plus one at the special ¥27.50 gives ¥142.70.
        fillCart(4, 1);
        // the second goods (¥30, special ¥27.50) went in before the first
        assertEquals("合计：¥142.70", text(R.id.b2b_cart_total_price));
        // Row 1 holds goods 1, so deselecting it leaves only ¥27.50. That is under the minimum, so
        // checkout turns off.
        cartRow(1).findViewById(R.id.select_toggle_btn).performClick();
        assertEquals("合计：¥27.50", text(R.id.b2b_cart_total_price));
        assertFalse(main.findViewById(R.id.b2b_cart_checkout).isEnabled());
        main.findViewById(R.id.b2b_cart_select_all).performClick();
        assertEquals("合计：¥142.70", text(R.id.b2b_cart_total_price));

        // Row 0 holds the special goods with a count of 1. Its minus would bring the count to
        // zero, so the app asks for confirmation before removing the line.
        step(cartRow(0).findViewById(R.id.item_quantity_view), false);
        confirm();
        assertEquals(1, cart().size());
        assertEquals(1, cart().get(0).goods_id);
        assertEquals("合计：¥115.20", text(R.id.b2b_cart_total_price));
    }

    @Test public void checkoutOpenedWithoutACartCannotPay() {
        // An empty intent gives the checkout no cart; even after switching to offline payment, pay
        // must stay off.
        SubmitAndPayActivity submit = launch(SubmitAndPayActivity.class, new Intent());
        submit.findViewById(R.id.layout_pay_type).performClick();
        submit.findViewById(R.id.tab_offline).performClick();
        assertFalse(submit.findViewById(R.id.pay).isEnabled());
    }

    @Test public void clearCartAfterConfirm() {
        fillCart(2, 1);
        // The title bar's right action clears the cart after confirmation.
        main.findViewById(R.id.page_title_right).performClick();
        confirm();
        assertTrue(main.findViewById(R.id.b2b_cart_empty).isShown());
        assertEquals(0, CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getTotalCount());
    }

    @Test public void changedCountStaysWithinStockAndLimitAndUpdatesTheTotal() {
        // A cart for store 3 made straight through CartManager, with no screens involved.
        SupplierEntity supplier = new SupplierEntity();
        supplier.sid = 3;
        SupplierCart cart = CartManager.getInstance().getCart(supplier);
        B2BGoods goods = new B2BGoods();
        goods.goods_id = 1;
        goods.goods_price = 10;
        goods.goods_storage = 5;
        goods.buy_limit = "";
        goods.goods_num = 2;
        // goods with no purchase limit
        cart.changeGoodsNum(goods);
        // Empty buy_limit means no cap: 2 × ¥10 = ¥20.
        assertEquals(20f, cart.getCartInfo().money_goods, 0.001f);
        // the same goods asked for 8 with stock 5 and limit 10
        B2BGoods more = new B2BGoods();
        more.goods_id = 1;
        more.goods_price = 10;
        more.goods_storage = 5;
        more.buy_limit = "10";
        more.goods_num = 8;
        // Same goods_id, so this replaces the line's count. 8 is capped by the stock of 5 before
        // the limit of 10 is reached, so the line holds 5 for ¥50.
        cart.changeGoodsNum(more);
        assertEquals(5, cart.getTotalCount());
        assertEquals(50f, cart.getCartInfo().money_goods, 0.001f);
    }

    @Test public void checkoutRefusesPartlyUnbuyableCart() {
        fillCart(4, 1);
        // another order takes the rest of the first goods' stock meanwhile
        call(cb -> ApiService.buyerBuyStep2("[{\"goods_id\":1,\"goods_num\":300}]", 3, "", cb));
        // Clears earlier toasts, so the wait below only ends on the toast from this click.
        ShadowToast.reset();
        main.findViewById(R.id.b2b_cart_checkout).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("部分商品暂不可购买，请调整后再结算",
                ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString());
        // Refusing checkout keeps both lines in the cart.
        assertEquals(2, cart().size());
    }

    @Test public void checkoutCapsALineAtWhatTheBuyLimitLeaves() {
        // 雪碧: buy limit 5, this buyer has bought 2
        fillCartFrom(1, 0, 0, 6);
        assertEquals(5, cart().get(0).goods_num);
        SubmitAndPayActivity submit = checkout();
        // The limit of 5 minus the 2 already bought leaves 3, and checkout lowers the cart line to
        // that number.
        assertEquals("已订3件", ((TextView) submit.findViewById(R.id.tv_tag_order_until)).getText().toString());
        assertEquals(3, cart().get(0).goods_num);
        assertEquals(3, order(submit(submit)).extend_order_goods.get(0).goods_num);
    }

    @Test public void onlineOrderByAlipayStaysUnpaidAndLeavesTheCart() {
        fillCart(4, 1);
        SubmitAndPayActivity submit = checkout();
        // Online payment keeps the special price: ¥142.7. The discount ¥2.5 is ¥30 − ¥27.50.
        assertEquals("¥142.7", ((TextView) submit.findViewById(R.id.price)).getText().toString());
        assertEquals("- ¥2.5", ((TextView) submit.findViewById(R.id.tv_discount)).getText().toString());
        OrderDetailResult.DataBean order = order(submit(submit));
        // Online orders are placed with state 10 and stay there until paid; the cart is emptied
        // anyway.
        assertEquals(10, order.order.order_state);
        assertEquals(142.7f, order.order.order_amount, 0.001f);
        assertEquals(2, order.extend_order_goods.size());
        assertTrue(cart().isEmpty());
    }

    @Test public void offlineOrderWithoutOfflineDiscountPaysFullPrice() {
        fillCart(4, 1);
        SubmitAndPayActivity submit = checkout();
        submit.findViewById(R.id.tab_offline).performClick();
        // this buyer has no offline discount (is_offline_discount 0): the special price is dropped
        assertEquals("¥145.2", ((TextView) submit.findViewById(R.id.price)).getText().toString());
        assertFalse(submit.findViewById(R.id.layout_discount).isShown());
        OrderDetailResult.DataBean order = order(submit(submit));
        // The offline order gets state 20, unlike the online orders' 10.
        assertEquals(20, order.order.order_state);
        assertEquals(145.2f, order.order.order_amount, 0.001f);
        assertTrue(cart().isEmpty());
    }

    @Test public void weChatPayCancelledLeavesTheOrderUnpaid() {
        // Four of goods 1 make ¥115.20, enough for checkout with a single line.
        fillCart(4);
        SubmitAndPayActivity submit = checkout();
        choosePayType(submit, R.id.pay_by_weixin);
        submit.findViewById(R.id.pay).performClick();
        // the order is placed and WeChat is asked to pay it
        waitFor(() -> cart().isEmpty() && PayUtils.getInstance(submit).getWXPayOrderItem() != null);
        // WeChat answers the app's pay entry: the user cancelled
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        // WeChat's error code for a user cancel.
        resp.errCode = -2;
        entry.onResp(resp);
        // The pay entry closes itself, and the app opens the order detail, where the order is
        // still state 10.
        assertTrue(entry.isFinishing());
        assertEquals(10, order(started(B2BOrderDetailActivity.class).getIntExtra("order_id", 0)).order.order_state);
    }

    @Test public void bankPageLeftWithoutPayingLeadsToTheUnpaidOrder() {
        leaveBankPage(CMBPayActivity::onBackPressed);
    }

    @Test public void bankPageClosedFromItsHeaderLeadsToTheUnpaidOrder() {
        leaveBankPage(page -> page.findViewById(R.id.top_bar_back_button).performClick());
    }

    /** Pays by bank and leaves the bank page the given way: the checkout opens the unpaid order. */
    private void leaveBankPage(Consumer<CMBPayActivity> leave) {
        // The same cart as the WeChat case, so only the pay type and the way of leaving differ.
        fillCart(4);
        SubmitAndPayActivity submit = checkout();
        choosePayType(submit, R.id.pay_by_merchants_bank);
        submit.findViewById(R.id.pay).performClick();
        Intent bank = started(CMBPayActivity.class);
        // The bank page is given the server's buyer payment URL to load.
        assertTrue(bank.getStringExtra("EXTRA_URL").contains("act=buyer_payment&op=pay"));
        CMBPayActivity page = launch(CMBPayActivity.class, bank);
        leave.accept(page);
        // Leaving either way finishes the bank page and opens the order detail of the still unpaid
        // order.
        assertTrue(page.isFinishing());
        assertEquals(10, order(started(B2BOrderDetailActivity.class).getIntExtra("order_id", 0)).order.order_state);
    }
}
