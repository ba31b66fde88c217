/*
 * Wraps each server action the buyer app uses in a static method that fills a RequestParams with
 * that action's fields and hands it to sendRequest. sendRequest turns the act/op query into a full
 * address through AppConfig.buildApiUrl and posts it through the AppManager singleton, so each
 * result arrives asynchronously on the caller's ApiCallback rather than as a return value. Two
 * methods step outside that path: buildPaymentUrl only assembles a payment address for the caller
 * to open, and sendUrl fetches an address the caller already has. The class holds no state, and
 * paged lists pass their curpage number through as is.
 */
package ddg.purchase.b2b.util;

import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.net.AppManager;
import ddg.purchase.b2b.net.RequestParams;

public class ApiService {

    /**
     * Every request method here funnels through this as a POST, and the query string in urlPath
     * selects the server action; for example, act=home&op=home_info becomes the base address plus
     * mobile/index.php?act=home&op=home_info. Every caller in this class drops the returned
     * handle.
     */
    private static com.loopj.android.http.RequestHandle sendRequest(String urlPath, RequestParams params, ApiCallback callback) {
        String url = AppConfig.buildApiUrl(urlPath);
        return AppManager.getInstance().post(url, params, callback);
    }

    /**
     * Builds, but does not send, the same pay action that payOrder posts.
     * AppManager.buildRequestUrl encodes the two fields into the address, and the caller opens the
     * result itself.
     */
    public static String buildPaymentUrl(String paySn, String paymentCode) {
        RequestParams params = new RequestParams();
        params.put("payment_code", paymentCode);
        params.put("pay_sn", paySn);
        return AppManager.getInstance().buildRequestUrl("act=buyer_payment&op=pay", params);
    }

    /**
     * Lists one supplier's goods within one goods class, one page at a time; searchSupplierGoods
     * uses the same action with a keyword in place of gc_id.
     */
    public static void getSupplierGoodsList(int sid, int gcid, int curpage, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("s_id", sid);
        params.put("gc_id", gcid);
        params.put("curpage", curpage);
        sendRequest("act=adt_buyer&op=suppliers_goods_list_by_class", params, callback);
    }

    public static void getBuyerOrderList(int orderState, int curpage, ApiCallback callback) {
        RequestParams params = new RequestParams();
        // A state of zero or below leaves order_state out entirely, so the request carries no
        // state filter, only the page.
        if (orderState > 0) {
            params.put("order_state", orderState);
        }
        params.put("curpage", curpage);
        sendRequest("act=buyer_order&op=buyer_order_list", params, callback);
    }

    /**
     * Unlike deleteOrder, this goes to the order-log action and sends a cancel type and a
     * free-text message along with the order id.
     */
    public static void deleteOrderWithMessage(int id, int type, String msg, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", id);
        params.put("cancel_type", type);
        params.put("msg", msg);
        sendRequest("act=b2b_order_log&op=b2b_order_del", params, callback);
    }

    /**
     * The bill is paged only by curpage.
     */
    public static void getBuyerBill(int curpage, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("curpage", curpage);
        sendRequest("act=adt_buyer&op=buyer_bill", params, callback);
    }

    /**
     * The three scores are sent as given, with no range check here, each under its own seval_ key
     * alongside the review text.
     */
    public static void submitEvaluation(int orderId, String content, int descScore, int serviceScore, int deliveryScore, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("geval_content", content);
        params.put("seval_desccredit", descScore);
        params.put("seval_servicecredit", serviceScore);
        params.put("seval_deliverycredit", deliveryScore);
        sendRequest("act=buyer_order&op=local_store_evaluate", params, callback);
    }

    public static void searchSupplierGoods(int sid, String searchKey, int curpage, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("s_id", sid);
        // search_key takes the place of gc_id, so this call carries no class filter.
        params.put("search_key", searchKey);
        params.put("curpage", curpage);
        sendRequest("act=adt_buyer&op=suppliers_goods_list_by_class", params, callback);
    }

    public static void buyerBuyStep1(int sid, String cartInfo, ApiCallback callback) {
        RequestParams params = new RequestParams();
        // A supplier id of zero or below omits s_id, leaving only cart_info in the request.
        if (sid > 0) {
            params.put("s_id", sid);
        }
        params.put("cart_info", cartInfo);
        sendRequest("act=buyer_buy_league&op=union_buyer_buy_step1_nocart", params, callback);
    }

    /**
     * The member id is sent as a long, unlike the int ids the other calls use.
     */
    public static void logout(long memberId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("member_id", memberId);
        sendRequest("act=adt_seller_login&op=login_out", params, callback);
    }

    /**
     * Actions with no inputs still post an empty RequestParams rather than null.
     */
    public static void getAllSuppliers(ApiCallback callback) {
        sendRequest("act=adt_buyer&op=get_all_supplier_lists", new RequestParams(), callback);
    }

    public static void buyerBuyStep2(String goodsBuy, int payType, String orderMsg, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("goods_buy", goodsBuy);
        params.put("pay_type", payType);
        // date and time are always sent as 0; no caller value reaches them.
        params.put("date", 0);
        params.put("time", 0);
        // The message key takes the current store id from SharedPrefs at call time as its suffix;
        // for example, store 7 gives order_message_7.
        params.put("order_message_" + SharedPrefs.getStoreId(), orderMsg);
        sendRequest("act=buyer_buy_league&op=union_buyer_buy_step2", params, callback);
    }

    public static void sendMobileVerifyCode(String mobile, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        sendRequest("act=adt_seller_login&op=adt_send_verify_code", params, callback);
    }

    /**
     * Posts the same payment_code and pay_sn fields that buildPaymentUrl puts into an address, and
     * reports the result through the callback.
     */
    public static void payOrder(String paySn, String paymentCode, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("payment_code", paymentCode);
        params.put("pay_sn", paySn);
        sendRequest("act=buyer_payment&op=pay", params, callback);
    }

    public static void resetPassword(String mobile, String password, String verifyCode, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        // Keys go out verbatim, including the spelling vertify_code, so changing a key string
        // changes what the server receives.
        params.put("vertify_code", verifyCode);
        sendRequest("act=adt_seller_login&op=adt_reset_password", params, callback);
    }

    public static void publishNewProduct(String productName, String category, String spec, String price, String remark, ApiCallback callback) {
        RequestParams params = new RequestParams();
        // The category is sent under band and the spec under size, so the argument names and the
        // keys differ.
        params.put("name", productName);
        params.put("band", category);
        params.put("size", spec);
        params.put("price", price);
        params.put("remark", remark);
        sendRequest("act=buyer_index&op=need_new_product", params, callback);
    }

    /**
     * Sends each address part both by name and by numeric id, together with the account fields and
     * a verification code.
     */
    public static void registerStore(String memberName, String memberPassword, String trueName, String contactPhone,
                                     String storeName, String provinceName, String cityName, String areaName, String detailAddress,
                                     int provinceId, int cityId, int areaId, String verifyCode, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("member_name", memberName);
        params.put("member_passwd", memberPassword);
        params.put("true_name", trueName);
        params.put("contact_phone", contactPhone);
        params.put("store_name", storeName);
        params.put("province_name", provinceName);
        params.put("city_name", cityName);
        params.put("area_name", areaName);
        params.put("address_detail", detailAddress);
        params.put("province_id", provinceId);
        params.put("city_id", cityId);
        params.put("area_id", areaId);
        params.put("vertify_code", verifyCode);
        sendRequest("act=member_login&op=regist_store", params, callback);
    }

    public static void getGoodDetail(int sid, int goodId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("s_id", sid);
        params.put("good_id", goodId);
        sendRequest("act=supplier_goods&op=supplier_good_detail", params, callback);
    }

    public static void getOrderDetail(int orderId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        sendRequest("act=buyer_order&op=buyer_order_detail", params, callback);
    }

    public static void getRecommendGoods(ApiCallback callback) {
        sendRequest("act=adt_buyer_goods&op=recommend_goods_lists", new RequestParams(), callback);
    }

    /**
     * Skips buildApiUrl and sendRequest: the address is used exactly as given and is fetched with
     * AppManager's getUrl instead of being posted.
     */
    public static void sendUrl(String url, ApiCallback callback) {
        AppManager.getInstance().getUrl(url, callback);
    }

    /**
     * Sends the store name under the username key together with the registration id.
     */
    public static void setRegistrationId(String storeName, String registrationId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("username", storeName);
        params.put("registration_id", registrationId);
        sendRequest("act=adt_store&op=set_registrationid", params, callback);
    }

    /**
     * Sends the credentials and the registration id in one login request to the seller-login index
     * action.
     */
    public static void loginWithRegistrationId(String username, String password, String registrationId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        params.put("registration_id", registrationId);
        sendRequest("act=adt_seller_login&op=index", params, callback);
    }

    /**
     * Unlike resetPassword, this sends no mobile number and uses a different action.
     */
    public static void resetPasswordByIndex(String password, String verifyCode, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("password", password);
        params.put("vertify_code", verifyCode);
        sendRequest("act=buyer_index&op=reset_password", params, callback);
    }

    public static void sendFeedback(String content, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("content", content);
        sendRequest("act=buyer_index&op=feed_back", params, callback);
    }

    public static void getBuyerIndex(ApiCallback callback) {
        sendRequest("act=buyer_index&op=buyer_index", new RequestParams(), callback);
    }

    /**
     * Cancel, delete and receipt confirmation each send only order_id; they differ just in the op
     * name.
     */
    public static void cancelOrder(int orderId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        sendRequest("act=buyer_order&op=order_cancel", params, callback);
    }

    public static void checkMobile(String mobile, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        sendRequest("act=member_login&op=check_mobile", params, callback);
    }

    public static void getAppVersion(ApiCallback callback) {
        sendRequest("act=unlimited_invitation&op=get_ddg_app_version", new RequestParams(), callback);
    }

    public static void deleteOrder(int orderId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        sendRequest("act=buyer_order&op=order_delete", params, callback);
    }

    /**
     * The registration code goes to the member_login action, while sendMobileVerifyCode uses the
     * seller-login one; both send only the mobile number.
     */
    public static void sendRegisterCode(String mobile, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        sendRequest("act=member_login&op=regist_send_verify", params, callback);
    }

    public static void confirmReceipt(int orderId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        sendRequest("act=buyer_order&op=adt_order_receive_end", params, callback);
    }

    public static void getSupplierInfo(ApiCallback callback) {
        sendRequest("act=adt_buyer&op=my_supplier_info", new RequestParams(), callback);
    }

    public static void deleteAllMessages(ApiCallback callback) {
        sendRequest("act=adt_buyer&op=del_all_message", new RequestParams(), callback);
    }

    /**
     * The category and home requests both send only the supplier id, as s_id.
     */
    public static void getCategories(int sid, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("s_id", sid);
        sendRequest("act=home&op=get_category", params, callback);
    }

    public static void sendBuyerVerifyCode(ApiCallback callback) {
        sendRequest("act=buyer_index&op=send_verify_code", new RequestParams(), callback);
    }

    public static void getHomeInfo(int sid, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("s_id", sid);
        sendRequest("act=home&op=home_info", params, callback);
    }

    public static void getAreaList(ApiCallback callback) {
        sendRequest("act=unlimited_invitation&op=area_all", new RequestParams(), callback);
    }

    public static void getMessageList(int curpage, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("curpage", curpage);
        sendRequest("act=adt_buyer&op=get_message_list", params, callback);
    }

    public static void getCancelReasons(ApiCallback callback) {
        sendRequest("act=b2b_order_log&op=get_order_cancel_reason", new RequestParams(), callback);
    }

    /**
     * Both single-message calls send only message_id, while deleteAllMessages sends nothing.
     */
    public static void deleteMessage(int messageId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("message_id", messageId);
        sendRequest("act=adt_buyer&op=del_message", params, callback);
    }

    public static void markMessageRead(int messageId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("message_id", messageId);
        sendRequest("act=adt_buyer&op=update_message_read", params, callback);
    }

    /**
     * The favorites list is paged through curpage like the other list calls.
     */
    public static void getFavorites(int curpage, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("curpage", curpage);
        sendRequest("act=member_favorites&op=favorites_list", params, callback);
    }

    /**
     * Add and remove share the goods_id key and differ only in op.
     */
    public static void addFavorite(int goodsId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goodsId);
        sendRequest("act=member_favorites&op=favorites_add", params, callback);
    }

    public static void removeFavorite(int goodsId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goodsId);
        sendRequest("act=member_favorites&op=favorites_del", params, callback);
    }

    /**
     * Sends the id of an earlier order to the reorder action.
     */
    public static void buyAgain(int orderId, ApiCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        sendRequest("act=buyer_order&op=buyer_order_again", params, callback);
    }
}
