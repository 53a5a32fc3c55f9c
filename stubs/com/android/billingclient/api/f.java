// Stand-in for the store's AcknowledgePurchaseParams and its builder.
package com.android.billingclient.api;

public class f {
    private final String mPurchaseToken;

    private f(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    String getPurchaseToken() {
        return mPurchaseToken;
    }

    public static class Builder {
        private String mPurchaseToken;

        public Builder a(String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        public f a() {
            // Unset tokens pass here; the library's build() throws instead.
            return new f(mPurchaseToken);
        }
    }
}
