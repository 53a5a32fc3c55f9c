// Stand-in for the store's SkuDetails, with the stand-in's own placeholder title, description and price.
package com.android.billingclient.api;

public class j {
    private final String mSku;
    private final String mType;

    public j(String sku, String type) {
        mSku = sku;
        mType = type;
    }

    public String b() {
        return mSku;
    }

    public String c() {
        return mType;
    }

    public String d() {
        return "$0.99";
    }

    public String e() {
        return "USD";
    }

    public String f() {
        return "$0.99";
    }

    public String g() {
        return "Product " + mSku;
    }

    public String h() {
        return "Placeholder product " + mSku;
    }
}
