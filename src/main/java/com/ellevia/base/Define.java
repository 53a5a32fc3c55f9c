/*
 * Holds shared constants: the "ad_type" codes, status codes, and the names of script-side
 * callbacks, such as ON_AD_LOADED, that AdMob passes as the first argument of
 * Util.SendMessageCocos.
 */
package com.ellevia.base;

public class Define
{
    /**
     * Log tag of every class in this package.
     */
    public static final String TAG = "animal";
    public static final String NOTIFICATION_KEY_CONTENT = "notifyContent";

    public static final int REVIEW_ERROR_CREATE = -255;

    /**
     * AdMob puts 1 through 4 under "ad_type" in its messages: rewarded 1, interstitial 2,
     * interstitial video 3, banner 4; the script side relies on these exact numbers.
     */
    public static final int AD_TYPE_REWARDED = 1;
    public static final int AD_TYPE_INTERSTITIAL = 2;
    public static final int AD_TYPE_INTERSTITIAL_VIDEO = 3;
    public static final int AD_TYPE_BANNER = 4;
    public static final int AD_TYPE_NATIVE = 5;
    public static final int AD_TYPE_NATIVE_VIDEO = 6;

    public static final int UPDATE_ERROR_NONE = 0;
    public static final int UPDATE_ERROR_INSTALL = 1;
    public static final int UPDATE_ERROR_NETWORK = 2;
    public static final int UPDATE_ERROR_UNKNOWN = 3;

    /**
     * Each callback name appends a method name to a class prefix ending in a dot, so ON_AD_LOADED
     * becomes "cc.AdCallback.onAdLoaded"; changing a prefix renames every callback under it.
     */
    public static final String AD_CALLBACK_CLASS = "cc.AdCallback.";
    public static final String ON_AD_CLOSED = AD_CALLBACK_CLASS + "onAdClosed";
    public static final String ON_AD_LOADED = AD_CALLBACK_CLASS + "onAdLoaded";
    public static final String ON_AD_CLICKED = AD_CALLBACK_CLASS + "onAdClicked";
    public static final String ON_AD_SHOW_FAILURE = AD_CALLBACK_CLASS + "onAdShowFailure";
    public static final String ON_GET_REWARDS = AD_CALLBACK_CLASS + "onGetRewards";

    /**
     * The same pattern gives ON_REVIEW_COMPLETED the value
     * "cc.InAppReviewCallback.onReviewCompleted".
     */
    public static final String APPREVIEW_CALLBACK_CLASS = "cc.InAppReviewCallback.";
    public static final String ON_REVIEW_COMPLETED = APPREVIEW_CALLBACK_CLASS + "onReviewCompleted";
    public static final String UPDATE_CALLBACK_CLASS = "cc.UpdateManagerCallback.";

    public static final String ON_CHECKED_NEW_VERSION = UPDATE_CALLBACK_CLASS + "onCheckedNewVersion";
    public static final String ON_GET_USER_DECISION = UPDATE_CALLBACK_CLASS + "onGetUserDecision";
    public static final String ON_REQUEST_UPDATE_RESULT = UPDATE_CALLBACK_CLASS + "onRequestUpdateResult";

    public static final int GOOGLE_SIGN_IN_OK = 0;
    public static final int GOOGLE_SIGN_IN_NONE_API = 1;
    public static final int GOOGLE_SIGN_IN_READ_FAILURE = 2;
    public static final int GOOGLE_SIGN_IN_REMOTE_ERROR = 3;

    public static final int IAP_SNACK_BAR_TIME = 3000;

    public static final String GAME_CENTER_CLASS = "cc.CenterCallback.";

    public static final String ON_SIGN_IN_COMPLETED = GAME_CENTER_CLASS + "onSignInCompleted";
    public static final String ON_SIGN_OUT_COMPLETED = GAME_CENTER_CLASS + "onSignOutCompleted";
    public static final String ON_SAVE_SLOT_COMPLETED = GAME_CENTER_CLASS + "onSaveSlotCompleted";

    public static final String APP_PURCHASE_CALLBACK_CLASS = "cc.InAppPurchaseCallback.";

    public static final String ON_GET_SKUDETAILS = APP_PURCHASE_CALLBACK_CLASS + "onGetSkuDetails";
    public static final String ON_PURCHASE_COMPLETED = APP_PURCHASE_CALLBACK_CLASS + "onPurchaseCompleted";

    public static final int GAME_CENTER_SNACK_BAR_TIME = 3000;
}
