/*
 * Bill list response that holds a list of order groups as OrderInfo entries.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class BillListRes extends SimpleResult1 {

  public DataBean data;

  public static class DataBean {
    public List<OrderInfo> order_group_list;
  }

}
