// Stand-in for the store's BillingClientStateListener: a(result) set up, a() disconnected.
package com.android.billingclient.api;

public interface c {
    void a(e result);

    void a();
}
