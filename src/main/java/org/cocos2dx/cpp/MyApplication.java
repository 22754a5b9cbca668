package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {
    private flour_metaprogramming appOpenAds;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAds = new flour_metaprogramming(this);
    }
}
