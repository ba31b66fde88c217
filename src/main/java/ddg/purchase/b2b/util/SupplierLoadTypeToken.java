/*
 * Captures SupplierEntity as a generic Type that Gson reads through getType.
 */
package ddg.purchase.b2b.util;

import com.google.gson.reflect.TypeToken;

import ddg.purchase.b2b.entity.SupplierEntity;

final class SupplierLoadTypeToken extends TypeToken<SupplierEntity> {
}
