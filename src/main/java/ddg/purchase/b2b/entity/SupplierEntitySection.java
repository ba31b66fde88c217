/*
 * Wraps one SupplierEntity so it can be used as an AdapterBean.
 */
package ddg.purchase.b2b.entity;

public class SupplierEntitySection extends AdapterBean {
    public SupplierEntity supplierEntity;

    /**
     * Stores the given reference as is; a null supplier is accepted.
     */
    public SupplierEntitySection(SupplierEntity supplierEntity) {
        this.supplierEntity = supplierEntity;
    }
}
