/*
 * Response to an order action whose payload carries only the resulting order_state.
 */
package ddg.purchase.b2b.entity;

public class OrderOperator extends SimpleResult1 {
    public DataEntity data;

    /**
     * A non-static inner class, so each instance is tied to an enclosing OrderOperator.
     */
    public class DataEntity {
        public int order_state;
    }
}
