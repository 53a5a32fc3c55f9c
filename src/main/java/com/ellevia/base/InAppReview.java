/*
 * Shows Google Play's in-app review flow and reports its outcome to Cocos with
 * ON_REVIEW_COMPLETED. init stores the context, which must be the MainActivity because both static
 * calls cast it, and creates the review manager. createReview requests a ReviewInfo and caches it.
 * launchReview uses the cached one, or, if none is cached, sets isAutoLaunch and calls
 * createReview so the flow starts once the info arrives. Each ReviewInfo is used once and then
 * cleared.
 */
package com.ellevia.base;

import android.content.Context;
import android.util.Log;

import com.athena.hospital.global.google.MainActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class InAppReview {
    private static InAppReview _instance = null;

    private boolean bInitialized = false;

    /**
     * Declared as Context but cast to MainActivity in createReview and launchReview.
     */
    private Context mainActivity = null;

    private com.google.android.play.core.review.a_2 m_ReviewManager = null;
    /**
     * Null until createReview succeeds, and reset to null after every launch.
     */
    private ReviewInfo m_ReviewInfo = null;

    // ReviewInfo 생성 후 자동으로 launchReview 할지 여부.
    private boolean isAutoLaunch = false;

    public static InAppReview getInstance() {
        if (_instance == null) {
            _instance = new InAppReview();
        }

        return _instance;
    }

    public void init(Context activity) {
        if (bInitialized) return;

        bInitialized = true;
        mainActivity = activity;

        m_ReviewManager = b.a(activity);

        isAutoLaunch = false;
    }

    /**
     * launchReviewFlow 할때 필요한 정보를 얻어오는 함수.
     * 사전에 미리 요청해서 변수에 담아놓아야 한다.
     */
    public static void createReview() {
        ((MainActivity)getInstance().mainActivity).runOnUiThread(  () ->
                        getInstance().m_ReviewManager.a().a(
                                task -> {
                                // On failure Cocos gets REVIEW_ERROR_CREATE with the exception
                                // text, and no review is shown.
                                if (task.b()) {
                                    getInstance().m_ReviewInfo = task.c();

                                    // True only when launchReview found no cached info, so a plain
                                    // createReview call just caches it.
                                    if (getInstance().isAutoLaunch) {
                                        launchReview();
                                    }
                                } else {
                                    // There was some problem, log or handle the error code.
                                    Map<String, Object> returnMap = new LinkedHashMap<>();
                                    returnMap.put("errcode", Define.REVIEW_ERROR_CREATE);
                                    returnMap.put("msg", task.d().toString());
                                    Util.SendMessageCocos(Define.ON_REVIEW_COMPLETED, returnMap);
                                }
                            }
                ));
    }

    public static void launchReview() {
        // Does nothing before init or after onDestroy has cleared the context.
        if (getInstance().mainActivity == null) {
            return;
        }

        final MainActivity activity = (MainActivity) getInstance().mainActivity;

        // Example: the first launchReview call finds no info, sets isAutoLaunch and requests it;
        // when it arrives, createReview calls launchReview again, which now shows the flow.
        if (getInstance().m_ReviewInfo == null) {
            Log.d(Define.TAG, "launch review start create");
            getInstance().isAutoLaunch = true;
            createReview();
            return;
        }

        Log.d(Define.TAG, "launch review start show");
        activity.runOnUiThread(
                ()->getInstance().m_ReviewManager.a(activity, getInstance().m_ReviewInfo)
                        .a(task -> {
                            // Cleared before the result is checked, so later createReview calls
                            // only cache the info.
                            getInstance().isAutoLaunch = false;

                            if (task.b()) {
                                // result OK
                                Log.d(Define.TAG, "launch review flow is successful");
                            } else {
                                Log.d(Define.TAG, "launch review flow result:: " + task.d().toString());
                            }

                            // 사용했으면 초기화 시켜주어서 off 하자. ReviewInfo Object.
                            getInstance().m_ReviewInfo = null;

                            // errcode 0 is sent on both branches, so Cocos learns only that the
                            // flow ended.
                            Map<String, Object> returnMap = new LinkedHashMap<>();
                            returnMap.put("errcode", 0);

                            Util.SendMessageCocos(Define.ON_REVIEW_COMPLETED, returnMap);
                        }));
    }

    /**
     * Also clears the singleton, so the next getInstance returns a new instance that needs init
     * again.
     */
    public void onDestroy() {
        mainActivity = null;
        _instance = null;
    }


}
