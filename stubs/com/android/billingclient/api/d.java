// Stand-in for the store's BillingFlowParams and its builder.
package com.android.billingclient.api;

/**
 * Keeps only the SkuDetails, while the library's params also hold other purchase settings.
 */
public class d {
    private final j mSkuDetails;

    private d(j skuDetails) {
        mSkuDetails = skuDetails;
    }

    public static Builder e() {
        return new Builder();
    }

    j getSkuDetails() {
        return mSkuDetails;
    }

    public static class Builder {
        private j mSkuDetails;

        public Builder a(j skuDetails) {
            mSkuDetails = skuDetails;
            return this;
        }

        public d a() {
            return new d(mSkuDetails);
        }
    }
}
