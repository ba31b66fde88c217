/*
 * Keeps one cart per supplier in a map, and a list of supplier ids with carts mirrored into
 * CartPrefs as a comma-separated string. getInstance creates the instance lazily and reloads ids
 * whenever the list is empty.
 */
package ddg.purchase.b2b.cart;

import android.text.TextUtils;

import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.util.CartPrefs;
import ddg.purchase.b2b.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车管理类
 *
 */

public final class CartManager {

  private static CartManager instance;

  private Map<Integer, SupplierCart> cartMap;

  private List<Integer> ids;

  public static CartManager getInstance() {
    if (instance == null) {
      instance = new CartManager();
    }
    if (instance.cartMap == null) {
      instance.cartMap = new HashMap<>();
    }
    if (instance.ids == null) {
      instance.ids = new ArrayList<>();
    }
    // Runs on every call while the list is empty, so stored ids are read again until one is
    // loaded.
    if (instance.ids.size() == 0) {
      instance.loadIds();
    }
    return instance;
  }

  private synchronized void loadIds() {
    String ids = CartPrefs.loadCartSids();
    LogUtil.logWarning("CartFactory", "ids:" + ids);
    if (!TextUtils.isEmpty(ids)) {
      String[] values = ids.split(",");
      instance.ids.clear();
      for (int i = 0; i < values.length; i++) {
        String idStr = values[i];
        instance.ids.add(Integer.parseInt(idStr));
      }
    }
  }

  public final SupplierCart getCart(SupplierEntity supplier) {
    SupplierCart cart = cartMap.get(supplier.sid);
    if (cart == null) {
      cart = SupplierCart.fromSupplier(supplier);
      cartMap.put(supplier.sid, cart);
    }
    return cart;
  }

  public final synchronized void addId(int id) {
    if (!ids.contains(id)) {
      ids.add(id);
      // Appends to the stored string instead of rebuilding it: stored "3,7" and addId(9) give
      // "3,7,9".
      String result = CartPrefs.loadCartSids();
      StringBuilder builder;
      if (!TextUtils.isEmpty(result)) {
        builder = new StringBuilder(result);
        builder.append(",").append(String.valueOf(id));
      } else {
        builder = new StringBuilder();
        builder.append(String.valueOf(id));
      }
      CartPrefs.saveCartSids(builder.toString());
    }
  }

  public final synchronized void removeId(int id) {
    if (ids.contains(id)) {
      // The Integer cast selects removal by value; an int argument would remove by index.
      ids.remove((Integer) id);
      if (ids.isEmpty()) {
        CartPrefs.saveCartSids(null);
      } else {
        StringBuilder builder = new StringBuilder();
        for (Integer newId : ids) {
          builder.append(String.valueOf(newId)).append(",");
        }
        // Drops the trailing comma: ids [3,9] build "3,9," and are saved as "3,9".
        builder.deleteCharAt(builder.lastIndexOf(","));
        CartPrefs.saveCartSids(builder.toString());
      }
    }
  }

  public final SupplierCart getCart(int supplierId) {
    SupplierCart cart = cartMap.get(supplierId);
    if (cart == null) {
      cart = SupplierCart.fromSupplierId(supplierId);
      // A cart without cart info is returned but not cached, so the next call builds it again.
      if (cart.getCartInfo() != null) {
        cartMap.put(supplierId, cart);
      }
    }
    return cart;
  }
}
