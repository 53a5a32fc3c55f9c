/*
 * Drives Google Mobile Ads for one activity: the script side loads, checks and shows banner,
 * interstitial, interstitial video and rewarded ads, and listener objects report each outcome back
 * as a message. Load calls create or reuse an ad object and send its request on the UI thread; the
 * matching listener sets a loaded flag that the has methods read and that later callbacks or a new
 * load clear. The banner sits in a bottom-anchored container added to the activity at init, and
 * isShowBanner remembers a show request so the banner appears once its load succeeds.
 */
package com.ellevia.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.athena.hospital.global.google.MainActivity;
import com.athena.hospital.global.google.R;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.h.b;
import com.google.android.gms.ads.h.c;
import com.google.android.gms.ads.h.d;
import com.google.android.gms.ads.h_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Singleton holding the ad objects. Every result goes to the script side through
 * Util.SendMessageCocos as a map with "ad_type", and load results also carry "errcode". init must
 * run before any other method, since they use mActivity.
 */
public class AdMob
{
    /**
     * Created lazily by getInstance and not reset by any code here, so every caller shares one set
     * of ad objects and flags.
     */
    protected static AdMob mInstance;
    protected Activity mActivity = null;
    /**
     * Replaced by each loadBannerAd and null until the first banner load has run on the UI thread,
     * which is why the lifecycle methods check it.
     */
    private h_2 m_BannerAd;
    private LinearLayout m_BannerContainer;
    private l m_InterstitialAd;
    private l m_InterstitialVideoAd;
    public b m_RewardedAd;
    /**
     * Loaded flags are written by the listener callbacks and read by the has methods, and each has
     * method also returns false while its ad object is null.
     */
    private boolean isRewardedAdLoaded = false;
    /**
     * Holds the last show or hide request, so a banner load that finishes later shows the banner
     * only if no hide came after the show.
     */
    private boolean isShowBanner = false;
    private boolean isInterstitialAdLoaded = false;
    private boolean isInterstitialVideoAdLoaded = false;

    public static AdMob getInstance()
    {
        if (mInstance == null)
            mInstance = new AdMob();
        return mInstance;
    }

    /**
     * onResume, onPause and onDestroy forward to the banner's b(), c() and d() only once a banner
     * exists; before the first load they do nothing.
     */
    public void onResume()
    {
        if (m_BannerAd != null)
            m_BannerAd.b();
    }

    public void onPause()
    {
        if (m_BannerAd != null)
            m_BannerAd.c();
    }

    public void onDestroy()
    {
        if (m_BannerAd != null)
            m_BannerAd.d();
    }

    /**
     * Stores the activity, passes it to o.a with a listener that ignores the result, resets all
     * four flags and builds the banner container; activity must be a MainActivity, because
     * CreateBottomBannerContainer casts it.
     */
    public void init(final Activity activity)
    {
        mActivity = activity;

        o.a(activity, new com.google.android.gms.ads.e.c() {
            @Override
            public void a(com.google.android.gms.ads.e.b status) {
                // Initialization completed.
            }
        });

        // Clearing the flags makes every has method return false after init, even if ad objects
        // from an earlier call are still held.
        isRewardedAdLoaded = false;
        isInterstitialAdLoaded = false;
        isInterstitialVideoAdLoaded = false;
        isShowBanner = false;

        CreateBottomBannerContainer(activity);
    }

    public boolean hasRewardedVideoAd()
    {
        if (m_RewardedAd == null)
            return false;
        return isRewardedAdLoaded;
    }

    public boolean hasInterstitialAd()
    {
        if (m_InterstitialAd == null)
            return false;
        return isInterstitialAdLoaded;
    }

    public boolean hasInterstitialVideoAd()
    {
        if (m_InterstitialVideoAd == null)
            return false;
        return isInterstitialVideoAdLoaded;
    }

    /**
     * Runs on the UI thread and calls b() only when a() returns true; otherwise nothing happens
     * and the script gets no message.
     */
    public void showInterstitialAd()
    {
        mActivity.runOnUiThread(() -> {
            if (m_InterstitialAd.a())
            {
                m_InterstitialAd.b();
            }
        });
    }

    /**
     * Runs on the UI thread with m_RewardedAdCallback, so loadRewardedVideoAd must have been
     * called first; an ad that is not loaded reports a show failure through that callback.
     */
    public void showRewardedVideoAd()
    {
        mActivity.runOnUiThread(() -> {
            m_RewardedAd.a(mActivity, m_RewardedAdCallback);
        });
    }

    /**
     * Same guard as showInterstitialAd, with a debug log of a()'s result taken just before the
     * check.
     */
    public void showInterstitialVideoAd()
    {
        mActivity.runOnUiThread(() -> {

            Log.d(Define.TAG, "show interstitial video ad " + m_InterstitialVideoAd.a());
            if (m_InterstitialVideoAd.a())
            {
                m_InterstitialVideoAd.b();
            }
        });
    }

    /**
     * The object is created and given its listener once, adUnitId is passed on every call, and
     * then a fresh request from e_2.a_2 goes out on the UI thread. The loaded flag is not touched
     * here, so it keeps its old value until the listener reports.
     */
    public void loadInterstitialAd(String adUnitId)
    {
        if (m_InterstitialAd == null)
        {
            m_InterstitialAd = new l(mActivity);
            m_InterstitialAd.a(m_InterstitialAdCallback);
        }
        m_InterstitialAd.a(adUnitId);
        mActivity.runOnUiThread(() -> {
            m_InterstitialAd.a(new e_2.a_2().a());
        });
    }

    /**
     * Here adUnitId reaches the object only on the first call, when it is created; later calls
     * reuse that id and only send a new request.
     */
    public void loadInterstitialVideoAd(String adUnitId)
    {
        if (m_InterstitialVideoAd == null)
        {
            m_InterstitialVideoAd = new l(mActivity);
            m_InterstitialVideoAd.a(m_InterstitialVideoAdCallback);
            m_InterstitialVideoAd.a(adUnitId);
        }
        mActivity.runOnUiThread(() -> {
            m_InterstitialVideoAd.a(new e_2.a_2().a());
        });
    }

    /**
     * isShowBanner is set before posting so the load callback can show the banner later. On the UI
     * thread, a true result from the banner's a() returns early and leaves the container as it is;
     * otherwise the container becomes visible.
     */
    public void showBannerAd()
    {
        isShowBanner = true;
        mActivity.runOnUiThread(() -> {
            if (m_BannerAd.a())
                return;
            m_BannerContainer.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Only the container is hidden; the banner object stays in place, and the cleared flag stops a
     * pending load from showing it.
     */
    public void hideBannerAd()
    {
        isShowBanner = false;
        mActivity.runOnUiThread(() -> {
            m_BannerContainer.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * All steps run on the UI thread because they touch views: any old banner gets d() and leaves
     * the container, and a new one is set up, added hidden and sent a request. The container stays
     * INVISIBLE until the load callback calls showBannerAd with isShowBanner set.
     */
    public void loadBannerAd(String adUnitId)
    {
        mActivity.runOnUiThread(() -> {
            if (m_BannerAd != null)
                m_BannerAd.d();
            m_BannerContainer.removeAllViews();
            m_BannerAd = new h_2(mActivity);

            m_BannerAd.setBackgroundColor(Color.WHITE);
            m_BannerAd.setAdUnitId(adUnitId);
            m_BannerAd.setAdListener(m_BannerAdCallback);
            m_BannerAd.setAdSize(getAdSize());
            m_BannerContainer.addView(m_BannerAd);
            m_BannerContainer.setVisibility(View.INVISIBLE);

            e_2 adRequest = new e_2.a_2().a();
            m_BannerAd.a(adRequest);
        });
    }

    /**
     * Each call makes a new object that replaces any earlier one, and clears isRewardedAdLoaded
     * until that object's load succeeds.
     */
    public void loadRewardedVideoAd(String adUnitId)
    {
        m_RewardedAd = new b(mActivity, adUnitId);
        isRewardedAdLoaded = false;

        mActivity.runOnUiThread(() -> {
            e_2 adRequest = new e_2.a_2().a();
            m_RewardedAd.a(adRequest, m_RewardedAdLoadCallback);});
    }

    /**
     * Builds a vertical white LinearLayout and adds it over the activity's content with
     * wrap-content size, bottom gravity and 5-pixel side margins.
     */
    private void CreateBottomBannerContainer(Context context)
    {
        m_BannerContainer = new LinearLayout(context);
        m_BannerContainer.setOrientation(LinearLayout.VERTICAL);
        m_BannerContainer.setBackgroundColor(Color.WHITE);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        lp.setMargins(5,0,5, 0);
        lp.gravity = Gravity.BOTTOM;

        MainActivity mainActivity = (MainActivity) context;

        mainActivity.addContentView(m_BannerContainer, lp);
    }

    /**
     * Takes the container's laid-out width in pixels, or the display width while the container is
     * still 0 wide, and divides by density before passing it to f_2.a. For example, a 1080-pixel
     * display at density 3.0 gives (int)(1080 / 3.0) = 360, and at density 2.625 it gives
     * (int)411.43 = 411.
     */
    private f_2 getAdSize()
    {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = m_BannerContainer.getWidth();
        if (widthPixels == 0)
            widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return f_2.a(mActivity, adWidth);
    }

    /**
     * a(m) is the failure path and a() the success path; both send ON_AD_LOADED and differ only in
     * errcode. "name" holds the integer resource id from R.string, not the text.
     */
    private d m_RewardedAdLoadCallback = new d() {
        @Override
        public void a(m adError)
        {
            Map<String, Object> dict = new LinkedHashMap<>();
            // For example, an a() of 0 is sent as 1, so it stays apart from the 0 that the success
            // path sends.
            dict.put( "errcode", adError.a() +1);
            dict.put( "ad_type", Define.AD_TYPE_REWARDED);
            dict.put( "name", R.string.name_rewarded);
            Util.SendMessageCocos(Define.ON_AD_LOADED, dict);
        }

        @Override
        public void a()
        {
            isRewardedAdLoaded = true;
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "errcode", 0);
            dict.put( "ad_type", Define.AD_TYPE_REWARDED);
            dict.put( "name", R.string.name_rewarded);
            Util.SendMessageCocos(Define.ON_AD_LOADED, dict);
        }
    };

    /**
     * b() and the a_2 overload both clear isRewardedAdLoaded, so after either one
     * hasRewardedVideoAd returns false until the next load; the h.a_2 overload forwards the
     * reward's a() and b() values.
     */
    private c m_RewardedAdCallback = new c() {
        @Override
        public void b() {
            isRewardedAdLoaded = false;
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_REWARDED);
            dict.put( "name", R.string.name_rewarded);
            Util.SendMessageCocos(Define.ON_AD_CLOSED, dict);
        }

        @Override
        public void a() {}

        @Override
        public void a(com.google.android.gms.ads.a_2 adError)
        {
            isRewardedAdLoaded = false;
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_REWARDED);
            dict.put( "name", R.string.name_rewarded);
            dict.put( "errmsg", adError.b());
            // This code is sent as adError.a() without the +1 that load failures add, and errmsg
            // carries b().
            dict.put( "errcode", adError.a());
            Util.SendMessageCocos(Define.ON_AD_SHOW_FAILURE, dict);
        }

        @Override
        public void a(com.google.android.gms.ads.h.a_2 rewardItem)
        {
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "rewardType", rewardItem.a());
            dict.put( "amount", rewardItem.b());
            dict.put( "ad_type", Define.AD_TYPE_REWARDED);
            Util.SendMessageCocos(Define.ON_GET_REWARDS, dict);
        }
    };

    /**
     * Only e(), c(), a() and a(m) send messages, and no loaded flag is kept for banners.
     */
    private c_2 m_BannerAdCallback = new c_2() {
        @Override
        public void e()
        {
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_BANNER);
            dict.put( "name", R.string.name_banner);
            Util.SendMessageCocos(Define.ON_AD_CLICKED, dict);
        }

        @Override
        public void c()
        {
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_BANNER);
            dict.put( "name", R.string.name_banner);
            Util.SendMessageCocos(Define.ON_AD_CLOSED, dict);
        }

        @Override
        public void d() { }

        @Override
        public void a()
        {
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_BANNER);
            dict.put( "errcode", 0);
            dict.put( "name", R.string.name_banner);
            Util.SendMessageCocos(Define.ON_AD_LOADED, dict);

            // Calls showBannerAd again so that a show requested before this load finished takes
            // effect now; a hide in between leaves isShowBanner false and the banner hidden.
            if(isShowBanner)
            {
                showBannerAd();
            }
        }

        @Override
        public void b() { }

        @Override
        public void a(m adError)
        {
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_BANNER);
            // As with rewarded loads, errcode is a() plus 1, so a failure never arrives as 0 when
            // a() is 0.
            dict.put( "errcode", adError.a() +1);
            dict.put( "name", R.string.name_banner);
            Util.SendMessageCocos(Define.ON_AD_LOADED, dict);
        }
    };


    /**
     * Messages here carry the text "desc" instead of a "name" resource id. c() and a(m) clear the
     * loaded flag, so hasInterstitialAd returns false after a close until a later load succeeds.
     */
    private c_2 m_InterstitialAdCallback = new c_2() {
        @Override
        public void e()
        {
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_INTERSTITIAL);
            Util.SendMessageCocos(Define.ON_AD_CLICKED, dict);
        }

        @Override
        public void c()
        {
            isInterstitialAdLoaded = false;

            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_INTERSTITIAL);
            dict.put( "desc", "interstitial");
            Util.SendMessageCocos(Define.ON_AD_CLOSED, dict);
        }

        @Override
        public void d() { }

        @Override
        public void a()
        {
            isInterstitialAdLoaded = true;

            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_INTERSTITIAL);
            dict.put( "errcode", 0);
            dict.put( "desc", "interstitial");
            Util.SendMessageCocos(Define.ON_AD_LOADED, dict);
        }

        @Override
        public void b() { }

        @Override
        public void a(m adError)
        {
            isInterstitialAdLoaded = false;

            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_INTERSTITIAL);
            dict.put( "errcode", adError.a() +1);
            dict.put( "desc", "interstitial");
            Util.SendMessageCocos(Define.ON_AD_LOADED, dict);
        }
    };

    /**
     * Follows the interstitial listener, but with AD_TYPE_INTERSTITIAL_VIDEO and a name resource
     * id; a() sets isInterstitialVideoAdLoaded, and c() and a(m) clear it.
     */
    private c_2 m_InterstitialVideoAdCallback = new c_2() {
        @Override
        public void e()
        {
            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_INTERSTITIAL_VIDEO);
            dict.put( "name", R.string.name_interstitial_video);
            Util.SendMessageCocos(Define.ON_AD_CLICKED, dict);
        }

        @Override
        public void c()
        {
            isInterstitialVideoAdLoaded = false;

            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_INTERSTITIAL_VIDEO);
            dict.put( "name", R.string.name_interstitial_video);
            Util.SendMessageCocos(Define.ON_AD_CLOSED, dict);
        }

        @Override
        public void d() { }

        @Override
        public void a()
        {
            isInterstitialVideoAdLoaded = true;

            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_INTERSTITIAL_VIDEO);
            dict.put( "errcode", 0);
            dict.put( "name", R.string.name_interstitial_video);
            Util.SendMessageCocos(Define.ON_AD_LOADED, dict);
        }

        @Override
        public void b() { }

        @Override
        public void a(m adError)
        {
            isInterstitialVideoAdLoaded = false;

            Map<String, Object> dict = new LinkedHashMap<>();
            dict.put( "ad_type", Define.AD_TYPE_INTERSTITIAL_VIDEO);
            dict.put( "errcode", adError.a() +1);
            dict.put( "name", R.string.name_interstitial_video);
            Util.SendMessageCocos(Define.ON_AD_LOADED, dict);
        }
    };
}
