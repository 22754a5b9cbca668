// Stand-in for the TalkingData analytics SDK: getOAID returns the device's OAID, and this machine
// has no OAID provider, so it returns null.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {
    public static String getOAID(Context context) {
        return null;
    }
}
