/*
 * Captures CartInfo as a generic Type that Gson reads through getType.
 */
package ddg.purchase.b2b.util;

import com.google.gson.reflect.TypeToken;

import ddg.purchase.b2b.entity.CartInfo;

final class CartInfoLoadTypeToken extends TypeToken<CartInfo> {
}
