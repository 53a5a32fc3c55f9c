/*
 * Drives AdInterface's static load, show and has methods for banner, interstitial, interstitial
 * video and rewarded ads, and checks the outcome through the JSON sent to the ad script callbacks
 * and through the banner container's visibility. Each test starts from a fresh app built by
 * AppTest, so ad state does not carry over between tests. The assertions read the last script call
 * right after each AdInterface call, so they depend on those results being delivered before the
 * call returns.
 */
package com.ellevia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.h.b;

import org.json.JSONObject;
import org.junit.Test;

public class AdInterfaceTest extends AppTest
{
    /**
     * Child 1 of the content view, because Snackbar's container is added first in
     * MainActivity.onCreate and AdMob's second.
     */
    private View bannerContainer()
    {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    @Test
    public void bannerLoadsThenShowsAndHides() throws Exception
    {
        // A successful load reports errcode 0 and the ad type, but the banner stays INVISIBLE
        // until showBanner is called.
        AdInterface.loadBanner("banner-unit");
        JSONObject loaded = lastScriptCall(Define.ON_AD_LOADED);
        assertEquals(0, loaded.getInt("errcode"));
        assertEquals(Define.AD_TYPE_BANNER, loaded.getInt("ad_type"));
        assertEquals(View.INVISIBLE, bannerContainer().getVisibility());

        AdInterface.showBanner();
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
        AdInterface.hideBanner();
        assertEquals(View.INVISIBLE, bannerContainer().getVisibility());

        // A show asked for before the next ad has loaded takes effect when it loads.
        AdInterface.showBanner();
        AdInterface.loadBanner("banner-unit");
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
    }

    @Test
    public void loadErrorsArriveAsTheCodePlusOne() throws Exception
    {
        // An empty unit id and a null unit id both report errcode 2 rather than 0, with ad_type
        // still set, and the failed interstitial load leaves hasInterstitialAd false.
        AdInterface.loadBanner("");
        JSONObject failed = lastScriptCall(Define.ON_AD_LOADED);
        assertEquals(2, failed.getInt("errcode"));
        assertEquals(Define.AD_TYPE_BANNER, failed.getInt("ad_type"));

        AdInterface.loadInterstitialAd(null);
        assertEquals(2, lastScriptCall(Define.ON_AD_LOADED).getInt("errcode"));
        assertFalse(AdInterface.hasInterstitialAd());
    }

    @Test
    public void interstitialLoadsThenShowsAndCloses() throws Exception
    {
        AdInterface.loadInterstitialAd("interstitial-unit");
        JSONObject loaded = lastScriptCall(Define.ON_AD_LOADED);
        assertEquals(0, loaded.getInt("errcode"));
        assertEquals(Define.AD_TYPE_INTERSTITIAL, loaded.getInt("ad_type"));
        assertTrue(AdInterface.hasInterstitialAd());

        AdInterface.showInterstitialAd();
        // Showing consumes the interstitial: ON_AD_CLOSED arrives and hasInterstitialAd turns
        // false, so another load is needed before the next show.
        assertEquals(Define.AD_TYPE_INTERSTITIAL, lastScriptCall(Define.ON_AD_CLOSED).getInt("ad_type"));
        assertFalse(AdInterface.hasInterstitialAd());
    }

    @Test
    public void interstitialVideoLoadsThenShowsAndCloses() throws Exception
    {
        AdInterface.loadInterstitialVideoAd("video-unit");
        JSONObject loaded = lastScriptCall(Define.ON_AD_LOADED);
        assertEquals(0, loaded.getInt("errcode"));
        assertEquals(Define.AD_TYPE_INTERSTITIAL_VIDEO, loaded.getInt("ad_type"));
        assertTrue(AdInterface.hasInterstitialVideoAd());

        AdInterface.showInterstitialVideoAd();
        assertEquals(Define.AD_TYPE_INTERSTITIAL_VIDEO, lastScriptCall(Define.ON_AD_CLOSED).getInt("ad_type"));
        assertFalse(AdInterface.hasInterstitialVideoAd());
    }

    @Test
    public void rewardedVideoGrantsItsRewardOnce() throws Exception
    {
        AdInterface.loadRewardedVideoAd("rewarded-unit");
        JSONObject loaded = lastScriptCall(Define.ON_AD_LOADED);
        assertEquals(0, loaded.getInt("errcode"));
        assertEquals(Define.AD_TYPE_REWARDED, loaded.getInt("ad_type"));
        assertTrue(AdInterface.hasRewardedVideoAd());

        AdInterface.showRewardedVideoAd();
        JSONObject reward = lastScriptCall(Define.ON_GET_REWARDS);
        // ON_GET_REWARDS carries rewardType as a string and amount as an int, and must equal
        // b.REWARD_TYPE and b.REWARD_AMOUNT.
        assertEquals(b.REWARD_TYPE, reward.getString("rewardType"));
        assertEquals(b.REWARD_AMOUNT, reward.getInt("amount"));
        assertEquals(Define.AD_TYPE_REWARDED, lastScriptCall(Define.ON_AD_CLOSED).getInt("ad_type"));
        assertFalse(AdInterface.hasRewardedVideoAd());

        // Shown already and not loaded again: the show fails.
        AdInterface.showRewardedVideoAd();
        JSONObject failure = lastScriptCall(Define.ON_AD_SHOW_FAILURE);
        // A second show with nothing loaded reports ON_AD_SHOW_FAILURE with errcode 1 and a
        // non-empty errmsg, and grants no second reward: the ON_GET_REWARDS count stays at 1.
        assertEquals(1, failure.getInt("errcode"));
        assertTrue(failure.getString("errmsg").length() > 0);
        assertEquals(1, scriptCalls(Define.ON_GET_REWARDS).size());

        // A new load replaces the loaded ad, so the ad is ready only once that load succeeds.
        AdInterface.loadRewardedVideoAd("rewarded-unit");
        AdInterface.loadRewardedVideoAd("");
        assertFalse(AdInterface.hasRewardedVideoAd());
    }

    @Test
    public void bannerEventsLeaveTheInterstitialAlone() throws Exception
    {
        // Each ad type keeps its own state: a failed banner load leaves a loaded interstitial
        // ready, and a successful banner load does not make an interstitial ready after its own
        // last load failed.
        AdInterface.loadInterstitialAd("interstitial-unit");
        AdInterface.loadBanner("");
        assertTrue(AdInterface.hasInterstitialAd());

        AdInterface.loadInterstitialAd("");
        AdInterface.loadBanner("banner-unit");
        assertFalse(AdInterface.hasInterstitialAd());
    }
}
