/*
 * Serializable goods record used by list, detail, cart, favourite and message responses. Identity
 * rests on goods_id alone, because equals and hashCode both use it. Two records with the same id
 * therefore count as the same item in sets and maps, even when price, count or selection differ.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class B2BGoods implements Serializable {

    public int goods_id;
    public String gc_id;
    public String gc_id_1;
    public String gc_id_2;
    public String goods_image;
    public String goods_marketprice;
    public String goods_name;
    public float goods_pay_price;
    public float goods_price;
    public float goods_price_reduce_total;
    public float goods_price_total;
    public String goods_size;
    public int goods_storage;
    public String goods_unit;
    public int sid;
    public String league_store_id;
    public int already_bought;
    public String free_delivery;

    public String is_promotion;//折扣标记 ， 比如满赠或者打折 ： MASONRY FULL
    public String promotion_type;//限时折扣类型 SPECIAL：限时折扣 1 TYPESWITCH：抢购 2

    //满减
    public ArrayList<String> full_reduce;
    public ArrayList<String> full_plus;


    //商品数量
    public int goods_num;
    public float special_price;//折扣价
    public String buy_limit;//限购
    public String is_fav;//收藏 "1"/"0"
    public int buyalbe;//0表示限购  1不是
    public FullGoodInfo full_info;

    /**
     * The field initializer sets true, so a new instance starts selected until setSelected(false)
     * is called.
     */
    public boolean selected = true;//商品的选中状态


    /**
     * Compares only goods_id and ignores every other field. For null or a non-B2BGoods argument,
     * it falls back to Object reference equality, which gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof B2BGoods) {
            B2BGoods goods = (B2BGoods) obj;
            return this.goods_id == goods.goods_id;


        } else
            return super.equals(obj);
    }

    /**
     * Returns goods_id itself, which keeps it consistent with equals; for example, goods_id 42
     * hashes to 42.
     */
    @Override
    public int hashCode() {
        return goods_id;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Prints only a subset of fields, one per line, for logging; prices beyond goods_price and
     * promotion data are left out.
     */
    @Override public String toString() {
        return "B2BGoods{" +
            "\ngoods_id=" + goods_id +
            "\ngoods_num=" + goods_num +
            "\ngoods_name='" + goods_name + '\'' +
            "\ngoods_image='" + goods_image + '\'' +
            "\ngoods_size='" + goods_size + '\'' +
            "\ngoods_price=" + goods_price +
            "\ngoods_storage=" + goods_storage +
            "\nbuyalbe=" + buyalbe +
            "\n}";
    }
}
