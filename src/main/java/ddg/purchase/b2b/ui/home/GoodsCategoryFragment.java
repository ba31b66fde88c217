/*
 * Shows a supplier's goods by category: a horizontal row of top-level tabs, a list of child
 * categories, and a child GoodsListFragment listing goods for the chosen child. onCreate fixes the
 * supplier, and loadCategories runs from onActivityCreated and again each time the page becomes
 * visible, handing this fragment to a CategoryCallback. showCategoryTabs picks the tab matching
 * selectedCategoryId, which setUserVisibleHint copies from AppConfig.selectedGoodClass and
 * onDestroy resets to 0. A tab with children reveals the child list and selects its first child,
 * which retargets and reloads the goods list.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.DoubleCategoryEntity;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.adapter.ChildCategoryAdapter;
import ddg.purchase.b2b.ui.widget.CustomerHorizonScrollview;
import ddg.purchase.b2b.ui.widget.SelectItemView;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.AppConfig;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public final class GoodsCategoryFragment extends BaseFragment implements CartItemListener {
    /**
     * Width of the child list in pixels, written by ViewWidthTask; while it is not positive, each
     * onResume posts the measurement again.
     */
    int scrollWidth;
    /**
     * Views found in onViewCreated and also read by the helper listeners and ViewWidthTask; they
     * are null before the view exists.
     */
    CategoryViewHolder holder = new CategoryViewHolder();
    /**
     * Non-null after onCreate; its sid decides whether cart taps go through B2BMainActivity or the
     * supplier's own cart.
     */
    SupplierEntity supplier;

    private ChildCategoryAdapter categoryAdapter;
    private GoodsListFragment goodsFragment;

    List<DoubleCategoryEntity.DataBean> categories = new ArrayList<>();
    /**
     * gc_id of the tab to select; 0 means none chosen yet.
     */
    int selectedCategoryId = 0;

    public static GoodsCategoryFragment newInstance() {
        return new GoodsCategoryFragment();
    }

    /**
     * Highlights the child at index; only when the adapter has an item there is the goods list
     * pointed at its gc_id and reloaded.
     */
    final void selectCategory(int index) {
        categoryAdapter.setSelectedPosition(index);
        final DoubleCategoryEntity.DataBean.ChildrenBean item = categoryAdapter.getItem(index);
        if (item != null) {
            goodsFragment.setCategoryId(item.gc_id);
            goodsFragment.reload(true);
        }
    }

    /**
     * Either fills the child list from categories[index] and selects its first child, or hides the
     * list; the divider always takes the opposite visibility.
     */
    final void showCategoryChildren(boolean visible, int index) {
        if (visible) {
            categoryAdapter.clear();
            categoryAdapter.setItems(categories.get(index).children);
            holder.container.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.GONE);
            selectCategory(0);
        } else {
            holder.container.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    private void loadCategories() {
        ApiService.getCategories(supplier.sid, new CategoryCallback(this));
    }

    // Rebuilds the top-level category tabs and selects the current category.
    void showCategoryTabs() {
        holder.scrollView.clearItems();
        // Falls back to the first category's id, so categories must hold at least one entry when
        // this runs.
        if (selectedCategoryId == 0) {
            selectedCategoryId = categories.get(0).gc_id;
        }
        for (int i = 0; i < categories.size(); i++) {
            SelectItemView view = (SelectItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_select_view, null);
            view.setTitle(categories.get(i).gc_name);
            view.setOnClickListener(new CategorySelectListener(this));
            view.setTag(R.id.tag_position, Integer.valueOf(i));
            holder.scrollView.addItem(view);
        }
        // Second pass selects the tab whose gc_id matches. For example, ids 5, 8, 9 with
        // selectedCategoryId 8 select tab 1. If none match, no tab is selected.
        for (int i = 0; i < categories.size(); i++) {
            if (selectedCategoryId == categories.get(i).gc_id) {
                holder.scrollView.selectItem(i);
                showCategoryChildren(categories.get(i).children != null && !categories.get(i).children.isEmpty(), i);
            }
        }
    }

    /**
     * Own-store goods (supplier.sid equal to the saved store id) go through B2BMainActivity with
     * the tapped view. Other suppliers' goods change that supplier's cart by +1 or -1. A null
     * goods does nothing.
     */
    @Override public void onGoodsClick(B2BGoods goods, boolean isAdd, View view) {
        if(goods != null && supplier.sid == SharedPrefs.getStoreId())
            B2BMainActivity.addGoodsToCart(goods, isAdd, view);
        else if(goods != null)
            CartManager.getInstance().getCart(supplier).addGoods(goods, isAdd ? 1 : -1);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCategories();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The supplier handed on in the "supplierEntity" argument, else (the category tab) the saved
        // store.
        supplier = getArguments() == null ? null : (SupplierEntity) getArguments().getSerializable("supplierEntity");
        // With no argument, a new SupplierEntity carrying only the saved store id is used, so
        // later code can rely on supplier being non-null.
        if (supplier == null) {
            supplier = new SupplierEntity();
            supplier.sid = SharedPrefs.getStoreId();
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // With 0 stored, the next visible page falls back to the first category.
        AppConfig.selectedGoodClass = 0;
    }

    public void onEventMainThread(CartChangedEvent event) {
        LogUtil.logWarning(logTag(), "CartChangedEvent");
    }

    @Override public void onResume() {
        super.onResume();
        // Measures 300 ms after resume to give the list time for layout.
        if (scrollWidth <= 0) {
            holder.listView.postDelayed(new ViewWidthTask(this), 300);
        }
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder.icon = (ImageView) findView(R.id.integration_icon);
        holder.titleText = (TextView) findView(R.id.integration_title);
        holder.divider = findView(R.id.clickable_view);
        holder.scrollView = (CustomerHorizonScrollview) findView(R.id.double_nav_scrollview);
        holder.listView = (ListView) findView(R.id.double_list_view);
        holder.container = (ViewGroup) findView(R.id.container);
        holder.searchText = (TextView) findView(R.id.hot_search_word);
        holder.container.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        holder.icon.setImageResource(R.drawable.icon_more_goods);
        holder.titleText.setText(getString(R.string.more_category));
        categoryAdapter = new ChildCategoryAdapter();
        holder.listView.setAdapter(categoryAdapter);
        holder.listView.setOnItemClickListener(new ChildCategoryClickListener(this));

        // This fragment becomes the goods list's cart listener, so cart taps there reach
        // onGoodsClick.
        goodsFragment = new GoodsListFragment();
        goodsFragment.setCartListener(this);
        getChildFragmentManager()
            .beginTransaction()
            .replace(R.id.good_list, goodsFragment, goodsFragment.logTag())
            .commit();

        holder.searchText.setOnClickListener(new SearchClickListener(this));
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            selectedCategoryId = AppConfig.selectedGoodClass;
        }
        // Reloads only once the activity exists; before that, onActivityCreated does the first
        // load and this call just records the category.
        if (isVisibleToUser && activityCreated) {
            loadCategories();
        }
    }
}
