/*
 * Response whose payload is the list of suppliers.
 */
package ddg.purchase.b2b.entity;

import java.util.List;

public class SupplierListRes extends SimpleResult1 {
    public DataBean data;

    public static class DataBean {
        public List<SupplierEntity> supplier_lists;
    }
}
