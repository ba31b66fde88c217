/*
 * Order statistics response: int counts per order stage, plus the delivery share and complaint
 * count as Strings.
 */
package ddg.purchase.b2b.entity;

public class OrderCountItem extends SimpleResult1 {

    public DataEntity data;

    public static class DataEntity {
        public int waiting_send;//待发货
        public int waiting_rcv;//待收货
        public int sending;//配送中
        public int ok;//已完成
        public int cancel;//已取消
        public String send_percent;//配送占比
        public String complain_count;//投诉数
    }

}
