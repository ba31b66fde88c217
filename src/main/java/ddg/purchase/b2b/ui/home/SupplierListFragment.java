/*
 * Lists all suppliers from getAllSuppliers in a BaseListFragment with refresh turned off.
 * parseResponse parses the reply and, when a keyword was given, drops each supplier whose name is
 * null or lacks it. hasData and extractItems treat a null reply or a missing or empty list as no
 * data, and getEmptyText supplies error_no_supplier.
 */
package ddg.purchase.b2b.ui.home;

import android.widget.BaseAdapter;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.entity.SupplierListRes;
import ddg.purchase.b2b.ui.adapter.SupplierAdapter;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.JsonParser;

import java.util.Iterator;
import java.util.List;

public final class SupplierListFragment extends BaseListFragment {
    private SupplierAdapter adapter;
    /**
     * Null for the plain newInstance, which keeps every supplier.
     */
    private String keyword;

    public static SupplierListFragment newInstance() {
        return new SupplierListFragment();
    }

    /**
     * The list keeps only the suppliers whose name contains the keyword.
     */
    public static SupplierListFragment newInstance(String keyword) {
        SupplierListFragment fragment = new SupplierListFragment();
        fragment.keyword = keyword;
        return fragment;
    }

    @Override protected final SimpleResult1 parseResponse(String response) {
        SupplierListRes res = JsonParser.getInstance().parse(response, SupplierListRes.class);
        // Matching is a case-sensitive substring test: keyword "abc" keeps "xabcx" and drops
        // "ABC".
        if (keyword != null && res != null && res.data != null && res.data.supplier_lists != null) {
            // Entries are removed through the iterator so the list can shrink while it is walked.
            Iterator<SupplierEntity> it = res.data.supplier_lists.iterator();
            while (it.hasNext()) {
                SupplierEntity supplier = it.next();
                if (supplier.s_name == null || !supplier.s_name.contains(keyword)) {
                    it.remove();
                }
            }
        }
        return res;
    }

    @Override protected final boolean hasData(SimpleResult1 result) {
        SupplierListRes res = (SupplierListRes) result;
        return res != null && res.data != null
            && res.data.supplier_lists != null && !res.data.supplier_lists.isEmpty();
    }

    /**
     * Returns null rather than an empty list when there are no suppliers.
     */
    @Override protected final List<?> extractItems(SimpleResult1 result) {
        SupplierListRes res = (SupplierListRes) result;
        return res != null && res.data != null
            && res.data.supplier_lists != null && !res.data.supplier_lists.isEmpty()
            ? res.data.supplier_lists : null;
    }

    @Override protected final String getEmptyText() {
        return getString(R.string.error_no_supplier);
    }

    @Override protected final BaseAdapter createAdapter() {
        adapter = new SupplierAdapter();
        return adapter;
    }

    @Override protected final void loadData() {
        ApiService.getAllSuppliers(createResponseHandler());
    }

    @Override protected final void initListView() {
        listView.setDivider(getResources().getDrawable(R.drawable.icon_line_list_divider));
        // 15 dp between rows, converted to pixels for the current screen.
        listView.setDividerHeight(CommonUtils.dipToPx(getActivity(), 15f));
        super.initListView();
    }

    @Override protected final boolean isRefreshEnabled() {
        return false;
    }
}
