/*
 * Carries an order detail DataEntity; the constructor keeps the reference it is given.
 */
package ddg.purchase.b2b.event;

import ddg.purchase.b2b.entity.OrderDetail.DataEntity;

public class UpdateOrderDetailAfterConfirmOrderEvent {

    public DataEntity mOrderDetailInfo;

    public UpdateOrderDetailAfterConfirmOrderEvent(DataEntity info) {
        this.mOrderDetailInfo = info;
    }
}
