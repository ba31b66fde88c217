package ddg.purchase.b2b.util;

import com.google.gson.JsonParseException;

/**
 * Turns a response body into its entity; a body that does not parse gives null.
 */
public final class JsonParser {
    private static final JsonParser instance = new JsonParser();

    public static JsonParser getInstance() {
        return instance;
    }

    public <T> T parse(byte[] json, Class<T> type) {
        return parse(CommonUtils.bytesToString(json), type);
    }

    public <T> T parse(String json, Class<T> type) {
        // Only a JsonParseException is caught: it is logged under the type's simple name and the
        // caller gets null, so every caller must check for null.
        try {
            return CommonUtils.getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.logError("JsonParser", type.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
