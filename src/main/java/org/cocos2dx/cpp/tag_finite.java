/*
 * Receives broadcasts, but its onReceive body is empty, so every delivered intent is ignored.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class tag_finite extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
