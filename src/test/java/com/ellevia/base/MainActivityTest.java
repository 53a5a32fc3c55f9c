/*
 * Starts the app once and checks what MainActivity.onCreate leaves behind: the published activity,
 * the three containers in the content view, a connected billing service whose catalogue reached
 * the script, and a Launch event as the first analytics log.
 */
package com.ellevia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.athena.hospital.global.google.MainActivity;

import org.json.JSONObject;
import org.junit.Test;

public class MainActivityTest extends AppTest
{
    @Test
    public void startInitsEverySingletonAndReportsToTheScript() throws Exception
    {
        assertSame(activity, MainActivity.currentActivity);

        // Snackbar, AdMob and Updater each add their container, in the order MainActivity inits them.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Exactly three children: CoordinatorLayouts for Snackbar and Updater and a LinearLayout
        // for AdMob; other tests reach them by these indexes.
        assertEquals(3, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof CoordinatorLayout);
        assertTrue(content.getChildAt(1) instanceof LinearLayout);
        assertTrue(content.getChildAt(2) instanceof CoordinatorLayout);

        assertTrue(InAppPurchase.isConnectService());
        JSONObject catalogue = lastScriptCall(Define.ON_GET_SKUDETAILS);
        // Seven products, the same ids InAppPurchaseTest lists.
        assertEquals(7, catalogue.length());
        assertEquals("1001", catalogue.getJSONObject("1001").getString("id"));

        assertTrue(logs("FirebaseAnalytics").get(0).startsWith("event Launch "));
    }
}
