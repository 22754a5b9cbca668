/*
 * Runs the Cocos2d-x host activity and adds public ad query and show methods. Here each tryShow
 * and ready method returns false and videoRewardComplete only logs, so callers see no ad shown or
 * ready unless a subclass overrides them.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaseAdActivity extends Cocos2dxActivity {

    private final String TAG = BaseAdActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Logs at error level with an empty tag; no reward state is kept or changed.
     */
    public void videoRewardComplete() {
        Log.e("","videoRewardComplete");

    }

    public boolean tryShowOuchRewardSceneryLow() {
        return false;
    }

    public boolean tryShowOuchRewardSceneryMid() {
        return false;
    }


    public boolean tryShowOuchRewardScenery() {
        return false;
    }

    public boolean tryShowCloudySomebodyLow() {
        return false;
    }

    public boolean tryShowCloudySomebodyMid() {
        return false;
    }


    public boolean tryShowCloudySomebody() {
        return false;
    }

    public boolean isWhichMilkMidReady() {
        //返回值表示广告已经ready,可以显示
        return false;
    }

    public boolean isContractWaitReady() {
        //返回值表示广告已经ready,可以显示
        return false;
    }


    public boolean ServerFacebookMicroLowReady() {
        //返回值表示广告已经ready,可以显示
        return false;
    }

    /**
     * Only hands teardown to Cocos2dxActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
