package ddg.purchase.b2b.entity;

import java.io.Serializable;

/**
 * Order record; money amounts are doubles and need rounding before they are shown or compared.
 */
public class Order implements Serializable {
  public int order_id;//订单id
  public String order_sn; //商户订单号
  public String pay_sn; //支付单号
  public String add_time; //下单时间
  public double order_amount; //实际支付金额
  /**
   * Compare with the B2BOrderState codes.
   */
  public int order_state; //订单状态
  public String buyer_name; //收货人  联系人
  public String buyer_mobile; //收货人电话
  public String buyer_address; //收货地址
  public double shipping_fee; //运费
  /**
   * The field name is spelled finnshed_time and is read under that name.
   */
  public String finnshed_time; //订单完成时间 (已完成)
  public double goods_amount; //商品总价
  public double refund_amount; //退款金额
  public double reward_money;  //供应商金额
  public int goods_num;  //商品数量
  public String order_message; //买家留言
  /**
   * A numeric timestamp, while add_time is a string.
   */
  public long hope_time; //配送时间
  public String order_evaluate; // 0 未评价  1 无需评价 2 已评价
  public String distance; //距离
  public String order_assist; //订单是否提升  0 无 1 有
  public String cancel_msg;//取消订单的原因
  public int goods_type;//订单商品类型 1 实物 2 优惠券
  public double special_price;//优惠卷面值
  public String is_get_quickly;//急速取货  0 无 1 有

  //指定接单人相关字段
  public int sort_num;// 拣货顺序
  public int is_pick_order;// 是否拣货完毕   1 是  0 否

  /**
   * toString leaves out the later fields such as goods_type, sort_num and payment_code.
   */
  @Override
  public String toString() {
    return "Order{" +
        "order_id=" + order_id +
        ", order_sn='" + order_sn + '\'' +
        ", pay_sn='" + pay_sn + '\'' +
        ", add_time='" + add_time + '\'' +
        ", order_amount=" + order_amount +
        ", order_state=" + order_state +
        ", buyer_name='" + buyer_name + '\'' +
        ", buyer_mobile='" + buyer_mobile + '\'' +
        ", buyer_address='" + buyer_address + '\'' +
        ", shipping_fee=" + shipping_fee +
        ", finnshed_time='" + finnshed_time + '\'' +
        ", goods_amount=" + goods_amount +
        ", refund_amount=" + refund_amount +
        ", order_message='" + order_message + '\'' +
        ", hope_time=" + hope_time +
        ", order_evaluate='" + order_evaluate + '\'' +
        ", distance='" + distance + '\'' +
        ", order_assist='" + order_assist + '\'' +
        '}';
  }
  public String payment_code;



}
