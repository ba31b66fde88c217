/*
 * Push message payload: data carries a message type and message data with message and order ids
 * plus the order's goods. Data and MsgData are non-static inner classes.
 */
package ddg.purchase.b2b.entity;

import java.util.ArrayList;

public class JPushMsgItem {

    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        public MsgData message_data;
        public String message_type;
    }

    public class MsgData {
        public int message_id;
        public int order_id;
        public ArrayList<B2BGoods> extend_order_goods;
    }
}
