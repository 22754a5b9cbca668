// Stand-in for the IronSource mediation SDK (an ad network, not rebuilt). init makes a rewarded
// video and the offerwall available and loadInterstitial makes an interstitial ready, each on the
// main looper, not inside the call. A rewarded video shown while available runs the reward
// callback; the offerwall opens and closes and grants nothing by itself.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static boolean rewardedVideoAvailable;
    private static boolean offerwallAvailable;
    private static boolean interstitialReady;

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init " + appKey);
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardedVideoAvailable = true;
            offerwallAvailable = true;
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        Log.i(TAG, "showRewardedVideo available=" + rewardedVideoAvailable);
        if (rewardedVideoAvailable) {
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        }
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        Log.i(TAG, "showOfferwall");
        offerwallListener.onOfferwallOpened();
        offerwallListener.onOfferwallClosed();
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        new Handler(Looper.getMainLooper()).post(() -> interstitialReady = true);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial");
        interstitialReady = false;
    }
}
