package ddg.purchase.b2b.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so it can be passed between screens; a changed field layout breaks any copy stored
 * earlier.
 */
public class OrderInfo implements Serializable {
    public int order_id;
    public String order_sn;
    public String pay_sn;
    public String order_message;

    public int order_type; // 订单类型
    public String shipping_code;//物流单号

    public String store_name;

    public int order_state; // 订单状态

    public String add_time;
    /**
     * 支付方式
     */
    public int pay_type;


    public int order_detail_type;

    public String hope_time;

    //buyer_name 收货人姓名:
    public String buyer_name;

    //buyer_address //收货人地址 :
    public String buyer_address;

    //buyer_mobile //收货人电话 :
    public String buyer_mobile;

    //seller_mobile //商家电话 :
    public String seller_mobile;

    //finnshed_time //完成交易时间 :
    public String finnshed_time;

    //cancel_time //取消交易时间 :
    public String cancel_time;

    //is_offline_discount 是否享受线下优惠折扣 :
    public int is_offline_discount;

    //s_info 商家信息:
    public SupplierEntity s_info;

    public List<String> goods_images;

    public List<B2BGoods> extend_order_goods;

    public float discount_price;

    public int goods_type; // 订单商品类型

    public int  goods_count;

    public String smart_type;
    public int evaluation_state;

    public String payment_time ;

    public String payment_code;

    /**
     * 订单总金额
     */
    public float order_amount;
    /**
     * 订单商品总额
     */
    public float goods_amount;

    /**
     * 商家商品总额
     */
    public float goods_price_total_amount;

    public String current_time; //当前时间

    public float shipping_fee;
    public String sign;

    /**
     * Two orders count as equal when any one of id, order_sn or pay_sn matches, not all of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (!(o instanceof OrderInfo))) return false;
        OrderInfo info = (OrderInfo) o;

        // A null order_sn or pay_sn matches nothing.
        return order_id == info.order_id
                || order_sn != null && order_sn.equals(info.order_sn)
                || pay_sn != null && pay_sn.equals(info.pay_sn);
    }

    /**
     * Any one shared key makes two orders equal, so only a constant hash agrees with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
