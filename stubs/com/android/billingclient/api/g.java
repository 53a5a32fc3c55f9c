// Stand-in for the store's AcknowledgePurchaseResponseListener.
package com.android.billingclient.api;

public interface g {
    void a(e result, String purchaseToken);
}
