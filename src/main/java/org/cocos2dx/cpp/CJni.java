package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Static links between the activities, the app-open ad controller and native code.
 */
public class CJni {
    public static Activity se_Yip;
    public static AppOpenManager se_AirportMoist;
    // 1 once an app-open ad has been shown; native code sets it back to 0.
    public static int se_AmericanAloudShowed = 0;
    // 1 while a loaded app-open ad waits to be shown.
    public static int se_CageAuditoriumReady = 0;
}
