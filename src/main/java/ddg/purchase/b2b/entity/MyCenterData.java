/*
 * Personal centre response for a store: identity, opening state, contact data, QR codes, carriage
 * settings, share links, posters, roles and a function switch. DataEntity and OpenFunctionBean
 * both implement Serializable, so data can go through Java serialization as one object graph.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCenterData extends SimpleResult1 {

    public DataEntity data;

    public static class DataEntity implements Serializable {
        /**
         * user_type  用户类型  1是正式账号  2是试用账号  3代表游客
         * store_share_url  运营商分享链接
         */

        public String member_id;
        public String invitation;
        public String store_name;
        public String ship_time;
        public int open_state;
        public String open_state_msg;
        public String store_address;
        public String store_logo;
        public String store_phone;
        public String service_phone;
        public String predeposit;
        public String qrcode;
        public String pay_qrcode;
        public String store_id;

        /**
         * Kept as a String here, unlike the int user_type in LoginItem, so compare it as text.
         */
        public String user_type;
        public String child_member_name;
        /**
         * These carriage values are ints, so an unset value reads as 0 rather than null.
         */
        public int store_free_carriage_leave;
        public int start_free;
        public int store_carriage;
        public String store_share_url;

        public String store_url;//店铺分享链接

        /**
         * poster_url and role are lists of strings; either stays null when unset.
         */
        public ArrayList<String> poster_url;
        public ArrayList<String> role;

        public OpenFunctionBean open_function;


        /**
         * Prints fields only up to qrcode; user_type, the carriage fields, share links and the
         * lists are left out.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "member_id='" + member_id + '\'' +
                    ", invitation='" + invitation + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", ship_time='" + ship_time + '\'' +
                    ", open_state=" + open_state +
                    ", open_state_msg='" + open_state_msg + '\'' +
                    ", store_address='" + store_address + '\'' +
                    ", store_logo='" + store_logo + '\'' +
                    ", store_phone='" + store_phone + '\'' +
                    ", service_phone='" + service_phone + '\'' +
                    ", predeposit='" + predeposit + '\'' +
                    ", qrcode='" + qrcode + '\'' +
                    '}';
        }

        /**
         * Holds a single int switch, is_open, read from data.open_function; an unset value reads
         * as 0.
         */
        public static class OpenFunctionBean implements Serializable {

            public int is_open;

        }

    }

}
