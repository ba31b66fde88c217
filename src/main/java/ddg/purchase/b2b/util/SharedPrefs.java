/*
 * Stores login and store details as typed key-value pairs in the private "login_info" preferences
 * file. Every setter goes through put, which picks the editor method by the value's runtime type.
 * Every getter goes through get, which returns the stored value or the given default. prefs must
 * be set by init, or lazily by a first put, before any get.
 */
package ddg.purchase.b2b.util;

import android.content.Context;
import android.content.SharedPreferences;

import ddg.purchase.b2b.MyApplication;

import java.util.Map;

public final class SharedPrefs {
    /**
     * Shared by all methods; get dereferences it without a check, so calling get before init or
     * any put throws a NullPointerException.
     */
    private static SharedPreferences prefs = null;

    public static int getShopId() {
        return get("shop_id",-1) == null ? -1 : (Integer) get("shop_id",-1);
    }

    public static boolean isFirstLoad() {
        // An absent key counts as a first load, since the default passed is true.
        return get("first_load", true) == null || (Boolean) get("first_load", true);
    }

    public static String getStoreTel() {
        return (String) get("store_tel", "");
    }

    public static void setStoreName(String storeName) {
        put("store_name", storeName);
    }

    public static void setStoreTel(String storeTel) {
        put("store_tel", storeTel);
    }

    public static void setStoreId(int storeId) {
        put("s_id", storeId);
    }


    public static int getStoreId() {
        // Unchecked cast: an absent key yields the default -1, but a key stored under another type
        // throws ClassCastException here.
        return (Integer) get("s_id", -1);
    }

    public static void setInvitationCode(String invitationCode) {
        put("invitation_code", invitationCode);
    }

    public static void setUserId(int userId) {
        put("user_id", userId);
    }


    public static void setUserPhoneNumber(String userPhoneNumber) {
        put("user_phone_number", userPhoneNumber);
    }

    public static String getUsername() {
        return (String) get("username", "");
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
    }


    public static String getUserPhoneNumber() {
        return (String) get("user_phone_number", "");
    }

    public static void setUsername(String username) {
        put("username", username);
    }

    public static String getKey() {
        return (String) get("key", "");
    }

    public static void setShopId(int id) {
        put("shop_id", id);
    }

    public static void setStoreLinkman(String storeLinkman) {
        put("store_linkman", storeLinkman);
    }


    public static String getStoreAddress() {
        return (String) get("store_address", "");
    }

    public static void setEncryptedPassword(String encryptedPassword) {
        put("encrypted_password", encryptedPassword);
    }

    public static void setStoreAddress(String storeAddress) {
        put("store_address", storeAddress);
    }

    public static String getStoreLinkman() {
        return (String) get("store_linkman", "");
    }

    public static void put(String key, Object value) {
        if (prefs == null) {
            prefs = MyApplication.getInstance().getSharedPreferences("login_info", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Only String, Integer, Boolean and Float are written; any other type, null included,
        // leaves the key unchanged even though apply still runs.
        if (value instanceof String) {
            editor.putString(key, value.toString());
        }
        else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }

        // apply updates the in-memory map at once and writes to disk asynchronously, so a
        // following get already sees the new value.
        editor.apply();
    }

    public static void setKey(String key) {
        put("key", key);
    }

    public static void markFirstLoadDone(boolean done) {
        put("first_load", false);
    }

    public static String getInvitationCode() {
        return (String) get("invitation_code", "");
    }

    public static String getStoreName() {
        return (String) get("store_name", "");
    }
    public static String getEncryptedPassword() {
        return (String) get("encrypted_password", "");
    }
    public static int getUserId() {
        return (Integer) get("user_id", -1);
    }

    public static void resetUserState(int userState) {
        put("user_state", 0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, Object defaultValue) {
        Map<String, ?> allValues = prefs.getAll();

        if (allValues != null && allValues.containsKey(key)) {
            Object value = allValues.get(key);
            defaultValue = value != null ? value : defaultValue;
        }

        return (T) defaultValue;
    }
}
