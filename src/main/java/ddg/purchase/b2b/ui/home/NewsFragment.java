/*
 * Shows the paged list of messages and lets the user delete one message or all of them. The list
 * base class fetches pages through loadData with pageIndex and parses them as NewsObject. hasData
 * also stores each parsed reply in news, which NewsItemClickListener reads by row position, and
 * shows the clear-all view only when the first page has messages. Single deletes pass through a
 * confirm dialog and NewsDeleteCallback, clear-all goes through NewsRefreshCallback, and both end
 * in a reload.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.common.IdListener;
import ddg.purchase.b2b.ui.adapter.MessageListAdapter;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogBuilder;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.JsonParser;

import java.util.List;

/**
 * 消息通知页面
 */
public final class NewsFragment extends BaseListFragment implements View.OnClickListener, IdListener {

    private TextView clearAllView;

    /**
     * Package-visible for NewsDeleteCallback and NewsReadCallback, which update it after their
     * requests.
     */
    MessageListAdapter adapter;
    /**
     * Holds the latest reply seen by hasData, so after a later page loads it holds that page's
     * message_list rather than the first page's.
     */
    NewsObject news;

    @Override
    protected final int getListLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected final boolean enableLoadMore() {
        return true;
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new MessageListAdapter();
        adapter.setDeleter(this);
        return adapter;
    }

    @Override
    public final void onClick(View v) {
        // Clear-all asks for no confirmation; NewsRefreshCallback reloads the list once the server
        // reports success.
        if (v == clearAllView) {
            ApiService.deleteAllMessages(new NewsRefreshCallback(this));
        }
    }

    /**
     * Called through the adapter's deleter hook with the id of the message to delete. The id goes
     * into NewsDeleteDialogListener, which is set as the dialog's secondary listener and sends the
     * delete when its onConfirm runs.
     */
    @Override
    public final void onIdSelected(int id) {
        // 删除消息
        CustomDialog dialog = new CustomDialogBuilder()
                .setTitleVisible(false)
                .setSubtitle(R.string.message_delete_confirm)
                .setPositiveText(R.string.pw_cancel)
                .setNegativeText(R.string.goods_ok)
                .setSecondaryListener(new NewsDeleteDialogListener(this, id))
                .build();
        dialog.showDialog(getFragmentManager());
    }

    @Override
    protected final void initListView() {
        super.initListView();

        // The clear-all control is the layout's pull_to_refresh_extra view. hasData changes its
        // visibility, so this lookup must happen before the first reply is handled.
        clearAllView = (TextView) getView().findViewById(R.id.pull_to_refresh_extra);
        clearAllView.setOnClickListener(this);

        listView.setDivider(null);
        listView.setOnItemClickListener(new NewsItemClickListener(this));
    }

    /**
     * Paging is handled by the base class through pageIndex and getPageSize.
     */
    @Override
    protected final void loadData() {
        ApiService.getMessageList(pageIndex, createResponseHandler());
    }

    @Override
    protected final boolean hasData(SimpleResult1 result) {
        news = (NewsObject) result;

        boolean ok = news != null && news.data != null && news.data.message_list != null && !news.data.message_list.isEmpty();
        // Visibility changes only on the first page. For example, page 1 with three messages shows
        // clear-all, page 1 with none hides it, and an empty page 3 leaves it as it was.
        if (pageIndex == 1) {
            if (!ok) {
                clearAllView.setVisibility(View.GONE);
            } else {
                clearAllView.setVisibility(View.VISIBLE);
            }
        }
        return ok;
    }

    @Override
    protected final List<?> extractItems(SimpleResult1 result) {
        NewsObject newsObject = (NewsObject) result;
        // An OK reply with data returns message_list as it is, even when empty; otherwise the
        // result is null.
        return (newsObject.isOk() && newsObject.data != null) ? newsObject.data.message_list : null;
    }

    @Override
    protected final SimpleResult1 parseResponse(String json) {
        return JsonParser.getInstance().parse(json, NewsObject.class);
    }
}
