/*
 * One supplier's group in the cart: the supplier, its goods and their total. canSettlement allows
 * checkout only when the total, rounded to two decimals, reaches the supplier's start_price and
 * the goods list is not empty. A missing supplier or list blocks checkout.
 */
package ddg.purchase.b2b.entity;

import ddg.purchase.b2b.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车中的每个供应商的商品列表对象
 */
public class CartInfo implements Serializable {
  /**
   * Starts with an empty list, so goods can be added right away, and money_goods starts at 0.
   */
  public CartInfo(SupplierEntity supplierEntity) {
    this.supplierEntity = supplierEntity;
    goodsList = new ArrayList<>();
  }

  public SupplierEntity supplierEntity;
  public List<B2BGoods> goodsList;

  public float money_goods;//供应商下商品的总金额

  /**
   * Keeps the list passed in as it is; a null list makes canSettlement return false.
   */
  public CartInfo(SupplierEntity supplierEntity, List<B2BGoods> goodsList) {
    this.supplierEntity = supplierEntity;
    this.goodsList = goodsList;
  }

  public boolean canSettlement() {
    if (goodsList == null || supplierEntity == null) {
      return false;
    }
    // Compares start_price with money_goods rounded to 2 places by CommonUtils.roundFloat; a total
    // below start_price blocks settlement.
    if (supplierEntity.start_price > CommonUtils.roundFloat(money_goods, 2)) {
      return false;
    } else if (goodsList.size() == 0) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * 购物车结算状态
   */
  public int cartSettleStatus = 1;
}
