/*
 * Drives a started Game with native command numbers and checks the effects through what
 * Robolectric records: started intents, log lines by tag, the static flags in CJni and AppConfig,
 * and whether the activity is finishing. Each test starts from a Game whose first 6000 ms of ticks
 * have run. send lets each command's immediate work run before the next command.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.Start.idle;
import static org.cocos2dx.cpp.Start.logged;
import static org.cocos2dx.cpp.Start.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/** The commands that native code sends through Game.cppMsgSendToJava, and its calls into Java. */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {
    private Game game;

    @Before
    public void startGame() {
        game = Start.game().get();
        // Moves the main looper past the startup ticks, so readiness has been reported before any
        // command is sent.
        idle(6000);
    }

    private void send(int... commands) {
        for (int what : commands) {
            game.cppMsgSendToJava(what);
            // idle(0) runs only tasks that are already due without moving the clock, so work the
            // game defers to its next tick stays pending.
            idle(0);
        }
    }

    private static void assertStorePage(String pkg) {
        Intent intent = started().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + pkg, intent.getDataString());
    }

    @Test
    public void storePageShareAndClose() {
        send(0);
        assertStorePage("classic.solitaire.panda");
        send(30);
        assertStorePage("classic.solitaire.panda");
        send(6, 10);
        assertNull(started().getNextStartedActivity());

        send(1);
        Intent chooser = started().getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("A card game for you", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I am playing this card game: Solitaire \n https://play.google.com/store/apps/details?id=classic.solitaire.panda",
                share.getStringExtra(Intent.EXTRA_TEXT));

        send(2);
        assertTrue(game.isFinishing());
    }

    @Test
    public void interstitialsShareOneLimitOf20TicksAndReloadOnlyWhatIsNotReady() {
        send(201);
        // The second 201 reloads only the AdMob interstitial: the IronSource load is logged once
        // and the AdMob load twice.
        send(201);
        assertEquals(1, logged("IronSource", "loadInterstitial"));
        assertEquals(2, logged("InterstitialAd", "load YOUR_AD_UNIT_ID_1"));
        send(3, 9);
        // Command 3 shows the IronSource interstitial, and that starts a limit shared with command
        // 9, which then shows nothing.
        assertEquals(1, logged("IronSource", "showInterstitial"));
        assertEquals(0, logged("InterstitialAd", "show"));
        // 20000 ms is still inside the shared limit; one more second passes it, and command 9 then
        // shows the AdMob ad.
        idle(20000);
        send(9);
        assertEquals(0, logged("InterstitialAd", "show"));
        idle(1000);
        send(9);
        assertEquals(1, logged("InterstitialAd", "show"));
    }

    @Test
    public void noAdsFlagSkipsBothInterstitials() {
        AppConfig.noAds = true;
        // AppConfig.noAds is process-wide, so finally restores it even if a step throws. The 21000
        // ms idle passes the limit, so only the flag keeps both ads off.
        try {
            send(201, 3);
            idle(21000);
            send(9);
        } finally {
            AppConfig.noAds = false;
        }
        assertEquals(0, logged("IronSource", "showInterstitial") + logged("InterstitialAd", "show"));
    }

    @Test
    public void rewardedVideoShowsOnTheNextTickAndItsRewardReachesNative() {
        send(8);
        // The show waits for the next tick, so nothing is logged right after the command; a second
        // later the reward has reached native.
        assertEquals(0, logged("IronSource", "showRewardedVideo available=true"));
        idle(1000);
        assertEquals(1, logged("native", "sendVideoWatched "));
    }

    @Test
    public void offerwallOpensAndItsCreditsReachNative() {
        send(7);
        assertEquals(1, logged("IronSource", "showOfferwall"));
        // credits are the offerwall network's to send
        game.onOfferwallAdCredited(25, 25, false);
        assertEquals(1, logged("native", "notifyOfferwallCoinsGot 25"));
    }

    @Test
    public void appOpenAdShowsOnCommand35WhileNativeFlagIs0() {
        // An ad may already have shown at launch, so the count is read first and compared
        // relatively.
        long shown = logged("AppOpenAd", "show");
        // Command 35 shows only while this flag is 0, so it is reset before the first send.
        CJni.se_AmericanAloudShowed = 0;
        send(35);
        assertEquals(shown + 1, logged("AppOpenAd", "show"));
        assertEquals(1, CJni.se_AmericanAloudShowed);
        idle(1000);
        // The first show set the flag to 1 and this test does not reset it, so the second 35 shows
        // nothing.
        send(35);
        assertEquals(shown + 1, logged("AppOpenAd", "show"));
    }

    @Test
    public void purchaseIsAnsweredUnpaidAndNothingReachesNative() {
        send(51);
        // Command 51 asks for item 1, so commands map to items by subtracting 50.
        assertEquals(1, logged("BillingClient", "launchBillingFlow item1"));
        idle(1000);
        assertEquals(0, logged("native", "notifyItemBought 1"));
    }

    /** Play answering every purchase as paid, for the test below only. */
    @Implements(BillingClient.class)
    public static class PaidBilling {
        @RealObject
        private BillingClient client;

        @Implementation
        protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) throws JSONException {
            BillingResult paid = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
            // Reads the listener the real client was built with and calls it at once with an OK
            // result, as after a completed purchase flow.
            PurchasesUpdatedListener listener = ReflectionHelpers.getField(client, "listener");
            // The JSON carries only the product id, and the assertions below expect such a
            // purchase to count as purchased.
            listener.onPurchasesUpdated(paid, List.of(new Purchase("{\"productId\":\"" + params.getSku() + "\"}", "")));
            return paid;
        }
    }

    @Test
    @Config(shadows = PaidBilling.class)
    public void paidPurchaseReachesNativeAsItsItem() {
        // By the minus-50 rule, commands 51, 89, 90 and 109 buy items 1, 39, 40 and 59, and each
        // must reach native once.
        send(51, 89, 90, 109);
        for (int item : new int[] {1, 39, 40, 59}) {
            assertEquals(1, logged("native", "notifyItemBought " + item));
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void staticCallsFromNative() {
        // The xhdpi qualifier fixes the display configuration under which 101 is expected to give
        // 51.
        assertEquals(51, Game.Pattern(game, 101));
        game.TownPlayApp("com.example.cards");
        assertStorePage("com.example.cards");
        Game.sendStatistics("level1");
        assertEquals(1, logged("fff", "sendStatisticslevel1"));
        environment_email.show(game, "saved");
        assertEquals(1, logged("TToast", "toast msg: saved"));
    }
}
