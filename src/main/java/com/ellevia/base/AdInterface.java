/*
 * Static entry points for the script side that forward every call to the shared AdMob instance,
 * which must have had init called first. Rewarded, interstitial and interstitial video ads each
 * follow load, then has, then show, while the banner is loaded once and then shown or hidden.
 */
package com.ellevia.base;

public class AdInterface
{
    public static void hideBanner()
    {
        AdMob.getInstance().hideBannerAd();
    }

    public static void showBanner()
    {
        AdMob.getInstance().showBannerAd();
    }

    public static void loadBanner(String adUnitId)
    {
        AdMob.getInstance().loadBannerAd(adUnitId);
    }

    public static void loadRewardedVideoAd(String adUnitId)
    {
        AdMob.getInstance().loadRewardedVideoAd(adUnitId);
    }

    public static void showRewardedVideoAd()
    {
        AdMob.getInstance().showRewardedVideoAd();
    }

    /**
     * True only after the current load's success callback has run, and false again once a close or
     * show failure clears the flag.
     */
    public static boolean hasRewardedVideoAd()
    {
        return AdMob.getInstance().hasRewardedVideoAd();
    }

    public static void loadInterstitialAd(String adUnitId){ AdMob.getInstance().loadInterstitialAd(adUnitId); }

    public static void showInterstitialAd(){ AdMob.getInstance().showInterstitialAd(); }

    public static boolean hasInterstitialAd() { return AdMob.getInstance().hasInterstitialAd(); }

    public static void loadInterstitialVideoAd(String adUnitId) { AdMob.getInstance().loadInterstitialVideoAd(adUnitId); }

    public static void showInterstitialVideoAd() { AdMob.getInstance().showInterstitialVideoAd(); }

    public static boolean hasInterstitialVideoAd() { return AdMob.getInstance().hasInterstitialVideoAd(); }

}
