/*
 * Robolectric tests for browsing and buying goods outside the cart page. They cover category
 * paging and child switching, home search with hot words and history, the goods detail's stepper
 * and favourite, an out-of-stock detail with its call button, favourites, the warehouse, the
 * supplier list with separate carts per supplier, market search with its own cart, and supplier
 * search. list waits until an adapter reports an exact item count, so it also serves as the wait
 * for loading and paging. tapRow clicks a row and returns the intent of the screen it started,
 * which a test then launches itself to go on. Cart checks read CartManager by store id, 1 or 2.
 */
package ddg.purchase.b2b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.activity.B2BGoodsDetailActivity;
import ddg.purchase.b2b.ui.activity.B2BGoodsListActivity;
import ddg.purchase.b2b.ui.activity.B2BGoodsSearchActivity;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.B2BMarketSearchActivity;
import ddg.purchase.b2b.ui.activity.B2BMySupplierListActivity;
import ddg.purchase.b2b.ui.activity.B2BSupplierSearchActivity;
import ddg.purchase.b2b.ui.activity.MyCollectionActivity;
import ddg.purchase.b2b.ui.activity.MyWarehouseActivity;
import ddg.purchase.b2b.ui.widget.AmountView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Categories, search, goods detail, favourites, warehouse, suppliers, market search. */
public class GoodsJobsTest extends AppTestCase {

    /** Logs in and opens the main screen on the given tab. */
    private static B2BMainActivity mainTab(int tab) {
        // The tests use tab 0 for the home bar, 1 for categories and 3 for the mine tab.
        B2BMainActivity main = launch(B2BMainActivity.class, loginAsBuyer());
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(tab).performClick();
        return main;
    }

    /** The list or grid with the id inside the given container, once it shows count items. */
    private static AbsListView list(Activity activity, int container, int id, int count) {
        AbsListView[] list = new AbsListView[1];
        // The container is checked first because the list's fragment may not be attached yet. The
        // count must match exactly, so a list that already holds more items never satisfies the
        // wait.
        waitFor(() -> activity.findViewById(container) != null
                && (list[0] = activity.findViewById(container).findViewById(id)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getCount() == count);
        return list[0];
    }

    private static String name(AbsListView list, int position) {
        // The cast needs an adapter of goods, so this is not used on supplier lists.
        return ((B2BGoods) list.getAdapter().getItem(position)).goods_name;
    }

    /** The screen the tap on the row opened. */
    private static Intent tapRow(Activity activity, AbsListView list, int position) {
        // getView builds a fresh row from the adapter, so positions the list has not rendered work
        // too. Rows with their own click listener are clicked directly; otherwise the list's item
        // click runs, with the position also passed as the id.
        View row = list.getAdapter().getView(position, null, list);
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, position, position);
        }
        // Returns the next screen the activity started, which the caller then checks or launches.
        return nextStarted(activity);
    }

    private static void search(Activity activity, int input, int button, String word) {
        ((EditText) activity.findViewById(input)).setText(word);
        // The search button reads the text set just before it.
        activity.findViewById(button).performClick();
    }

    private static String texts(ViewGroup group) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Children are joined with commas in their order, such as "青岛啤酒经典,可乐". Every child
            // must be a TextView.
            out.append(i > 0 ? "," : "").append(((TextView) group.getChildAt(i)).getText());
        }
        return out.toString();
    }

    /** Logs in, and from the main screen opens the detail as a goods row does. */
    private static Activity detail(int goodsId, String name) {
        // The main screen is launched first so the buyer is logged in and the store set before the
        // detail loads supplier 1's goods.
        launch(B2BMainActivity.class, loginAsBuyer());
        Activity detail = launch(B2BGoodsDetailActivity.class, new Intent(MyApplication.getInstance(),
                B2BGoodsDetailActivity.class).putExtra("sid", 1).putExtra("goods_id", goodsId));
        // The goods name showing means the detail has loaded.
        waitFor(() -> name.contentEquals(((TextView) detail.findViewById(R.id.goods_name)).getText()));
        return detail;
    }

    @Test public void categoryTabPagesGoodsOfTheFirstChildAndSwitchesChildren() {
        B2BMainActivity main = mainTab(1);
        // Category 饮用水 has three children.
        AbsListView children = list(main, R.id.container, R.id.double_list_view, 3);
        // 12 goods of 饮用水: a page of 10, the next 2 once the list is scrolled to its end
        AbsListView goods = list(main, R.id.good_list, android.R.id.list, 10);
        // Selecting the last of the 10 rows scrolls to the list's end, which loads the next page
        // of 2.
        goods.setSelection(9);
        list(main, R.id.good_list, android.R.id.list, 12);
        // The view may be null here, since only the position matters; position 1 is the second
        // child, which has 4 goods.
        children.performItemClick(null, 1, 1);
        goods = list(main, R.id.good_list, android.R.id.list, 4);
        assertEquals("可口可乐", name(goods, 0));
        assertEquals(B2BGoodsDetailActivity.class.getName(), tapRow(main, goods, 2).getComponent().getClassName());
        // the second tab 粮油调味 shows its own children and the goods of the first
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.double_nav_scrollview)).getChildAt(0)).getChildAt(1).performClick();
        list(main, R.id.container, R.id.double_list_view, 3);
        assertEquals("金龙鱼东北大米", name(list(main, R.id.good_list, android.R.id.list, 2), 0));
    }

    @Test public void searchFromTheHomeBarShowsMatchesAndKeepsHistoryNewestFirst() {
        B2BMainActivity main = mainTab(0);
        waitFor(() -> main.findViewById(R.id.tv_btn_search) != null);
        main.findViewById(R.id.tv_btn_search).performClick();
        Intent intent = nextStarted(main);
        assertEquals(B2BGoodsSearchActivity.class.getName(), intent.getComponent().getClassName());
        B2BGoodsSearchActivity screen = launch(B2BGoodsSearchActivity.class, intent);
        ViewGroup hot = screen.findViewById(R.id.model_popular_content_grid);
        // The hot words load after the screen opens; 5 are expected.
        waitFor(() -> hot.getChildCount() == 5);
        search(screen, R.id.searchInput, R.id.searchButton, "可乐");
        AbsListView results = list(screen, R.id.fragment_container, android.R.id.list, 2);
        assertEquals("可口可乐", name(results, 0));
        assertEquals("百事可乐", name(results, 1));
        Intent detail = tapRow(screen, results, 1);
        // The second result, 百事可乐, opens the detail of goods 6.
        assertEquals(6, detail.getIntExtra("goods_id", 0));
        // a hot word searches too; the history lists the newest search first
        screen.findViewById(R.id.clearButton).performClick();
        // The third hot word fills the input and runs its search, which also goes into the
        // history.
        hot.getChildAt(2).performClick();
        assertEquals("青岛啤酒经典", ((EditText) screen.findViewById(R.id.searchInput)).getText().toString());
        assertEquals("青岛啤酒经典,可乐", texts(screen.findViewById(R.id.model_history_grid)));
        screen.findViewById(R.id.model_clear_history_hyperlink).performClick();
        // Clearing the history hides its label.
        assertFalse(screen.findViewById(R.id.model_search_history_label).isShown());
    }

    @Test public void goodsDetailStepsUpToTheBuyLimitAndTogglesFavourite() {
        // 雪碧: limit 5 a buyer, 40 in stock, not yet a favourite
        Activity detail = detail(7, "雪碧");
        AmountView amount = detail.findViewById(R.id.amount);
        // The stepper shows only once the goods is in the cart.
        assertFalse(amount.isShown());
        detail.findViewById(R.id.add_cart_button).performClick();
        assertTrue(amount.isShown());
        // Six plus taps, but the count stops at the limit of 5, both in the stepper and in store
        // 1's cart.
        for (int i = 0; i < 6; i++) {
            amount.getChildAt(2).performClick();
        }
        assertEquals("5", amount.amountInput.getText().toString());
        assertEquals(5, CartManager.getInstance().getCart(1).getGoodsList().get(0).goods_num);

        TextView favourite = detail.findViewById(R.id.favorite);
        assertFalse(favourite.isSelected());
        favourite.performClick();
        waitFor(favourite::isSelected);
        // Favouriting adds 雪碧 in front of the three favourites already there.
        assertEquals("雪碧", name(list(launch(MyCollectionActivity.class, null), R.id.fragment_layout, android.R.id.list, 4), 0));
        // Back closes the favourites screen before the favourite is tapped again.
        back();
        favourite.performClick();
        waitFor(() -> !favourite.isSelected());
        // Unfavouriting brings the list back to three.
        list(launch(MyCollectionActivity.class, null), R.id.fragment_layout, android.R.id.list, 3);
        // back through the detail to the main screen
        back();
        back();
    }

    @Test public void goodsOutOfStockKeepsTheAddButtonAndTheSupplierCanBeCalled() {
        Activity detail = detail(4, "景田桶装水");
        detail.findViewById(R.id.add_cart_button).performClick();
        // Out of stock: the add button stays in place of a stepper and the cart stays empty.
        assertTrue(detail.findViewById(R.id.add_cart_button).isShown());
        assertTrue(CartManager.getInstance().getCart(1).getGoodsList().isEmpty());
        // calling the supplier asks first
        detail.findViewById(R.id.shop_call).performClick();
        // Idles so the confirm dialog exists before its positive button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_positive_button).performClick();
        // The started intent is a direct call rather than a dialer.
        assertEquals(Intent.ACTION_CALL, nextStarted(detail).getAction());
    }

    @Test public void favouritesFromTheMineTabAddToTheCartAndOpenDetails() {
        B2BMainActivity main = mainTab(3);
        waitFor(() -> main.findViewById(R.id.tv_collection) != null);
        main.findViewById(R.id.tv_collection).performClick();
        Intent intent = nextStarted(main);
        assertEquals(MyCollectionActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = launch(MyCollectionActivity.class, intent);
        AbsListView grid = list(screen, R.id.fragment_layout, android.R.id.list, 3);
        assertEquals("鲁花5S压榨花生油", name(grid, 0));
        // The grid row's cart button adds one, so store 1's cart holds a count of 1.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.cart_goods_button).performClick();
        assertEquals(1, CartManager.getInstance().getCart(1).getGoodsList().get(0).goods_num);
        // Tapping the first favourite opens goods 14.
        assertEquals(14, tapRow(screen, grid, 0).getIntExtra("goods_id", 0));
    }

    @Test public void warehouseFromTheMineTabShowsTheSupplierAndItsGoods() {
        B2BMainActivity main = mainTab(3);
        waitFor(() -> main.findViewById(R.id.tv_product_warehouse) != null);
        main.findViewById(R.id.tv_product_warehouse).performClick();
        Intent intent = nextStarted(main);
        assertEquals(MyWarehouseActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = launch(MyWarehouseActivity.class, intent);
        // The warehouse grid waits for all 32 goods of supplier 1.
        AbsListView grid = list(screen, R.id.fragment_layout, R.id.goods_grid, 32);
        assertEquals("鲜达食品供应链", ((TextView) screen.findViewById(R.id.supplier_name)).getText().toString());
        assertEquals(1, tapRow(screen, grid, 0).getIntExtra("goods_id", 0));
    }

    @Test public void supplierListOpensTheGoodsOfTheTappedSupplier() {
        loginAsBuyer();
        Activity screen = launch(B2BMySupplierListActivity.class, null);
        // The supplier list is the activity's own content, holding three suppliers.
        AbsListView list = list(screen, android.R.id.content, android.R.id.list, 3);
        Intent intent = tapRow(screen, list, 1);
        assertEquals(B2BGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped supplier's entity is passed to the goods screen as a serializable extra.
        assertEquals("惠民粮油批发", ((SupplierEntity) intent.getSerializableExtra("supplierEntity")).s_name);
        // each supplier's row shows its own categories and goods, and opens them for that supplier
        Activity goods = launch(B2BGoodsListActivity.class, intent);
        list(goods, R.id.container, R.id.double_list_view, 2);
        AbsListView rows = list(goods, R.id.good_list, android.R.id.list, 2);
        assertEquals("五常稻花香大米", name(rows, 0));
        // The detail is opened for this supplier, sid 2, not for the logged-in store.
        assertEquals(2, tapRow(goods, rows, 0).getIntExtra("sid", 0));
        // its plus fills that supplier's cart
        int savedStore = CartManager.getInstance().getCart(1).getTotalCount();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.icon_empty_stock).performClick();
        assertEquals(1, CartManager.getInstance().getCart(2).getTotalCount());
        assertEquals(savedStore, CartManager.getInstance().getCart(1).getTotalCount());
        back();
        // The first supplier's screen shows its own three children and its first page of 10 goods.
        Activity first = launch(B2BGoodsListActivity.class, tapRow(screen, list, 0));
        list(first, R.id.container, R.id.double_list_view, 3);
        assertEquals("怡宝纯净水", name(list(first, R.id.good_list, android.R.id.list, 10), 0));
    }

    @Test public void marketSearchFillsItsCartFromTheResults() {
        loginAsBuyer();
        SupplierEntity supplier = new SupplierEntity();
        supplier.sid = 1;
        B2BMarketSearchActivity screen = launch(B2BMarketSearchActivity.class,
                new Intent().putExtra("supplierEntity", supplier));
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.model_popular_content_grid)).getChildCount() == 5);
        search(screen, R.id.search_input, R.id.search, "啤酒");
        // The three results for 啤酒 come from supplier 1, whose entity was passed in the intent.
        AbsListView results = list(screen, R.id.content, android.R.id.list, 3);
        results.getAdapter().getView(0, null, results).findViewById(R.id.lv_increase).performClick();
        TextView count = screen.findViewById(R.id.count);
        // The count at the bottom shows 1 once the add has reached the cart.
        waitFor(() -> "1".contentEquals(count.getText()));
        // the expanded cart lists the goods; its minus takes it out again
        screen.findViewById(R.id.icon_expand).performClick();
        AbsListView cart = list(screen, R.id.cart, R.id.goods_list, 1);
        // Its count was 1, so minus empties store 1's cart.
        cart.getAdapter().getView(0, null, cart).findViewById(R.id.minus).performClick();
        assertTrue(CartManager.getInstance().getCart(1).getGoodsList().isEmpty());
        // the title bar's back closes the screen
        screen.findViewById(R.id.back).performClick();
        // Back finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test public void supplierSearchListsSuppliersWhoseNameHasTheWord() {
        loginAsBuyer();
        B2BSupplierSearchActivity screen = launch(B2BSupplierSearchActivity.class, null);
        search(screen, R.id.search_input, R.id.search, "粮油");
        AbsListView list = list(screen, R.id.content, android.R.id.list, 1);
        assertEquals("惠民粮油批发", ((SupplierEntity) list.getAdapter().getItem(0)).s_name);
        // The search word goes into the history.
        assertEquals("粮油", texts(screen.findViewById(R.id.model_history_grid)));
        // a new search replaces the results
        search(screen, R.id.search_input, R.id.search, "鲜达");
        // The old one-item result would already satisfy list(), so the wait also checks the name
        // to be sure the second search's result has replaced it.
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.content)).getChildCount() == 1 && "鲜达食品供应链".equals(
                ((SupplierEntity) list(screen, R.id.content, android.R.id.list, 1).getAdapter().getItem(0)).s_name));
        // the title bar's back closes the screen
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
