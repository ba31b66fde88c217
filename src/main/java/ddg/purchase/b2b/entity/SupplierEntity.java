/*
 * Supplier details shared by cart, order and list models. The rating s_star starts at 5 and stays
 * there unless reassigned.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;

public class SupplierEntity implements Serializable {
    public int sid;
    public int s_star = 5;// 商家星标

    //s_realname //商家真实姓名 :
    public String s_realname;

    public float all_goods_total;

    public float carriage;

    public String s_name;

    public float start_price;

    public String industry_type;

    public String s_address;

    public String s_phone;
}
