/*
 * Wraps Google Play Billing for one-time "inapp" products and reports product lists and purchase
 * results to Cocos through Util.SendMessageCocos. init builds the billing client with
 * purchasesUpdatedListener, registers seven product ids and connects. A connection reporting code
 * 0 queries product details, which fill skuDetailsMap for purchase and skuDetailsJson for
 * getSkuDetails. purchase launches the billing screen on the UI thread. Completed purchases come
 * back through the listener, are acknowledged in handlePurchase and reported by handlePurchaseEx,
 * which also turns the response code into a message and snackbar.
 */
package com.ellevia.base;

import android.app.Activity;

import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.athena.hospital.global.google.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InAppPurchase {

    private static InAppPurchase _instance = null;

    private boolean bInitialized = false;

    private com.android.billingclient.api.a_2 billingClient = null;
    /**
     * Becomes true only when the setup callback reports 0, and goes back to false in the other
     * callback.
     */
    private boolean bHasConnectService = false;

    private Activity mActivity = null;

    /**
     * Product id to details, null until the first query returns; purchase and the purchase
     * listener both look products up here.
     */
    Map<String, j> skuDetailsMap = null;
    private String skuDetailsJson = null;

    private List<String> skuIdsList = null;

    public static InAppPurchase getInstance() {
        if (_instance == null) {
            _instance = new InAppPurchase();
        }
        return _instance;
    }

    /**
     * Any result other than 0 leaves bHasConnectService unchanged and queries nothing.
     */
    private void connectGoogleService()
    {
        billingClient.a(new c() {

            @Override
            public void a(e billingResult) {
                if (billingResult.a() == 0){
                    bHasConnectService = true;
                    // 구글 플레이 서비스 정상 로딩.
                    querySkuDetails();
                }
            }

            @Override
            public void a() {
                // disconnected.
                bHasConnectService = false;
            }
        });
    }

    public static boolean isConnectService() {
        return getInstance().bHasConnectService;
    }

    /**
     * Never blocks: while unconnected or before details arrive it returns null and starts the
     * missing step. For example, the first call returns null, the connection then succeeds and
     * queries details, and a later call returns the cached JSON. Cocos also gets ON_GET_SKUDETAILS
     * when the query finishes.
     */
    public static String getSkuDetails() {
        if (!getInstance().bHasConnectService) {
            // 구글 플레이 서비스 비정상.
            getInstance().connectGoogleService();
            return null;
        }

        if (getInstance().skuDetailsJson == null) {
            getInstance().querySkuDetails();
            return null;
        }

        return getInstance().skuDetailsJson;
    }

    /**
     * 아이템 정보를 가져온다.
     */
    private void querySkuDetails() {
        // The callback builds a JSON object keyed by product id, where each entry holds id, price,
        // desc, type, currency and title.
        k.a_2 params = k.c();

        params.a(skuIdsList).a("inapp");

        // 비동기 상품 정보 gathering.
        billingClient.a(
                params.a(),
                (billingResult, skuDetailsList) -> {

                        // A fresh map on each query, so products missing from the latest answer
                        // can no longer be bought.
                        skuDetailsMap = new HashMap<String, j>();

                        Map<String, Object> returnMap = new HashMap<String, Object>();

                        for (j skuDetails : skuDetailsList) {
                            skuDetailsMap.put(skuDetails.b(), skuDetails);

                            // JSON 변환.
                            Map<String, Object> inAppProduct = new HashMap<String, Object>();
                            inAppProduct.put("id", skuDetails.b());
                            inAppProduct.put("price", skuDetails.d());
                            inAppProduct.put("desc", skuDetails.h());
                            inAppProduct.put("type", skuDetails.c());
                            inAppProduct.put("currency", skuDetails.e());
                            inAppProduct.put("title", skuDetails.g());

                            returnMap.put(skuDetails.b(), inAppProduct);
                        }

                        JSONObject json = new JSONObject(returnMap);

                        getInstance().skuDetailsJson = json.toString();
                        Util.SendMessageCocos(Define.ON_GET_SKUDETAILS, returnMap);
                }
        );
    }

    /**
     * 결제를 요청한다.
     * @param consumable_id 구매할 상품 아이디
     */
    public static void purchase(String consumable_id) {
        // Failures are sent as codes the switch in handlePurchaseEx labels: 2 when no details are
        // loaded yet, and 4 for a null, empty or unknown product id.
        if (getInstance().skuDetailsMap == null) {
            // 실패해서 아이템을 등록못하였다. Tell Cocos..
            getInstance().handlePurchaseEx(2, null);
            return;
        }

        if (consumable_id != null && consumable_id.length() > 0) {
            final j skuDetails =
                    getInstance().skuDetailsMap.get(consumable_id);
            if (skuDetails == null) {
                // 요청한 아이템이 없다. Tell Cocos ...
                getInstance().handlePurchaseEx(4, null);
                return;
            }

            // 결제 화면은 UI Thread 에서 띄운다.
            final Activity finalActivity = getInstance().mActivity;
            finalActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    d billingFlowParams = d.e()
                            .a(skuDetails)
                            .a();
                    getInstance().billingClient.a(finalActivity, billingFlowParams);
                }
            });
        } else {
            getInstance().handlePurchaseEx(4, null);
        }
    }

    /**
     * Runs once; later calls keep the first activity and client.
     */
    public void init(Activity activity) {
        if (bInitialized) return;

        bInitialized = true;
        mActivity = activity;

        billingClient = com.android.billingclient.api.a_2.a(activity)
                .a(purchasesUpdatedListener)
                .a()
                .b();

        bHasConnectService = false;

        // 아이템 아이디 등록.
        skuIdsList = new ArrayList<String>();

        // Skips 1003 to 1008, so the list is 1001, 1002 and 1009 to 1013, seven ids in all.
        for (int i = 1001; i < 1014; i++) {
            if (i > 1002 && i <=1008) {
                continue;
            }

            skuIdsList.add(String.valueOf(i));
        }

        connectGoogleService();
    }

    public void onResume() {
        if (billingClient != null) {
            billingClient.a("inapp");
        }
    }

    /**
     * A null map means an error raised locally, so the map is created here with errcode. The
     * listener's map already carries errcode. Codes not listed, including 0, use payment_ok, and a
     * snackbar appears only for a non-zero code.
     */
    private void handlePurchaseEx(int errcode, Map<String, Object> map)
    {
        if (map == null) {
            map = new HashMap<String, Object>();

            map.put("errcode", errcode);
        }

        int err_str = R.string.payment_ok;

        switch (errcode) {
            case -3: // SERVICE_TIMEOUT
                err_str = R.string.payment_service_timeout;
                break;
            case -2: // FEATURE_NOT_SUPPORTED
                err_str = R.string.payment_not_supported;
                break;
            case -1: // SERVICE_DISCONNECTED
                err_str = R.string.payment_service_disconnected;
                break;
            case 1: // USER_CANCELED
                err_str = R.string.payment_cancel;
                break;
            case 2: // SERVICE_UNAVAILABLE
                err_str = R.string.payment_service_unavailable;
                break;
            case 3: // BILLING_UNAVAILABLE
                err_str = R.string.payment_billing_unavailable;
                break;
            case 4: // ITEM_UNAVAILABLE
                err_str = R.string.payment_item_unavailable;
                break;
            case 5: // DEVELOPER_ERROR
                err_str = R.string.payment_develop_error;
                break;
            case 6: // ERROR
                err_str = R.string.payment_unknown_error;
                break;
            case 7: // ITEM_ALREADY_OWNED
                err_str = R.string.payment_owned;
                break;
            case 8: // ITEM_NOT_OWNED
                err_str = R.string.payment_not_owned;
                break;
            default:
                err_str = R.string.payment_ok;
                break;
        }

        map.put("errmsg", mActivity.getString(err_str));
        Util.SendMessageCocos(Define.ON_PURCHASE_COMPLETED, map);

        if (errcode != 0) {
            Snackbar.getInstance().showSnackbar(err_str, Define.IAP_SNACK_BAR_TIME);
        }
    }

    /**
     * Sends a single ON_PURCHASE_COMPLETED per callback, with errcode set to the response code,
     * even for failures or an empty list. Only purchases whose e() is 1 are acknowledged and
     * described, and with several of them the later one's fields overwrite the earlier one's in
     * the same map.
     */
    private i purchasesUpdatedListener = (billingResult, purchases) -> {
            final Map<String, Object> returnMap = new HashMap<String, Object>();

            int responseCode = billingResult.a();

            returnMap.put("errcode", billingResult.a());

            if (billingResult.a() == 0
                    && purchases != null) {

                for (h purchase : purchases) {
                    // 구매 완료 상태.
                    if (purchase.e() == 1) {
                        // 아이템을 찾았다.
                        handlePurchase(purchase);

                        // cocos 에 알리기.
                        returnMap.put("id", purchase.b());
                        returnMap.put("order", purchase.a());
                        returnMap.put("token", purchase.d());
                        // Details are found by the same value reported as "id", which is the key
                        // querySkuDetails used.
                        final j skuDetails = skuDetailsMap.get(purchase.b());
                        returnMap.put("price", skuDetails.d());
                        returnMap.put("originalPrice", skuDetails.f());
                        returnMap.put("productName", skuDetails.g());
                        returnMap.put("purchaseTime", purchase.c());
                        try {
                            // URL-encoded copies, e.g. a price of "$1.99" becomes "%241.99"; on an
                            // encoding exception these keys are left out.
                            returnMap.put("encodeProductName", URLEncoder.encode(skuDetails.g(), "UTF-8"));
                            returnMap.put("encodeOriginalPrice", URLEncoder.encode(skuDetails.f(), "UTF-8"));
                            returnMap.put("encodePrice", URLEncoder.encode(skuDetails.d(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                        }
                    }
                }
            }

            getInstance().handlePurchaseEx(responseCode, returnMap);
    };

    /**
     * 구매한 아이템을 승인(acknowledge) 한다.
     *
     * @param purchase 구매 정보
     */
    void handlePurchase(h purchase) {
            // Acknowledges using purchase.d(), the same value reported to Cocos as "token".
            f acknowledgePurchaseParams =
                    f.b()
                        .a(purchase.d())
                        .a();
            g acknowledgePurchaseResponseListener = new g() {
                @Override
                public void a(e billingResult, String purchaseToken) {
                    billingResult.a();
                }
            };

            billingClient.a(
                    acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }
}
