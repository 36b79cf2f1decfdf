/*
 * Application subclass that runs at process start. It reads the game's ids, splash texts and debug
 * switch from manifest meta-data into public static fields that the activities read later, then
 * initializes the ad SDK and its logging. If reading fails partway, the error is only printed, and
 * any field not yet reached keeps its empty default.
 */
package com.lanveza.vivogamesdklib;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;

public class MyApplication  extends Application {
	public static MyApplication myApp;

	public static String game_app_id="";
	public static String game_app_media="";
	public static String game_adId_splash="";
	public static String game_adId_chaping="";
	public static String game_adId_video="";


	public static String game_splash_title="";
	public static String game_splash_des="";

	public static String game_app_debug="";

	public static Boolean game_app_isDebug=false;

	@Override
	public void onCreate() {
		super.onCreate();
		myApp = this;
		try {
			//  PackageManager.GET_META_DATA获取meta据需要此标志
			ApplicationInfo ai = getPackageManager()
					.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// If the manifest has no meta-data, bundle is null and the next line throws.
			// APP_GAME_ID is read as an int, so when that key is missing game_app_id becomes "0".
			Bundle bundle = ai.metaData;
			// 获取meta中的信息
			game_app_id = bundle.getInt("APP_GAME_ID")+"";
			Log.d("vivosdk", game_app_id);
			game_app_media = bundle.getString("APP_GAME_MEDIA",null);
			game_adId_splash= bundle.getString("APP_ADID_SPLASH",null);
			game_adId_chaping=  bundle.getString("APP_ADID_CHAPING",null);
			game_adId_video=  bundle.getString("APP_ADID_VIDEO",null);
			game_splash_title= bundle.getString("APP_SPLASH_TITLE","搜崇游戏");
			game_splash_des= bundle.getString("APP_SPLASH_DES","快乐游戏 快乐生活");
			game_app_debug= bundle.getString("APP_GAME_DEBUG",null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Debug mode turns on for any APP_GAME_DEBUG value that contains "debug", for example
		// "debug_build"; a missing value leaves it false.
		if (game_app_debug!=null && !game_app_debug.isEmpty() && game_app_debug.contains("debug"))
			game_app_isDebug = true;

		// Ad SDK initialization is skipped when APP_GAME_MEDIA is missing or empty.
		if(game_app_media!=null && !game_app_media.isEmpty())
			VivoAdManager.getInstance().init(this, game_app_media);

		if (game_app_isDebug){//VOpenLog 控制 SDK 的日志输出，调试模式下打开
			VOpenLog.setEnableLog(game_app_isDebug);
		}
	}

	/**
	 * 获取application中指定的meta-data
	 * @return 如果没有获取成功(没有对应值 ， 或者异常)，则返回值为空
	 */
	public static String getMetaValue(String metaKey) {
		// Works like MainActivity.getMetaValue but goes through the Application, so it needs only
		// onCreate to have set myApp and not any activity.
		String metaValue = null;
		try {
			ApplicationInfo ai = myApp.getPackageManager()
					.getApplicationInfo(myApp.getPackageName(), PackageManager.GET_META_DATA);
			metaValue = ai.metaData.getString(metaKey, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return metaValue;
	}

	/**
	 * 判断是否是横屏
	 *
	 * @param context 上下文，为空时视为横屏
	 * @return boolean 是否是横屏
	 */
	public static boolean isLandscape(Context context) {
		if (context != null) {
			int orientation = context.getResources().getConfiguration().orientation;
			Log.d("sdkvivo", "_oritation==" + orientation);
			// Any orientation other than landscape, including an undefined one, counts as
			// portrait.
			return (orientation == Configuration.ORIENTATION_LANDSCAPE);
		}
		return true;
	}
}
