// Stand-in for the store's BillingClient: connects at once and answers unpaid; only a test's own call to setSells makes it sell.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class a_2 {
    private static boolean sSells = false;

    private final i mPurchasesListener;
    private final List<h> mPurchases = new ArrayList<>();

    private a_2(i purchasesListener) {
        mPurchasesListener = purchasesListener;
    }

    /** For tests alone: whether a launched purchase is paid (true) or cancelled (false, the default). */
    public static void setSells(boolean sells) {
        sSells = sells;
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    public static class Builder {
        private i mPurchasesListener;

        public Builder a(i purchasesListener) {
            mPurchasesListener = purchasesListener;
            return this;
        }

        /** Pending purchases are allowed; this stand-in makes none. */
        public Builder a() {
            return this;
        }

        public a_2 b() {
            return new a_2(mPurchasesListener);
        }
    }

    public void a(c listener) {
        listener.a(new e(0));
    }

    public void a(k params, SkuDetailsResponseListener listener) {
        List<j> details = new ArrayList<>();
        for (String sku : params.getSkus()) {
            details.add(new j(sku, params.getType()));
        }
        listener.a(new e(0), details);
    }

    public e a(Activity activity, d params) {
        j sku = params.getSkuDetails();
        if (!sSells) {
            mPurchasesListener.a(new e(1), Collections.emptyList());
            return new e(1);
        }
        h purchase = new h("GPA." + UUID.randomUUID(), sku.b(), System.currentTimeMillis(),
                UUID.randomUUID().toString(), 1);
        mPurchases.add(purchase);
        mPurchasesListener.a(new e(0), Collections.singletonList(purchase));
        return new e(0);
    }

    public void a(f params, g listener) {
        for (h purchase : mPurchases) {
            if (purchase.d().equals(params.getPurchaseToken())) {
                Log.i("BillingClient", "acknowledged " + purchase.b() + " " + purchase.d());
                listener.a(new e(0), params.getPurchaseToken());
                return;
            }
        }
        listener.a(new e(8), params.getPurchaseToken());
    }

    /** The purchases this client has made of the given type. */
    public List<h> a(String skuType) {
        return new ArrayList<>(mPurchases);
    }
}
