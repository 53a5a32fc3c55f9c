// Stand-in for the store's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void a(e result, List<j> skuDetails);
}
