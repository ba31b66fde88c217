/*
 * Login response: data holds the shop, member and store ids, an invitation, the user name, an
 * agreement flag, a key string, the user type and s_id.
 */
package ddg.purchase.b2b.entity;

public class LoginItem extends SimpleResult1{

    public DataEntity data;

    /**
     * Relies on DataEntity.toString for the nested fields, so a null data prints as "null".
     */
    @Override
    public String toString() {
        return "LoginItem{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {
        /**
         * user_type : 1 正式用户  2试用用户 3游客
         */

        public String shop_id;
        public String invitation;
        public String username;
        public String shop_admin_id;
        public String member_id;
        public String store_name;
        public String store_type;
        public String is_agree;
        public String key;
        /**
         * This user_type is an int, unlike MyCenterData.user_type, which is a String.
         */
        public int user_type;
        public int s_id;

        /**
         * Prints only the string fields; user_type and s_id are not included.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "shop_id='" + shop_id + '\'' +
                    ", invitation='" + invitation + '\'' +
                    ", username='" + username + '\'' +
                    ", shop_admin_id='" + shop_admin_id + '\'' +
                    ", member_id='" + member_id + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", store_type='" + store_type + '\'' +
                    ", is_agree='" + is_agree + '\'' +
                    ", key='" + key + '\'' +
                    '}';
        }
    }
}
