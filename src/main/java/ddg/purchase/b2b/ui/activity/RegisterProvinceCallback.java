/*
 * Loads the region data for RegisterActivity: an accepted reply replaces the activity's province
 * list and then calls buildAreaLists on the activity, while a rejected reply leaves both as they
 * were.
 */
package ddg.purchase.b2b.ui.activity;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.ProvinceObject;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class RegisterProvinceCallback extends ApiCallback {

    private RegisterActivity activity;

    RegisterProvinceCallback(RegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        super.onSuccess(statusCode, headers, body);
        ProvinceObject item = JsonParser.getInstance().parse(body, ProvinceObject.class);
        if (checkResult(item, activity)) {
            activity.provinces = item.data;
            // Runs only after provinces has been set, so it sees the new data.
            RegisterActivity.buildAreaLists(activity);
        }
    }

}
