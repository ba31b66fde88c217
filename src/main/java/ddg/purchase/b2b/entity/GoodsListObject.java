/*
 * Serializable goods list entry in which every field is a String. This differs from B2BGoods,
 * where the id, prices and storage are numeric.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;

public class GoodsListObject implements Serializable {

    public String gc_id;
    public String gc_id_1;
    public String gc_id_2;
    public String sid;
    public String goods_image;
    public String goods_name;
    public String goods_price;
    public String goods_size;
    public String goods_storage;
    public String is_promotion;
    public String goods_id;
    public String store_id;
    public String free_delivery;
    public String promotion_type;//SPECIAL:限时折扣  TYPESWITCH：抢购



}
