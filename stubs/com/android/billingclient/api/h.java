// Stand-in for the store's Purchase: a() order id, b() product id, c() purchase time, d() token, e() state (1 purchased).
package com.android.billingclient.api;

public class h {
    private final String mOrderId;
    private final String mSku;
    private final long mPurchaseTime;
    private final String mPurchaseToken;
    private final int mPurchaseState;

    public h(String orderId, String sku, long purchaseTime, String purchaseToken, int purchaseState) {
        mOrderId = orderId;
        mSku = sku;
        mPurchaseTime = purchaseTime;
        mPurchaseToken = purchaseToken;
        mPurchaseState = purchaseState;
    }

    public String a() {
        return mOrderId;
    }

    public String b() {
        return mSku;
    }

    public long c() {
        return mPurchaseTime;
    }

    public String d() {
        return mPurchaseToken;
    }

    public int e() {
        return mPurchaseState;
    }
}
