/*
 * Checks InAppPurchase against the billing client: the catalogue fetched at start, a cancelled
 * purchase, purchases of unknown ids and a paid purchase that is reported and acknowledged.
 * Results are read from the ON_GET_SKUDETAILS and ON_PURCHASE_COMPLETED script calls, the
 * "BillingClient" log and the snackbar shown on failure. a_2.setSells(true) is called only before
 * the paid case, and @After sets it back to false.
 */
package com.ellevia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.athena.hospital.global.google.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class InAppPurchaseTest extends AppTest
{
    private ViewGroup snackbarContainer()
    {
        // Child 0 of the content view, the first container added in MainActivity.onCreate.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String snackbarText()
    {
        // Reads the message of the first snackbar shown; with no snackbar, getChildAt(0) returns
        // null and the next call throws NullPointerException.
        ViewGroup layout = (ViewGroup) snackbarContainer().getChildAt(0);
        TextView message = ((SnackbarContentLayout) layout.getChildAt(0)).getMessageView();
        return message.getText().toString();
    }

    @After
    public void stopSelling()
    {
        // a_2 is not among the classes AppTest resets, so the setting is put back after every
        // test.
        com.android.billingclient.api.a_2.setSells(false);
    }

    @Test
    public void catalogueListsEveryProduct() throws Exception
    {
        // The catalogue is fetched during MainActivity.onCreate, so it is ready without any call
        // from the test, keyed by product id.
        assertTrue(InAppPurchase.isConnectService());
        JSONObject catalogue = new JSONObject(InAppPurchase.getSkuDetails());
        TreeSet<String> ids = new TreeSet<>();
        for (Iterator<String> it = catalogue.keys(); it.hasNext(); )
            ids.add(it.next());
        // Compared as sorted sets, so key order in the JSON does not matter.
        assertEquals(new TreeSet<>(Arrays.asList("1001", "1002", "1009", "1010", "1011", "1012", "1013")), ids);

        JSONObject product = catalogue.getJSONObject("1010");
        assertEquals("1010", product.getString("id"));
        assertEquals("inapp", product.getString("type"));
        for (String key : new String[] { "price", "desc", "currency", "title" })
            assertTrue(product.getString(key).length() > 0);

        // The catalogue sent to the script at start must match the one getSkuDetails returns,
        // string for string.
        assertEquals(catalogue.toString(), lastScriptCall(Define.ON_GET_SKUDETAILS).toString());
    }

    @Test
    public void unpaidPurchaseIsCancelledWithASnackbar() throws Exception
    {
        // Without setSells(true), buying 1001 ends with errcode 1 and the payment_cancel text,
        // both in the script result and in a snackbar.
        InAppPurchase.purchase("1001");
        JSONObject result = lastScriptCall(Define.ON_PURCHASE_COMPLETED);
        assertEquals(1, result.getInt("errcode"));
        assertEquals(activity.getString(R.string.payment_cancel), result.getString("errmsg"));
        assertEquals(activity.getString(R.string.payment_cancel), snackbarText());
    }

    @Test
    public void unknownOrEmptyProductIsUnavailable() throws Exception
    {
        // An id not in the catalogue and an empty id both give errcode 4 with
        // payment_item_unavailable, and each call reports exactly once, hence two results.
        for (String id : new String[] { "9999", "" }) {
            InAppPurchase.purchase(id);
            JSONObject result = lastScriptCall(Define.ON_PURCHASE_COMPLETED);
            assertEquals(4, result.getInt("errcode"));
            assertEquals(activity.getString(R.string.payment_item_unavailable), result.getString("errmsg"));
        }
        assertEquals(2, scriptCalls(Define.ON_PURCHASE_COMPLETED).size());
    }

    @Test
    public void paidPurchaseIsReportedAndAcknowledged() throws Exception
    {
        com.android.billingclient.api.a_2.setSells(true);
        InAppPurchase.purchase("1002");

        JSONObject result = lastScriptCall(Define.ON_PURCHASE_COMPLETED);
        assertEquals(0, result.getInt("errcode"));
        assertEquals("1002", result.getString("id"));
        for (String key : new String[] { "order", "token", "price", "originalPrice", "productName",
                "encodeProductName", "encodeOriginalPrice", "encodePrice" })
            assertTrue(key, result.getString(key).length() > 0);
        assertTrue(result.getLong("purchaseTime") > 0);
        // encodeProductName is checked exactly, as "Product+1002".
        assertEquals("Product+1002", result.getString("encodeProductName"));

        // The acknowledgement is the first BillingClient log line and names the product id and the
        // same token the script received; a success shows no snackbar.
        assertEquals("acknowledged 1002 " + result.getString("token"), logs("BillingClient").get(0));
        assertEquals(0, snackbarContainer().getChildCount());
    }
}
