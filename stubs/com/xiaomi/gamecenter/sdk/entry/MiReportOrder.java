// Stand-in for the Xiaomi game-centre SDK (not the real SDK): the report that an order was
// delivered.
package com.xiaomi.gamecenter.sdk.entry;

public class MiReportOrder {
    private String mCpOrderId;
    private boolean mDelivery;
    private String mErrMsg;

    public void setCpOrderId(String cpOrderId) {
        mCpOrderId = cpOrderId;
    }

    public void setDelivery(boolean delivery) {
        mDelivery = delivery;
    }

    public void setErrMsg(String errMsg) {
        mErrMsg = errMsg;
    }

    public String getCpOrderId() {
        return mCpOrderId;
    }

    public boolean isDelivery() {
        return mDelivery;
    }
}
