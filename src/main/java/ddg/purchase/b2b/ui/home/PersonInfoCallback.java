/*
 * Fills the personal center from the buyer index response: pending-order badges come from the
 * order counts, and store name and logo come from the store info, which is also saved to
 * SharedPrefs. Nothing changes when checkResult fails or the data is missing. Each of the two
 * sections is skipped on its own when null.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BPersonInfo;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.SharedPrefs;

final class PersonInfoCallback extends ApiCallback {


    private MineFragment mineFragment;

    PersonInfoCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers,
                                byte[] responseBytes) {
        super.onSuccess(statusCode, headers, responseBytes);
        B2BPersonInfo personInfo = JsonParser.getInstance().parse(responseBytes,
                B2BPersonInfo.class);
        // checkResult runs first, so data is read only after the response has passed it, and a
        // null data also ends handling here.
        if (checkResult(personInfo, mineFragment.getActivity()) && personInfo.data != null) {
            B2BPersonInfo.DataBean.UnReadCountBean orderCount = personInfo.data.order_info;
            B2BPersonInfo.DataBean.StoreInfo storeInfo = personInfo.data.s_info;

            if (orderCount != null) {
                // Each badge follows the same rule: a count of 2 shows the text "2", while 0 or a
                // negative count hides the badge, so stale numbers from an earlier resume
                // disappear.
                if (orderCount.need_deliver_order_num > 0) {
                    mineFragment.needDeliverCountView.setVisibility(View.VISIBLE);
                    mineFragment.needDeliverCountView.setText(String.valueOf(orderCount.need_deliver_order_num));
                } else {
                    mineFragment.needDeliverCountView.setVisibility(View.GONE);
                }
                if (orderCount.need_receipt_order_num > 0) {
                    mineFragment.needReceiptCountView.setVisibility(View.VISIBLE);
                    mineFragment.needReceiptCountView.setText(String.valueOf(orderCount.need_receipt_order_num));
                } else {
                    mineFragment.needReceiptCountView.setVisibility(View.GONE);
                }
                if (orderCount.need_pay_order_num > 0) {
                    mineFragment.needPayCountView.setVisibility(View.VISIBLE);
                    mineFragment.needPayCountView.setText(String.valueOf(orderCount.need_pay_order_num));
                } else {
                    mineFragment.needPayCountView.setVisibility(View.GONE);
                }
            }

            if (storeInfo != null) {
                mineFragment.storeNameView.setText(storeInfo.s_name);
                // default_logo is passed alongside the logo address for the image load.
                CommonUtils.loadImageWithOptions(mineFragment.storeLogoView, storeInfo.s_logo, R.drawable.default_logo);
                // The four store fields are stored locally as well as displayed, so they outlive
                // this screen.
                SharedPrefs.setStoreName(storeInfo.s_name);
                SharedPrefs.setStoreAddress(storeInfo.s_address);
                SharedPrefs.setStoreLinkman(storeInfo.s_person);
                SharedPrefs.setStoreTel(storeInfo.s_phone);
            }
        }
    }
}
