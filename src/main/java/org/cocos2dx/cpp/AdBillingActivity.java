/*
 * Bridges the game to IronSource ads, an AdMob interstitial and Play billing, with this activity
 * as the listener for each. init must run first, because it registers the rewarded-video and
 * offerwall listeners, starts IronSource, and builds and connects the billing client that buyItem
 * uses. Results come back through callbacks: a rewarded video calls videoRewardComplete, offerwall
 * credits go to Game.notifyElephantBreadCoins, and a purchased product is turned back into its
 * item number for Game.EighteenthBuyItem. Both interstitial shows check AppConfig.noAds when
 * showing, not when loading.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.List;

/**
 * Ad and billing layer: IronSource rewarded video, offerwall and interstitial, the AdMob
 * interstitial and Play purchases. Item n is sold as product "item" + n.
 */
public class AdBillingActivity extends TTAdActivity implements RewardedVideoListener, OfferwallListener,
        PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * buyItem builds product ids from this prefix and onPurchasesUpdated cuts it off by its
     * length, so the two only agree while they share it.
     */
    private static final String ITEM = "item";

    private InterstitialAd admobInterstitial;
    private BillingClient billingClient;

    public void init() {
        IronSource.setRewardedVideoListener(this);
        IronSource.setOfferwallListener(this);
        IronSource.init(this, AppConfig.ironSourceAppKey);
        // Pending purchases still arrive in onPurchasesUpdated, which acts only on the purchased
        // state. startConnection reports back to onBillingSetupFinished and
        // onBillingServiceDisconnected, and both of these only log.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(this);
    }

    public boolean isRewardedVideoReady() {
        return IronSource.isRewardedVideoAvailable();
    }

    public void showRewardedVideoAd() {
        IronSource.showRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        videoRewardComplete();
    }

    public boolean isOfferwallAvailable() {
        return IronSource.isOfferwallAvailable();
    }

    public void showOfferwall() {
        IronSource.showOfferwall();
    }

    @Override
    public void onOfferwallOpened() {
        // TAG here is TTAdActivity's public field, because BaseAdActivity's TAG is private.
        Log.e(TAG, "offerwall opened");
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        // Only the amount credited now is passed on, not totalCredits.
        Game.notifyElephantBreadCoins(credits);
        return true;
    }

    @Override
    public void onOfferwallClosed() {
        Log.e(TAG, "offerwall closed");
    }

    // The interstitials are skipped while the no-ads flag is set.
    public void showIronSourceInterstitial() {
        if (!AppConfig.noAds && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        }
    }

    public void loadAdmobAds() {
        InterstitialAd.load(this, AppConfig.id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is kept only on a successful load; no failure callback is overridden, so
                // a failed load leaves admobInterstitial as it was.
                admobInterstitial = ad;
            }
        });
    }

    public void showAdmobInterstitial() {
        if (!AppConfig.noAds && admobInterstitial != null) {
            admobInterstitial.show(this);
            // Clearing it makes each loaded ad show once, and another loadAdmobAds call is needed
            // before the next show.
            admobInterstitial = null;
        }
    }

    public void buyItem(int item) {
        // For item 39 the product id is "item39". billingClient is assigned only in init, so init
        // must already have run.
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(ITEM + item).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.e(TAG, "onPurchasesUpdated " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // The prefix length is cut off and the rest is parsed, so "item39" gives 39.
                Game.EighteenthBuyItem(Integer.parseInt(purchase.getSku().substring(ITEM.length())));
            }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.e(TAG, "onBillingSetupFinished " + billingResult.getResponseCode());
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e(TAG, "onBillingServiceDisconnected");
    }
}
