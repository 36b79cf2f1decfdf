/*
 * Splash screen: on creation it builds splash ad parameters from MyApplication's values and loads
 * the ad. When the ad is dismissed, is missing or fails to start, it opens MainActivity and
 * finishes. The canJump flag, shared with onPause and onResume, stops that jump while the activity
 * is in the background and defers it to the next resume.
 */
package com.lanveza.vivogamesdklib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

public class SplashActivity extends BaseActivity {

	private static final String TAG = "SplashActivity";
	protected VivoSplashAd vivoSplashAd;
	protected SplashAdParams.Builder builder;
	public boolean canJump = false;


	@Override
	protected void doInit() {
		// If building or loading throws synchronously, the splash is skipped and MainActivity
		// opens at once.
		try {
			fetchSplashAd(this);
			loadAd(this, mSplashAdListener);
		} catch (Exception e) {
			printStatusMsg("2222222222");
			toNextActivity();
		}


	}


	protected void fetchSplashAd(Activity activity) {

		String splashId = MyApplication.game_adId_splash;

		builder = new SplashAdParams.Builder(splashId);
		builder.setFetchTimeout(3000);
		builder.setAppTitle(MyApplication.game_splash_title);
		builder.setAppDesc(MyApplication.game_splash_des);
		printStatusMsg("11111111111111");
		// Orientation 2 is passed for landscape and 1 otherwise, chosen from the current
		// configuration.
		if(MyApplication.isLandscape(this))
			builder.setSplashOrientation(2);
		else
			builder.setSplashOrientation(1);
	}

	private static void printStatusMsg(String txt) {
	}
	/**
	 * Must run after fetchSplashAd, which creates builder; otherwise builder is null here.
	 */
	protected void loadAd(Activity activity, SplashAdListener listener) {

		vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
		vivoSplashAd.loadAd();
	}

	private SplashAdListener mSplashAdListener = new SplashAdListener() {

		@Override
		public void onADDismissed() {
			/**
			 * 广告因为各种原因结束
			 */
			VADLog.d(TAG, "onADDismissed");
			showTip("广告消失");
			SplashActivity.this.next();

		}

		@Override
		public void onNoAD(AdError error) {
			VADLog.d(TAG, "onNoAD:" + error.getErrorMsg());
			showTip("没有广告：" + error.getErrorMsg());
			// Unlike onADDismissed, a missing ad jumps straight away without checking canJump.
			if (vivoSplashAd != null) {
				vivoSplashAd.close();
			}
			SplashActivity.this.toNextActivity();
		}

		@Override
		public void onADPresent() {
			VADLog.d(TAG, "onADPresent");
			showTip("广告展示成功");
		}

		@Override
		public void onADClicked() {
			VADLog.d(TAG, "onADClicked");
			showTip("广告被点击");
		}
	};


	/**
	 * Example: the ad is clicked, onPause sets canJump false, and the dismissal arrives in the
	 * background, so next only sets canJump true. On return, onResume sees true and calls next,
	 * which now jumps.
	 */
	private void next() {
		if (canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}
	private void toNextActivity() {
		Intent intent = new Intent();
		// MainActivity is named by a string, so renaming or moving that class breaks this jump
		// without any compile error.
		intent.setComponent(new ComponentName(getPackageName(),"com.lanveza.vivogamesdklib.MainActivity"));
		startActivity(intent);
			finish();
	}

	@Override
	protected void onPause(){
		super.onPause();
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Performs a jump deferred while paused; setting canJump afterwards lets a dismissal in
		// the foreground jump immediately.
		if (canJump) {
			next();
		}
		canJump = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallows back and home key presses so the splash is not left before the ad finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
