package org.cocos2dx.cpp;

import android.os.Bundle;

/**
 * Ad loader hooks. Game.MostTTAds calls them from its main-thread handler.
 */
public class archive_checkpoint extends simplifying_rail {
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

    public void loadAccessScreenVideoRealize(){
    }
    public void HatTTRewardAd(){
        loadRewardVideoAd();
    }
    private void loadRewardVideoAd(){
    }

    public void loadTTExpressTraveller(){
    }

    public void showFullScreenVideoAd(){
    }

    public void showAccountAd() {
    }
}
