// Stand-in for the native game library (the C++ side, not rebuilt): under Robolectric this shadow,
// named in robolectric.properties, receives Game's native calls and logs each with its value under
// the tag "native".
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
    private static void received(String call, Object value) {
        Log.i("native", call + " " + value);
    }

    @Implementation
    protected static void sendVideoStatus(int status) {
        received("sendVideoStatus", status);
    }

    @Implementation
    protected static void sendVideoWatched(String type) {
        received("sendVideoWatched", type);
    }

    @Implementation
    protected static void sendOfferwallStatus(int status) {
        received("sendOfferwallStatus", status);
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        received("notifyOfferwallCoinsGot", coins);
    }

    @Implementation
    protected static void notifyItemBought(int item) {
        received("notifyItemBought", item);
    }
}
