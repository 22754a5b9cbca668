/*
 * Shows a full-screen app open ad when the app process comes to the foreground, and keeps one
 * loaded ad ready. The constructor hooks both the activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity, and the process lifecycle, whose ON_START
 * calls showAdIfAvailable. showAdIfAvailable either shows the cached ad or calls fetchAd. A
 * finished load stores the ad and its time, and dismissing a shown ad clears it and fetches the
 * next one. Ads older than four hours count as unavailable, and state is shared with other code
 * through the static CJni fields.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "fff";
    private static final String AD_UNIT_ID = AppConfig.appOpenAdUnitId;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;


    private Activity currentActivity;

    /**
     * Static, so every instance shares it; it turns true once the ad is on screen and false when
     * the ad is dismissed.
     */
    private static boolean isShowingAd = false;

    /**
     * Zero until the first load, so wasLoadedWithinHours is false before then; isAdAvailable also
     * needs a non-null ad.
     */
    private long loadTime = 0;
    /**
     * Set in onStart right after the show attempt, so wasShownWithin measures the time since the
     * app last came to the foreground.
     */
    private long showTime = 0;

    private final MyApplication application;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Published so that request code 35 in Game can trigger a show later.
        CJni.se_AirportMoist = this;
        showAdIfAvailable();
        showTime = new Date().getTime();
        Log.e("fff", "onStart");
    }

    private boolean wasShownWithin(float seconds) {
        long dateDifference = (new Date()).getTime() - showTime;
        Log.e("fff", "#############dateDifference = " + dateDifference);
        return dateDifference < 1000L * seconds;
    }

    public void fetchAd() {
        // Skips the request while a fresh ad is cached; a null or expired ad falls through to a
        // new load.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                Log.e("fff", "#############fetchAd ad loaded");
                // An ad that loads within 2.1 seconds of the last onStart is shown at once, so a
                // slow first load still appears on launch; a load finishing 1500 ms after onStart
                // passes because 1500 < 2100.
                if (wasShownWithin(2.1f)) {
                    showAdIfAvailable();
                }
                // Marks an ad as ready for other code; showAdIfAvailable sets it back to 0 when it
                // uses the ad.
                CJni.se_CageAuditoriumReady = 1;
                Log.e("fff", "#####1 se_CageAuditoriumReady =" + CJni.se_CageAuditoriumReady);
            }
        };
        AdRequest request = buildAdRequest();
        AppOpenAd.load(this.application, AD_UNIT_ID,
                request, AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, this.loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Checks whether the ad was loaded less than n hours ago.
     */
    private boolean wasLoadedWithinHours(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // numHours is a long, so the product is computed in long; 4 hours gives 14,400,000 ms.
        long numMilliSeconds = 3600000 * numHours;
        return dateDifference < numMilliSeconds;
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        Log.e("fff", "isAdAvailable appOpenAd= " + appOpenAd);
        Log.e("fff", "isAdAvailable wasLoadedWithinHours= " + wasLoadedWithinHours(4));
        return appOpenAd != null && wasLoadedWithinHours(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, whether or not it was the current one.
        currentActivity = null;
    }

    public void showAdIfAvailable() {
        Log.e("fff", "showAdIfAvailable");
        Log.e("fff", "isShowingAd = " + isShowingAd);
        // All three gates must pass: no ad on screen, a fresh cached ad, and
        // se_AmericanAloudShowed still 0. Setting it to 1 below blocks later shows for as long as
        // it stays 1. On any failed gate a load is started, so a later call can succeed.
        if (!isShowingAd && isAdAvailable() && CJni.se_AmericanAloudShowed == 0) {
            Log.e("fff", "#####Will show ad.");
            CJni.se_CageAuditoriumReady = 0;
            CJni.se_AmericanAloudShowed = 1;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dropping the ad makes isAdAvailable false, so fetchAd starts
                            // loading a replacement.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown over whichever activity last started or resumed.
            appOpenAd.show(currentActivity);
            Log.e("fff", "##################currentActivity " + currentActivity);
        } else {
            Log.e("fff", "Can not show ad.");
            fetchAd();
        }
    }
}
