package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // It registers itself for the activity and process lifecycle callbacks.
        new AppOpenManager(this);
    }
}
