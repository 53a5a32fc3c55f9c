// Stand-in for the store's PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface i {
    void a(e result, List<h> purchases);
}
