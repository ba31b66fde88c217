/*
 * Holds an account-security response: the SimpleResult1 fields plus a data block with email, name,
 * mobile and two bind flags.
 */
package ddg.purchase.b2b.entity;

import java.io.Serializable;

/**
 *
 * 账户安全
 *
 */


public class AccountSafeState extends SimpleResult1{

    public Data data;

    public class Data implements Serializable {
        public String email;
        public String member_name;
        public String member_mobile;
        public int question_bind;
        public int mail_bind;
    }

}
