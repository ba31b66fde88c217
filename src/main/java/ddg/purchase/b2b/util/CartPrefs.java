/*
 * Keeps cart and supplier data as Gson JSON in the PREF_CART_GOODSLIST preferences file: one cart
 * per supplier id, plus a saved supplier and a string of cart sids. Each static method opens the
 * file anew and writes with apply, so writes are asynchronous. Loads return null when nothing is
 * stored or the JSON fails to parse. Separately, an instance reads the system build.prop into a
 * Properties object for key lookups.
 */
package ddg.purchase.b2b.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.entity.CartInfo;
import ddg.purchase.b2b.entity.SupplierEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class CartPrefs {
    private final Properties buildProps;

    /**
     * Reads the file once per instance; an unreadable file throws IOException, and
     * try-with-resources closes the stream either way.
     */
    private CartPrefs() throws IOException {
        buildProps = new Properties();
        try (FileInputStream in = new FileInputStream(
                new File(Environment.getRootDirectory(), "build.prop")
        )) {
            buildProps.load(in);
        }
    }

    /**
     * Returns a fresh instance on each call, so each call rereads build.prop.
     */
    public static CartPrefs getInstance() throws IOException {
        return new CartPrefs();
    }

    public final String getProperty(String key, String def) {
        return buildProps.getProperty(key, def);
    }

    /**
     * The key is PREF_CART_INFO plus the id; for example, sid 12 uses PREF_CART_INFO12. Nothing is
     * written when no non-empty cart is stored.
     */
    public static void removeCartInfo(int sid) {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("PREF_CART_GOODSLIST", Context.MODE_PRIVATE);
        final String cartInfoJson = prefs.getString("PREF_CART_INFO" + sid, null);
        if (!TextUtils.isEmpty(cartInfoJson)) {
            prefs.edit().remove("PREF_CART_INFO" + sid).apply();
        }
    }

    public static void saveCartInfo(CartInfo cartInfo) {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("PREF_CART_GOODSLIST", Context.MODE_PRIVATE);
        // A null cart stores null under the current store's key, which clears that entry in
        // SharedPreferences.
        String cartInfoJson = cartInfo != null ? CommonUtils.getGson().toJson(cartInfo, new CartInfoTypeToken().getType()) : null;
        // kept under its supplier's id, which loadCartInfo reads
        int sid = cartInfo != null ? cartInfo.supplierEntity.sid : SharedPrefs.getStoreId();
        prefs.edit().putString("PREF_CART_INFO" + sid, cartInfoJson).apply();
    }

    /**
     * A null supplier clears the stored supplier entry.
     */
    public static void saveSupplierInfo(SupplierEntity supplierEntity) {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("PREF_CART_GOODSLIST", Context.MODE_PRIVATE);
        String supplierJson = supplierEntity != null ? CommonUtils.getGson().toJson(supplierEntity, new SupplierTypeToken().getType()) : null;
        prefs.edit().putString("PREF_SUPPLIER_INFO", supplierJson).apply();
    }

    /**
     * The sids string is stored as given, with no parsing.
     */
    public static void saveCartSids(String sids) {
        MyApplication.getInstance().getSharedPreferences("PREF_CART_GOODSLIST", Context.MODE_PRIVATE)
                .edit()
                .putString("PREF_CART_SIDS", sids)
                .apply();
    }

    public static CartInfo loadCartInfo(int sid) {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("PREF_CART_GOODSLIST", Context.MODE_PRIVATE);
        String cartInfoJson = prefs.getString("PREF_CART_INFO" + sid, null);
        if (cartInfoJson != null) {
            try {
                // Malformed JSON is logged and falls through to null, the same as a missing entry.
                return CommonUtils.getGson().fromJson(cartInfoJson, new CartInfoLoadTypeToken().getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String loadCartSids() {
        return MyApplication.getInstance().getSharedPreferences("PREF_CART_GOODSLIST", Context.MODE_PRIVATE).getString("PREF_CART_SIDS", null);
    }

    public static SupplierEntity loadSupplierInfo() {
        SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("PREF_CART_GOODSLIST", Context.MODE_PRIVATE);
        String supplierJson = prefs.getString("PREF_SUPPLIER_INFO", null);
        if (supplierJson != null) {
            try {
                return CommonUtils.getGson().fromJson(supplierJson, new SupplierLoadTypeToken().getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
