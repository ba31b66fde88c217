package ddg.purchase.b2b.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.adapter.BaseListAdapter;
import ddg.purchase.b2b.util.LogUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * Paged list (or grid) with pull-to-refresh and load-more. Page pageIndex (from 1) is asked for by
 * loadData with the callback of createResponseHandler; a page with data advances pageIndex and is
 * appended, a refresh replaces the list. A page shorter than getPageSize() is the last one.
 * A subclass layout holds, as a ListFragment's does, @android:id/list (a GridView in grid mode),
 * inside a PtrFrameLayout for pull-to-refresh, and @android:id/empty with the TextView
 * @android:id/text1; without a layout the list is built here.
 */
public abstract class BaseListFragment extends BaseFragment implements PtrHandler, AbsListView.OnScrollListener {
    protected ListView listView;
    protected GridView gridView;
    protected View emptyView;
    protected int pageIndex = 1;
    protected boolean isRefresh;
    BaseListAdapter listAdapter;
    // The latest page request; a refresh sent while an earlier request runs replaces its answer.
    ApiCallback request;
    private PtrFrameLayout ptrFrame;
    /**
     * Set while a page request is out, so onScroll sends no second one; stopLoading clears it.
     */
    private boolean loading;
    /**
     * Set again on refresh; false once a page adds fewer items than getPageSize().
     */
    private boolean hasMore = true;
    /**
     * Item count when the current request was sent: 0 on refresh, so stopLoading counts only what
     * this answer added.
     */
    private int countBeforeLoad;
    /**
     * False until the first resume, whose load onViewCreated already sent.
     */
    private boolean resumed;

    protected abstract BaseAdapter createAdapter();

    protected abstract void loadData();

    protected abstract SimpleResult1 parseResponse(String response);

    protected abstract boolean hasData(SimpleResult1 result);

    protected abstract List<?> extractItems(SimpleResult1 result);

    protected int getPageSize() {
        return 10;
    }

    protected String getTitle() {
        return null;
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    protected int getListLayoutId() {
        return 0;
    }

    protected int getGridLayoutId() {
        return 0;
    }

    protected boolean isGridMode() {
        return false;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean enableLoadMore() {
        return true;
    }

    /**
     * True to call reloadIfNeeded on every resume after the first.
     */
    protected boolean isAutoLoad() {
        return false;
    }

    protected final ApiCallback createResponseHandler() {
        return request = new ListRequestCallback(this);
    }

    /**
     * Asks for the first page again when isRefresh is set, otherwise for the next page.
     */
    public void reload(boolean isRefresh) {
        // Stays set until the next reload, so onRequestSuccess still sees it when the answer
        // comes.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            pageIndex = 1;
            hasMore = true;
        }
        // Set before loadData, so a scroll during the request cannot ask for the same page again.
        loading = true;
        countBeforeLoad = isRefresh ? 0 : listAdapter.getCount();
        loadData();
    }

    protected void reloadIfNeeded() {
        reload(true);
    }

    protected void onVisibleChanged(boolean visible) {
    }

    /**
     * Called for every answer before its items are added; a refresh drops the old items here.
     */
    protected void onRequestSuccess(int statusCode, Header[] headers, String content, boolean hasData) {
        if (isRefresh) {
            listAdapter.clear();
        }
    }

    protected void onRequestFailed(int statusCode, String response, Throwable error) {
        LogUtil.logWarning(logTag(), "page " + pageIndex + " failed: " + statusCode + " " + error);
    }

    /**
     * Ends the refresh and load-more states once a request is done; the empty view shows only from
     * then on.
     */
    void stopLoading() {
        loading = false;
        // With page size 10, 20 items before and 30 after keeps load-more on; 20 before and 27
        // after ends it. A refresh counts from 0.
        hasMore = listAdapter.getCount() - countBeforeLoad >= getPageSize();
        // Null when the list has no PtrFrameLayout parent.
        if (ptrFrame != null) {
            ptrFrame.refreshComplete();
        }
        AbsListView list = isGridMode() ? gridView : listView;
        list.setEmptyView(emptyView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = isGridMode() ? getGridLayoutId() : getListLayoutId();
        // A subclass layout replaces the built one entirely, and must hold the ids initViews looks
        // up.
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        Context context = getContext();
        int fill = FrameLayout.LayoutParams.MATCH_PARENT;
        FrameLayout root = new FrameLayout(context);
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        // Wrapping the list in ListFrame makes its parent a PtrFrameLayout, so initViews turns
        // pull-to-refresh on.
        root.addView(new ListFrame(context, list), new FrameLayout.LayoutParams(fill, fill));
        LinearLayout empty = new LinearLayout(context);
        empty.setId(android.R.id.empty);
        empty.setOrientation(LinearLayout.VERTICAL);
        empty.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setId(R.id.iv_nodata);
        empty.addView(image);
        TextView text = new TextView(context);
        // setupEmptyView looks the text up by this id.
        text.setId(android.R.id.text1);
        empty.addView(text);
        root.addView(empty, new FrameLayout.LayoutParams(fill, fill));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // First page on view creation; onResume skips its first call, so this load is not sent
        // twice.
        reload(true);
    }

    protected void initViews() {
        // The adapter must be a BaseListAdapter, or this cast throws; its clear and getCount drive
        // paging.
        listAdapter = (BaseListAdapter) createAdapter();
        emptyView = findView(android.R.id.empty);
        // Hidden until stopLoading makes it the list's empty view, so it does not show before the
        // first answer.
        emptyView.setVisibility(View.GONE);
        View list = findView(android.R.id.list);
        // Pull-to-refresh works only when the list's direct parent is a PtrFrameLayout; otherwise
        // ptrFrame stays null.
        if (list.getParent() instanceof PtrFrameLayout) {
            ptrFrame = (PtrFrameLayout) list.getParent();
            ptrFrame.setPtrHandler(this);
            ptrFrame.setEnabled(isRefreshEnabled());
        }
        // Runs before the adapter is set, since older ListView versions accept header views only
        // then.
        setupHeader();
        if (isGridMode()) {
            gridView = (GridView) list;
            initGridView();
        } else {
            listView = (ListView) list;
            initListView();
        }
        setupEmptyView();
    }

    protected void setupHeader() {
    }

    protected void initListView() {
        listView.setAdapter(listAdapter);
        listView.setOnScrollListener(this);
    }

    protected void initGridView() {
        gridView.setAdapter(listAdapter);
        gridView.setOnScrollListener(this);
    }

    protected void setupEmptyView() {
        TextView emptyText = (TextView) emptyView.findViewById(android.R.id.text1);
        // a text the list's layout gives stays
        if (emptyText.length() == 0) {
            emptyText.setText(getEmptyText());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes after the first reload; the first one follows onViewCreated, which already
        // loaded.
        if (resumed && isAutoLoad()) {
            reloadIfNeeded();
        }
        resumed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; until initViews sets the adapter, visibility
        // changes are not passed on.
        if (listAdapter != null) {
            onVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        reload(true);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Reaching the last item asks for the next page.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Needs at least one item, so an empty list never pages by itself. With 10 items and rows
        // 5 to 9 visible, 5 + 5 >= 10 asks for the next page.
        if (enableLoadMore() && hasMore && !loading && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            reload(false);
        }
    }

    /**
     * Pull-to-refresh frame around a list made in code; the library finds its content itself only
     * when inflated.
     */
    static final class ListFrame extends PtrClassicFrameLayout {
        ListFrame(Context context, View content) {
            super(context);
            addView(content);
            // Called after addView, so the list is already there to be taken as content.
            onFinishInflate();
        }
    }
}
