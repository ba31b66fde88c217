/*
 * Handles the reply to the first registration step on RegisterActivity. When the reply is ok it
 * opens RegisterSecondActivity and passes extras: the shop name and phone, the picked province,
 * city and area names and ids, the address, and the contact name and phone. Otherwise it shows the
 * server's message as a toast and the form stays open.
 */
package ddg.purchase.b2b.ui.activity;

import cz.msebera.android.httpclient.Header;

import android.content.Intent;
import android.widget.Toast;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

final class RegisterCallback extends ApiCallback {

    private RegisterActivity activity;

    RegisterCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        super.onSuccess(statusCode, headers, body);
        SimpleResult1 item = JsonParser.getInstance().parse(body, SimpleResult1.class);
        if (item.isOk()) {
            // The field values are read now, not when the request was sent, so any edits made
            // while the request was in flight are what go forward.
            Intent intent = new Intent(activity, RegisterSecondActivity.class);
            intent.putExtra("shop_name", activity.shopNameEdit.getText().toString());
            intent.putExtra("shop_tel", activity.shopTelEdit.getText().toString());
            intent.putExtra("province_name", activity.provinceName);
            intent.putExtra("city_name", activity.cityName);
            intent.putExtra("area_name", activity.areaName);
            intent.putExtra("province_id", activity.provinceCode);
            intent.putExtra("city_id", activity.cityCode);
            intent.putExtra("area_id", activity.areaCode);
            intent.putExtra("shop_adress", activity.addressEdit.getText().toString());
            intent.putExtra("link_man", activity.contactEdit.getText().toString());
            intent.putExtra("link_tel", activity.contactTelEdit.getText().toString());
            activity.startActivity(intent);
        } else {
            CustomToast.makeToast(activity, item.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
