/*
 * Provides the ad-loading and showing hooks with empty bodies, so calling any of them does
 * nothing. loadTTRewardAd only forwards to the private loadRewardVideoAd, which is also empty.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

/**
 * Ad loader hooks. Game.loadTTAds calls them from its main-thread handler.
 */
public class TTAdActivity extends BaseAdActivity {
    /**
     * Public and non-static, so subclasses such as AdBillingActivity log under "fff" through it.
     */
    public String TAG = "fff";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void LoadTTInAd(){
    }

    public void TouristTTRewardAd() {
    }

    public void loadFullScreenVideoAd(){
    }
    public void loadTTRewardAd(){
        loadRewardVideoAd();
    }
    private void loadRewardVideoAd(){
    }

    public void loadTTExpressAd(){
    }

    public void showFullScreenVideoAd(){
    }

    public void showAccountAd() {
    }
}
