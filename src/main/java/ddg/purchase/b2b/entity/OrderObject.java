package ddg.purchase.b2b.entity;

import java.io.Serializable;

/**
 * Flat order record without goods or supplier data; also Serializable.
 */
public class OrderObject implements Serializable {
    public int order_id;
    public String order_sn;
    public String pay_sn;
    public String order_message;
    public int order_state; // 订单状态
    public String add_time;
    public int pay_type; // 支付方式

    public String hope_time;
    //buyer_name 收货人姓名:
    public String buyer_name;

    //buyer_address //收货人地址 :
    public String buyer_address;

    //buyer_mobile //收货人电话 :
    public String buyer_mobile;

    //seller_mobile //商家电话 :
    public String seller_mobile;

    public int order_detail_type;

    /**
     * Amounts are floats, so sums of many prices can drift in the last cents.
     */
    public float order_amount ;
    public float goods_amount ;
    public float shipping_fee ;

    //shipping_code 物流单号：
    public String shipping_code;

    //payment_code 支付方式:
    public String payment_code;

    //finnshed_time //完成交易时间 :
    public String finnshed_time;

    //cancel_time //取消交易时间 :
    public String cancel_time;

    public int evaluation_state;
    public String payment_time;// 支付时间

    public int goods_type; // 订单商品类型


    public String current_time; //当前时间


}
