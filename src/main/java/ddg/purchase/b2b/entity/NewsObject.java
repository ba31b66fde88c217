/*
 * Message list response: the messages and an unread count. Every message field, ids and times
 * included, is a String. A message may also carry the goods of its order.
 */
package ddg.purchase.b2b.entity;

import java.util.ArrayList;

public class NewsObject extends SimpleResult1 {

    public DataBean data;

    public static class DataBean {

        public ArrayList<MessageListBean> message_list;
        /**
         * The unread count is a String, not a number, so parse it before comparing or adding.
         */
        public String not_read_count;

        public static class MessageListBean {

            public String to_member_id;
            public String message_id;
            public String message_state;
            public String message_title;
            public String message_body;
            public String message_type;
            public String order_id;
            public String message_update_time;
            public String read_member_id;
            public String message_open;
            public String message_time;

            public ArrayList<B2BGoods> extend_order_goods;

            /**
             * The accessors for message_open use camel-case names, while the field keeps its
             * underscore.
             */
            public String getMessageOpen() {
                return message_open;
            }

            public void setMessageOpen(String messageOpen) {
                this.message_open = messageOpen;
            }


        }
    }

}
