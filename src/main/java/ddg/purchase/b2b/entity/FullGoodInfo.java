/*
 * Serializable record that B2BGoods.full_info points to. Every field, prices and counts included,
 * is a String, so callers must parse numbers themselves before any arithmetic.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;

public class FullGoodInfo implements Serializable {
    public String store_id;
    public String id;
    public String goods_name;
    public String goods_size;
    public String goods_unit;
    public String goods_image;
    public String purchase_price;
    public String goods_num;
    public String goods_price_total;
    public String goods_price;
    public String p_price;
    public String is_full;//  0就是运营商全赠,   1是表示供应商全赠
    public String supplier_id;
    public String supplier_name;
    public String gc_id_1;
    public String gc_id_2;
    public String gc_id;
    public String league_goods_verify;
    public String league_store_id;
    public String league_goods_price;
    public String league_goods_storage;

}
