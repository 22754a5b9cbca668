package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as Android would: the process-start provider, the launcher's
 * create_wrong (with MyApplication), then Game from the intent it starts; runs the ticks, then
 * hands each native command of -Dmsgs to Game.cppMsgSendToJava. Prints the log and every activity
 * intent started. The tests start the app through the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static ActivityController<create_wrong> launch() {
        // A device's zygote has the framework's classes loaded before an app starts; Robolectric
        // loads them with the first window, which takes about a second of the app-open ad's 2.1 s.
        Robolectric.buildActivity(Activity.class).setup();
        Robolectric.setupContentProvider(InitializationProvider.class, "classic.solitaire.panda.androidx-startup");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(create_wrong.class, launcher).setup();
    }

    static ActivityController<Game> game() {
        launch();
        idle(200);
        return Robolectric.buildActivity(Game.class, started().getNextStartedActivity()).setup();
    }

    static ShadowApplication started() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Game game = game().get();
        print(game.getIntent());
        idle(6000);
        for (String msg : System.getProperty("msgs", "").split(",")) {
            if (!msg.isBlank()) {
                System.out.println("command " + msg);
                game.cppMsgSendToJava(Integer.parseInt(msg.trim()));
                idle(1000);
                for (Intent intent; (intent = started().getNextStartedActivity()) != null; ) {
                    print(intent);
                }
            }
        }
    }

    private static void print(Intent intent) {
        System.out.println("started: " + intent.getAction() + " " + intent.getData() + " " + intent.getComponent() + " " + intent.getExtras());
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        if (inner != null) {
            print(inner);
        }
    }
}
