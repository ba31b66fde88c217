/*
 * Fills a paged list with bill order groups. The base list fragment runs each request. This
 * subclass supplies the API call and parses the JSON reply into a BillListRes. It also sets the
 * test for a non-empty order group list, the adapter that shows the groups and the row click
 * handling.
 */
package ddg.purchase.b2b.ui.home;

import android.widget.BaseAdapter;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.BillListRes;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.ui.adapter.BillListAdapter;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.JsonParser;

import java.util.List;

public final class BillListFragment extends BaseListFragment {

    private BillListAdapter adapter;

    public static BillListFragment newInstance() {
        return new BillListFragment();
    }

    @Override
    protected final SimpleResult1 parseResponse(String result) {
        return JsonParser.getInstance().parse(result, BillListRes.class);
    }

    /**
     * A reply has data only when every level down to order_group_list is present and the list
     * holds at least one entry. A null parse result gives false rather than an exception.
     */
    @Override
    protected final boolean hasData(SimpleResult1 result) {
        BillListRes res = (BillListRes) result;
        return res != null
                && res.data != null
                && res.data.order_group_list != null
                && !res.data.order_group_list.isEmpty();
    }

    @Override
    protected final List<?> extractItems(SimpleResult1 result) {
        BillListRes res = (BillListRes) result;
        boolean isValid = res != null
                && res.data != null
                && res.data.order_group_list != null
                && !res.data.order_group_list.isEmpty();
        // Returns null for the same cases hasData rejects.
        return isValid ? res.data.order_group_list : null;
    }

    @Override
    protected final String getTitle() {
        return MyApplication.getInstance().getString(R.string.bills);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new BillListAdapter();
        return adapter;
    }

    /**
     * Asks the server for the page named by the current pageIndex, and the handler built by the
     * base class receives the reply.
     */
    @Override
    protected final void loadData() {
        ApiService.getBuyerBill(pageIndex, createResponseHandler());
    }

    /**
     * The 15dp divider height is converted to pixels for the screen density. The divider and click
     * listener are set before the base class finishes its own list setup.
     */
    @Override
    protected final void initListView() {
        listView.setDivider(getResources().getDrawable(R.drawable.black_rect));
        listView.setDividerHeight(CommonUtils.dipToPx(getActivity(), 15));
        listView.setOnItemClickListener(new ItemClickListener(this));

        super.initListView();
    }
}
