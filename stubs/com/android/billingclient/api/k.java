// Stand-in for the store's SkuDetailsParams and its builder.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class k {
    private final List<String> mSkus;
    private final String mType;

    private k(List<String> skus, String type) {
        mSkus = skus;
        mType = type;
    }

    public static a_2 c() {
        return new a_2();
    }

    List<String> getSkus() {
        return mSkus;
    }

    String getType() {
        return mType;
    }

    public static class a_2 {
        private List<String> mSkus = new ArrayList<>();
        private String mType;

        public a_2 a(List<String> skus) {
            mSkus = new ArrayList<>(skus);
            return this;
        }

        public a_2 a(String type) {
            mType = type;
            return this;
        }

        /**
         * No checks here; the library's build() throws when SKU type or list is unset.
         */
        public k a() {
            return new k(mSkus, mType);
        }
    }
}
