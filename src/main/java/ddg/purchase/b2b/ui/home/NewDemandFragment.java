/*
 * Form for requesting a new product. It reads five text fields and, when name and brand are filled
 * in, sends them with ApiService.publishNewProduct. NewDemandCallback then closes the screen when
 * the server accepts the request.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CustomToast;

/**
 * 新品需求提交页面
 */
public final class NewDemandFragment extends OrderBaseFragment implements View.OnClickListener {

    private EditText nameEdit;
    private EditText brandEdit;
    private EditText descEdit;
    private EditText priceEdit;
    private EditText remarkEdit;
    private Button submitButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_demand, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nameEdit = findView(R.id.goods_name);
        brandEdit = findView(R.id.goods_brand);
        descEdit = findView(R.id.goods_desc);
        priceEdit = findView(R.id.wish_live_price);
        remarkEdit = findView(R.id.remark);

        submitButton = findView(R.id.ok);
        submitButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == submitButton) {
            // All five values are read as raw strings with no trimming; description, price and
            // remark may be empty and are sent as typed, so the price goes out as text, not as a
            // number.
            String name = nameEdit.getText().toString();
            String brand = brandEdit.getText().toString();
            String desc = descEdit.getText().toString();
            String price = priceEdit.getText().toString();
            String remark = remarkEdit.getText().toString();

            // The checks run in order and stop at the first failure, so with both name and brand
            // empty only the name message appears; a field holding only spaces passes.
            if (name.isEmpty()) {
                CustomToast.makeToast(getActivity(), "商品名称不能为空", Toast.LENGTH_SHORT).show();
            } else if (brand.isEmpty()) {
                CustomToast.makeToast(getActivity(), "商品品牌不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The fragment itself is handed to the callback, which uses its activity to show
                // the toast and finish.
                ApiService.publishNewProduct(name, brand, desc, price, remark, new NewDemandCallback(this));
            }
        }
    }
}
