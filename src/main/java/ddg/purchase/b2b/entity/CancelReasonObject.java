/*
 * Cancel-reason response: the server sends plain strings in reason_lists, and CancelReasonEntity
 * pairs one reason with a selected flag.
 */
package ddg.purchase.b2b.entity;

import java.util.ArrayList;

public class CancelReasonObject extends SimpleResult1 {

    public DataEntity data;

    public static class CancelReasonEntity {
        public String cancelReason;
        public boolean isSelect;
    }

    public static class DataEntity {
        public ArrayList<String> reason_lists;
    }

}
