/*
 * Checks the launch screen and Game over simulated main-looper time. It covers the launch count
 * and flags kept in the "config" preferences, when Game starts and when the launch screen
 * finishes, the splash and readiness reports on Game's ticks, that ticks stop after destroy, and
 * the reminder alarm. Times are asserted as bounds between fixed idle steps.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.Start.idle;
import static org.cocos2dx.cpp.Start.logged;
import static org.cocos2dx.cpp.Start.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void launchScreenCountsTheLaunchAndStartsGameAfter200Ms() {
        create_wrong launch = Start.launch().get();
        // startTimes holds the count read before this launch, while the stored value has already
        // been incremented to 1.
        assertEquals(0, AppConfig.startTimes);
        assertEquals(1, config().getInt("start_times", 0));
        assertTrue(config().getLong("start_time", 0) > 0);
        assertFalse(AppConfig.noAds);
        assertNull(started().getNextStartedActivity());
        idle(200);
        assertEquals(Game.class.getName(), started().getNextStartedActivity().getComponent().getClassName());
        launch.onBackPressed();
        // Back finishes the launch screen after more than 3200 ms but within 3300 ms.
        idle(3200);
        assertFalse(launch.isFinishing());
        idle(100);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void broughtToFrontLaunchClosesAtOnceAndNoAdsValueSetsTheFlag() {
        Intent again = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // A launch brought to the front finishes during setup, starts no Game and leaves the
        // stored count unchanged.
        assertTrue(Robolectric.buildActivity(create_wrong.class, again).setup().get().isFinishing());
        idle(200);
        assertNull(started().getNextStartedActivity());
        assertEquals(0, config().getInt("start_times", 0));

        // With no_ads at 10000 and a prior count of 4, the next launch sets noAds, exposes 4 as
        // startTimes and stores 5.
        config().edit().putInt("no_ads", 10000).putInt("start_times", 4).commit();
        Start.launch();
        assertTrue(AppConfig.noAds);
        assertEquals(4, AppConfig.startTimes);
        assertEquals(5, config().getInt("start_times", 0));
        // noAds is static and process-wide, so it is cleared for the other tests.
        AppConfig.noAds = false;
    }

    @Test
    public void gameKeepsItsSplashOnTopUntilTick4AndReportsReadinessFromTick5() {
        Game game = Start.game().get();
        assertSame(game, CJni.se_Yip);
        assertEquals("Solitaire", game.getSystemService(NotificationManager.class).getNotificationChannel("Solitaire").getName());
        ViewGroup content = game.findViewById(android.R.id.content);
        // The splash is the last child added to the content view, so it draws on top.
        View splash = content.getChildAt(content.getChildCount() - 1);
        assertTrue(splash instanceof ImageView);
        idle(3000);
        // At 3000 ms the splash is still shown and the engine helper has started, but no readiness
        // has been sent yet.
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1, logged("Cocos2dxHelper", "init Game"));
        assertEquals(0, logged("native", "sendVideoStatus 1"));
        idle(1000);
        assertEquals(View.GONE, splash.getVisibility());
        idle(1000);
        // Readiness first arrives between 4000 and 5000 ms, and a second video status follows by
        // 8000 ms.
        assertEquals(1, logged("native", "sendVideoStatus 1"));
        assertEquals(1, logged("native", "sendOfferwallStatus 1"));
        idle(3000);
        assertEquals(2, logged("native", "sendVideoStatus 1"));
    }

    @Test
    public void gameStopsTickingOnceDestroyed() {
        ActivityController<Game> game = Start.game();
        idle(5000);
        // One status has been sent by 5000 ms; after destroy, 6000 ms more add none, although a
        // running Game sends another by 8000 ms.
        game.destroy();
        idle(6000);
        assertEquals(1, logged("native", "sendVideoStatus 1"));
    }

    @Test
    public void gameSetsTheReminderAt10Or20() {
        Game game = Start.game().get();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        // The expected hour follows the current time: before 8 the reminder is at 10, otherwise at
        // 20.
        int hour = at.get(Calendar.HOUR_OF_DAY) < 8 ? 10 : 20;
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE) + at.get(Calendar.SECOND));
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        // The alarm fires a broadcast to tag_finite rather than starting an activity.
        assertEquals(tag_finite.class.getName(), reminder.getComponent().getClassName());
        assertEquals("110_NOTIFICATION_MESSAGE", reminder.getAction());
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
    }
}
