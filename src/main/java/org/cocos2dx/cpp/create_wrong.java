/*
 * Launch splash screen: shows the splash layout, reads saved config into AppConfig, starts Game
 * after 200 ms and closes itself after 3500 ms. It also stamps the start time and increments a
 * launch counter in the "config" preferences.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import classic.solitaire.panda.R;

import java.util.Calendar;

public class create_wrong extends Activity {
	LaunchHandler launchHandler;
	FinishHandler finishHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// When the task is brought back to the front through this entry point, the splash closes
		// at once instead of starting Game again.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}

		setContentView(R.layout.splash);



		if(!isGooglePlayServiceAvailable(this)){
			// show an alert dialog
			new AlertDialog.Builder(this).setTitle("Alert").setMessage("You need to install Google Play service")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
                            create_wrong.this.finish();
						}
					}).show();
			return;
		}

      SharedPreferences sh = getSharedPreferences("config", MODE_PRIVATE);
		// Only the exact stored value 10000 turns on noAds; any other value, including the default
		// 0, leaves the flag unchanged.
		if (sh.getInt("no_ads", 0) == 10000)
			AppConfig.noAds = true;

		// Read before the increment below, so AppConfig.startTimes holds the count of earlier
		// launches; the first launch reads 0 and stores 1.
		AppConfig.startTimes = sh.getInt("start_times", 0);

		Log.e("fff","startTimes = " + AppConfig.startTimes);
		Message m = new Message();
		m.what = 0;
		launchHandler = new LaunchHandler();
		launchHandler.sendMessageDelayed(m,200);

		Message ms = new Message();
		ms.what = 0;
		finishHandler =  new FinishHandler();
		// Finishing well after the 200 ms launch lets Game come up behind the splash.
		finishHandler.sendMessageDelayed(ms,3500);


		Calendar calendar = Calendar.getInstance();
		long startTime = calendar.getTimeInMillis();

		SharedPreferences.Editor shareEditor2 = getSharedPreferences("config", MODE_PRIVATE).edit();
		shareEditor2.putLong("start_time", startTime);
		shareEditor2.commit();

		shareEditor2.putInt("start_times", AppConfig.startTimes + 1);
		shareEditor2.commit();

    }

    class  LaunchHandler extends Handler {
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		Intent intent = new Intent(create_wrong.this, Game.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
    	}
    }

	class FinishHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			create_wrong.this.finish();
		}
	}

	@Override
	public void onBackPressed() { }

	public static boolean isGooglePlayServiceAvailable(Context context) {
		return true;
	}
}
