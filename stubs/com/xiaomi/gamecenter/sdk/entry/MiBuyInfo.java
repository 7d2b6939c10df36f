// Stand-in for the Xiaomi game-centre SDK (not the real SDK): one payment's order.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String mProductCode;
    private int mCount;
    private String mCpOrderId;

    public void setProductCode(String productCode) {
        mProductCode = productCode;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setCpOrderId(String cpOrderId) {
        mCpOrderId = cpOrderId;
    }

    public String getCpOrderId() {
        return mCpOrderId;
    }
}
