/*
 * Hosts the Cocos2d-x game view and bridges native game code to Android services. onCreate
 * overlays a splash image and starts a once-a-second tick message on CheckJniHandler. It also
 * publishes the activity in CJni.se_Yip, creates a notification channel, records the start time
 * and schedules a one-shot alarm broadcast. Native code posts request codes through
 * cppMsgSendToJava, and the handler turns them into store and share intents, interstitial, video
 * and offerwall calls, or buyItem purchases. Each tick drives the startup steps and reports ad
 * status back through the static native methods, while the ad and billing calls are inherited from
 * AdBillingActivity.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import classic.solitaire.panda.R;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Game extends AdBillingActivity {
	private ImageView backgroundView = null;

	/**
	 * Implemented in native code; the tick handler calls the status methods, and
	 * videoRewardComplete, EighteenthBuyItem and notifyElephantBreadCoins forward their results
	 * through the others.
	 */
	public static native void sendVideoStatus(int status);
	public static native void sendVideoWatched(String type);
	public static native void sendOfferwallStatus(int status);
	public static native void notifyOfferwallCoinsGot(int coins);
	public static native void notifyItemBought(int item);


	public static native void notifyShowOurBigAd(int type);

	public static void sendStatistics(String str){
		Log.e("fff","sendStatistics" + str);
	}
    /**
     * Tick counter, advanced about once per second by the 20000 message; it times the startup
     * steps and the interstitial throttle.
     */
    int count = 0;
    CheckJniHandler messageHandler;
    /**
     * Tick count at the last interstitial show, where 0 means none yet.
     */
    int lastShowAd = 0;
    /**
     * Set by message 8 and consumed on the next tick, so the rewarded video opens within about a
     * second of the request.
     */
    boolean showVideo = false;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	// The full-screen splash overlay is added before super.onCreate. The tick handler hides it
    	// on ticks 4 and 5 through hideSplash.
    	showSplashImage();
		super.onCreate(savedInstanceState);


		messageHandler = new CheckJniHandler();
		Message msg = new Message();
		msg.what = 20000;
		// Starts the tick loop; each 20000 message queues the next one a second later until
		// onDestroy removes it.
		messageHandler.sendMessageDelayed(msg, 1000);

		CJni.se_Yip = Game.this;
    	init();
		createNotificationChannel();
		Calendar calendar = Calendar.getInstance();
		long startTime = calendar.getTimeInMillis();
		// Uses the same "config" file and key that create_wrong writes at launch, so this
		// overwrites it with the time Game started.
		SharedPreferences.Editor shareEditor = getSharedPreferences("config", MODE_PRIVATE).edit();
		shareEditor.putLong("start_time", startTime);
		shareEditor.commit();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		// Picks the alarm time: before 08:00 it is 10:00 today, otherwise 20:00 today. At 07:30
		// this gives 10:00 and at 15:00 it gives 20:00; at 21:00 the 20:00 target has already
		// passed, and AlarmManager delivers a past-time alarm right away.
		if(hour < 8)
		{
			calendar.set(Calendar.HOUR_OF_DAY,10);
			calendar.set(Calendar.MINUTE,0);
			calendar.set(Calendar.SECOND,0);
		}
		else {
			calendar.set(Calendar.HOUR_OF_DAY,20);
			calendar.set(Calendar.MINUTE,0);
			calendar.set(Calendar.SECOND,0);
		}
		Intent intent = new Intent(getApplicationContext(), tag_finite.class);
		intent.setAction(AppConfig.se_Solve + "_NOTIFICATION_MESSAGE");
		// The same request code and intent on every launch yield the same PendingIntent, so set
		// replaces any earlier alarm instead of adding one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

	private void showSplashImage() {
    	backgroundView = new ImageView(this);
    	backgroundView.setImageResource(R.drawable.bg);
		backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams (WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
		addContentView(backgroundView,layoutParams);
	}

	public void hideSplash() {
		if(backgroundView!=null){
			backgroundView.setVisibility(View.GONE);
		}
	}

	private void createNotificationChannel() {
		// Create the NotificationChannel, but only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The app name string serves as the channel id, name and description; creating a
			// channel with an id that already exists does not duplicate it.
			CharSequence name = getString(com.bytedance.R.string.app_name);
			String description = getString(com.bytedance.R.string.app_name);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
			channel.setDescription(description);
			// Register the channel with the system
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	@Override
	public void videoRewardComplete() {
		super.videoRewardComplete();
		Log.e("videoRewardComplete","videoRewardComplete");
		// The native side receives an empty type string for every completed reward.
		sendVideoWatched("");
	}

	public void TownPlayApp(String packageName) {
		// startActivity throws ActivityNotFoundException when no installed app handles market
		// links.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565 color, no alpha, 16-bit depth, 8-bit stencil
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Removes only the pending ticks, which ends the loop; other queued request codes stay in
		// the queue.
		messageHandler.removeMessages(20000);
		super.onDestroy();
	}

	/**
	 * The handler was created on the main thread in onCreate, so a call from any thread has its
	 * request handled on the UI thread.
	 */
	public void cppMsgSendToJava(int what) {
		Message msg = new Message();
		msg.what = what;
		messageHandler.sendMessage(msg);
	}

	// Converts a pixel value to density-independent pixels
	public static int Pattern(Context context, float pxValue) {
		// Divides by the display density and adds 0.5 before truncating, which rounds the result;
		// at density 2.0, 301 px gives 150.5 + 0.5 = 151 dp.
		return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void EighteenthBuyItem(int item) {
		Log.e("fff","#####EighteenthBuyItem = " + item);
		notifyItemBought(item);
	}

	public static void notifyElephantBreadCoins(int coins) {
		Log.e("fff","#####notifyElephantBreadCoins = " + coins);
		notifyOfferwallCoinsGot(coins);
	}

	public void loadTTAds(){
    		Log.e("fff","#############################loadTTAds#######################");
			loadFullScreenVideoAd();
			loadTTRewardAd();

			loadTTExpressAd();
	}

	public void EqualityNativeMid(){
	}

	public void TeamworkNativeMid(){
		Log.e("fff","############# hideNative ");
	}

	public void loadNativeJealousStub() {
	}

	public void winLevel(int level) {
	}

	/**
	 * Every message, tick or request alike, passes through one try block whose exceptions are
	 * dropped.
	 */
	class CheckJniHandler extends Handler {
		public CheckJniHandler(){

		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
		        if(msg.what == 20000){
		        	// Startup steps are keyed to the tick count: engine helper init and the OAID
		        	// lookup at 3, splash hidden at 4 and 5, ad loading at 5.
		        	count ++;
					if(count > 3 && count <= 5) {
						hideSplash();
					}
					if(count == 3) {
						try {
							Cocos2dxHelper.init(CJni.se_Yip);
							TalkingDataSDK.getOAID(Game.this);
						} catch (Exception e) {
						}
					}
					if(count == 5){
						loadTTAds();
					}

					// True for ticks 5, 8, 11 and every third tick after, so native code gets
					// video and offerwall readiness about every 3 seconds.
					if(count%3 == 2 && count >= 5) {
						if (isRewardedVideoReady()){
							sendVideoStatus(1);
						}
						else{
							sendVideoStatus(0);
						}
						if(isOfferwallAvailable()){
							sendOfferwallStatus(1);
						}
						else{
							sendOfferwallStatus(0);
						}
					}

					if(showVideo==true){
						showVideo = false;
						showRewardedVideoAd();
					}
		        	Message message = new Message();
		        	message.what = 20000;
		        	messageHandler.sendMessageDelayed(message, 1000);
				} else {

					switch (msg.what) {
					    case 0:
							Log.e("fff","##### show good");
							String goodPkg = Game.this.getPackageName();
							Intent goodIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + goodPkg));
							startActivity(goodIntent);
							break;
					    case 6:
							Log.e("fff","##### show rate");
							break;
					    case 7:
							Log.e("fff","##### show more");
							showOfferwall();
							break;
					    case 8:
							Log.e("fff","##### show video ad");
							showVideo = true;
							break;
						case 9:
							// This throttle is shared with case 3: more than 20 ticks must pass
							// since the last show, so after a show at tick 30 the next can come at
							// tick 51.
							if((count - lastShowAd) > 20 || lastShowAd == 0) {
								showAdmobInterstitial();
								lastShowAd = count;
							}

							break;
						case 10:
							Log.e("fff","#####  ANDROID_MSG_SHOW_OFFWALL");
							break;
						case 30:
							// Opens the same store page as case 0, without the log line.
							String pkg = Game.this.getPackageName();
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
							startActivity(intent);
							break;
					    case 1:
							Intent intentShare = new Intent(Intent.ACTION_SEND);
							intentShare.setType("text/plain");
							intentShare.putExtra(Intent.EXTRA_SUBJECT,
									getResources().getString(R.string.subject));
							String link = "https://play.google.com/store/apps/details?id=" + Game.this.getPackageName();
							intentShare.putExtra(Intent.EXTRA_TEXT,
									getResources().getString(R.string.content)+" "+getResources().getString(com.bytedance.R.string.app_name)+" \n "+link);
							Game.this.startActivity(Intent.createChooser(intentShare,
									getResources().getString(R.string.title)));
					                break;
						case 2:
					               Game.this.finish();
					                break;
						case 3:
							Log.e("fff","##### show ad");
							if((count - lastShowAd) > 20 || lastShowAd == 0) {
								showIronSourceInterstitial();
								lastShowAd = count;
							}
							break;
					    case 35:
							Log.e("fff","##### ANDROID_MSG_SHOW_START_AD");
							if(CJni.se_AirportMoist != null) {
								CJni.se_AirportMoist.showAdIfAvailable();
							}
							break;

						case 201:
							{

								Game.this.loadTTAds();

								Log.e("fff","#####  ANDROID_MSG_LOAD_ADS?????????????");
							// Loads an interstitial only when none is ready, so a ready one is not
							// replaced.
							if (!IronSource.isInterstitialReady())
								IronSource.loadInterstitial();

							Game.this.loadAdmobAds();
							}
								break;



					// purchases
					    default:
							// Purchase codes map to items as what minus 50: 51 to 89 give items 1
							// to 39, and 90 to 109 give items 40 to 59, so 95 becomes 45. Any
							// other code does nothing.
							switch (msg.what){
								case 51:
									Game.this.buyItem(1);

									break;
									case 52:
										Game.this.buyItem(2);

										break;
								case 53:
									Game.this.buyItem(3);

									break;
								case 54:
									Game.this.buyItem(4);

									break;
								case 55:
									Game.this.buyItem(5);

									break;
								case 56:
									Game.this.buyItem(6);

									break;
								case 57:
									Game.this.buyItem(7);

									break;
								case 58:
									Game.this.buyItem(8);

									break;
								case 59:
									Game.this.buyItem(9);

									break;
								case 60:
									Game.this.buyItem(10);

									break;
								case 61:
									Game.this.buyItem(11);

									break;
								case 62:
									Game.this.buyItem(12);

									break;
								case 63:
									Game.this.buyItem(13);

									break;
								case 64:
									Game.this.buyItem(14);

									break;
								case 65:
									Game.this.buyItem(15);

									break;
								case 66:
									Game.this.buyItem(16);

									break;
								case 67:
									Game.this.buyItem(17);

									break;
								case 68:
									Game.this.buyItem(18);

									break;
								case 69:
									Game.this.buyItem(19);

									break;
								case 70:
									Game.this.buyItem(20);

									break;
								case 71:
									Game.this.buyItem(21);

									break;
								case 72:
									Game.this.buyItem(22);

									break;
								case 73:
									Game.this.buyItem(23);

									break;
								case 74:
									Game.this.buyItem(24);

									break;
								case 75:
									Game.this.buyItem(25);

									break;
								case 76:
									Game.this.buyItem(26);

									break;
								case 77:
									Game.this.buyItem(27);

									break;
								case 78:
									Game.this.buyItem(28);

									break;
								case 79:
									Game.this.buyItem(29);

									break;
								case 80:
									Game.this.buyItem(30);
									break;
								case 81:
									Game.this.buyItem(31);
									break;
								case 82:
									Game.this.buyItem(32);
									break;
								case 83:
									Game.this.buyItem(33);
									break;
								case 84:
									Game.this.buyItem(34);
									break;
								case 85:
									Game.this.buyItem(35);
									break;
								case 86:
									Game.this.buyItem(36);
									break;
								case 87:
									Game.this.buyItem(37);
									break;
								case 88:
									Game.this.buyItem(38);
									break;
								case 89:
									Game.this.buyItem(39);
									break;
								case 90:
									case 91:
									case 92:
									case 93:
									case 94:
									case 95:
									case 96:
									case 97:
									case 98:
									case 99:
									case 100:
									case 101:
									case 102:
									case 103:
									case 104:
									case 105:
									case 106:
										case 107:
											case 108:
											case 109:
									// 40 + what - 90 equals what - 50, the same mapping as the
									// cases above.
									Game.this.buyItem(40 + msg.what - 90);
									break;
								default:
									break;
							}
							break;
					}
				}
			} catch (Exception e) {
			}
		}
	}
}
