/*
 * Unity-hosting activity that exposes static methods to initialize the union SDK, load and show
 * interstitial and rewarded video ads, report readiness and quit. Each public method hops onto the
 * UI thread through mContext, the activity stored in onCreate, so onCreate must have run before
 * any of them is called. Ad state lives in static flags and objects shared between these methods
 * and the SDK listener callbacks: loads set a loading flag, and the listeners set or clear the
 * ready flags and start the next load after a close or completion. Ad ids come from
 * MyApplication's static fields, which are filled from manifest meta-data.
 */
package com.lanveza.vivogamesdklib;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VADLog;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MainActivity extends UnityPlayerActivity {
    private static final int FETCH_TIME_OUT = 3000;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    public static final String SPLASH_POS_ID = "23213";
    /**
     * Set in onCreate; every static method dereferences it, so a call before the activity exists
     * throws NullPointerException.
     */
    private static Activity mContext;
    private static RelativeLayout mAdContainer;
    private static String banner_id = "";
    private List<String> mNeedRequestPMSList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

    }

    /**
     * None of the five parameters is used: the app id and the debug flag are read from
     * MyApplication instead.
     */
    public static void initSdk(String appSecret, String appId, final String videoId, final String bannerId, final String interstiAd) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                printStatusMsg("onCreate4444.");
                printStatusMsg("onCreate5555.");
                //这里测试默认写true,上线打包传false
                if (MyApplication.game_app_isDebug)
                    VivoUnionSDK.initSdk(mContext, MyApplication.game_app_id, true);
                else
                    VivoUnionSDK.initSdk(mContext, MyApplication.game_app_id, false);
                // Clearing the flag after the first init means any later call to initSdk
                // initializes in non-debug mode.
                MyApplication.game_app_isDebug = false;
                printStatusMsg("onCreate initVideoinitVideo.rewarded_video_id" + MyApplication.game_adId_video + ",,interstitial_id=" + MyApplication.game_adId_chaping);
            }
        });
    }

    /**
     * 获取application中指定的meta-data
     *
     * @return 如果没有获取成功(没有对应值 ， 或者异常)，则返回值为空
     */
    public static String getMetaValue(String metaKey) {
        // Returns null when the key is missing or any exception occurs, including the
        // NullPointerException thrown when the manifest has no meta-data bundle at all.
        String metaValue = null;
        try {
            ApplicationInfo ai = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            metaValue = ai.metaData.getString(metaKey, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaValue;
    }

    public static void initBannerAd(int _pos) {
    }

    public static void destroyBannerAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }



    //中插广告对象

    public static boolean isInterstitialAdReady = false;//中插广告是否加载OK
    /**
     * Keeps a second interstitial load from starting while one is outstanding; loadInterAdTemp
     * sets it and every listener callback clears it.
     */
    private static boolean isInterAdLoading = false;
    private static VivoInterstitialAd mVivoInterstitialAd;
    private static int interAdCnt = 0;

    public static void initInterAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    //加载广告
    public static void loadInterstitialAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The interstitial object is built once and then reused, so the ad id in
                // game_adId_chaping is read only on the first call and later calls only reload.
                if (null==mVivoInterstitialAd) {

                    printStatusMsg("onCreate initVideoinitVideo.rewarded_video_id" + MyApplication.game_adId_video + ",,interstitial_id=" + MyApplication.game_adId_chaping);
                    InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(MyApplication.game_adId_chaping);

                    mVivoInterstitialAd = new VivoInterstitialAd(mContext, builder.build(), mInterstitialAdListener);
                }
                // Readiness is cleared before loading so that showInterstitialAd waits for
                // onAdReady; if a load is already in flight, loadInterAdTemp does nothing and
                // readiness returns when that load finishes.
                isInterstitialAdReady =false;
                loadInterAdTemp();
            }
        });
    }

    /**
     * Starts a load only when none is outstanding and the ad object exists; before
     * loadInterstitialAd has built the object, it silently does nothing.
     */
    private static void loadInterAdTemp() {
        if (!isInterAdLoading) {
            if (null!=mVivoInterstitialAd) {
                mVivoInterstitialAd.load();//请求插屏广告
                isInterAdLoading = true;
            }
        }
    }

    /**
     * onAdReady marks the ad showable, onAdFailed leaves it unready without retrying, and
     * onAdClosed immediately requests the next ad so that one is preloaded for the next show.
     */
    private static IAdListener mInterstitialAdListener = new IAdListener() {

        @Override
        public void onAdShow() {
            //广告成功展示
            VADLog.i(TAG, "onAdShow");
            isInterAdLoading = false;
            showTip("广告展示成功");

        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            //广告请求失败
            VADLog.i(TAG, "reason: " + vivoAdError);
            showTip("广告加载失败：" + vivoAdError.getErrorMsg());
            isInterstitialAdReady =false;
            isInterAdLoading = false;
        }

        @Override
        public void onAdReady() {
            //广告素材加载完成
            VADLog.i(TAG, "onAdReady");
            isInterstitialAdReady =true;
            isInterAdLoading = false;
            interAdCnt = 0;
        }

        @Override
        public void onAdClick() {
            //广告被点击
            VADLog.i(TAG, "onAdClick");
            isInterAdLoading = false;
            showTip("广告被点击");
        }

        @Override
        public void onAdClosed() {
            //广告被关闭
            VADLog.i(TAG, "onAdClosed");
            showTip("广告关闭");
            isInterAdLoading = false;
            loadInterAdTemp();
        }
    };
    /**
     * When an ad is ready, readiness is consumed before showing so that a second call cannot show
     * the same ad twice; otherwise a load starts, and the caller has to check isInterAdReady and
     * call again.
     */
    public static void showInterstitialAd() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInterstitialAdReady ) {
                    isInterstitialAdReady = false;
                    if (null!=mVivoInterstitialAd) mVivoInterstitialAd.showAd();
                } else {
                    loadInterAdTemp();
                }
            }
        });
    }



    private static final String APP_TITLE = "HEYTAP广告联盟";
    private static final String APP_DESC = "让天下没有难做的广告";
    private static final String TAG = "SochoOppoSdk";

    public static void initVideo(String videoId) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        printStatusMsg("onCreate initVideoinitVideo.");
    }

    //视频广告对象
    private static VivoVideoAd mVivoVideoAd;
    private static boolean isVideoAdLoading = false;
    /**
     * Tracks whether a loaded response is waiting, but isVideoAdReady reports from
     * mVideoAdResponse rather than from this flag.
     */
    public static boolean isVideoReady = false;
    public static void loadVideo() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The video ad object is created only once, with hardware acceleration turned on
                // for the window first; later calls only request a new ad.
                if (null==mVivoVideoAd) {
                    mContext.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    // 初始化视频广告
                    VideoAdParams.Builder builder = new VideoAdParams.Builder(MyApplication.game_adId_video);
                    mVivoVideoAd = new VivoVideoAd(mContext, builder.build(), mVideoAdListener);
                }
                loadVideoTemp();
                printStatusMsg("onCreate initVideoinitVideo.rewarded_video_id" + MyApplication.game_adId_video + ",,interstitial_id=" + MyApplication.game_adId_chaping);
                printStatusMsg("请求加载视频广告.");
            }
        });
    }

    /**
     * Requests a video ad whenever the object exists, without checking whether a request is
     * already pending.
     */
    private static void loadVideoTemp() {
        if (null!=mVivoVideoAd) mVivoVideoAd.loadAd();//请求视频广告
        isVideoAdLoading = true;
    }
    /**
     * Holds the response from the last successful load until playVideo consumes it or onAdFailed
     * clears it.
     */
    private static VideoAdResponse mVideoAdResponse;
    /**
     * onVideoCompletion, onVideoClose and onVideoCloseAfterComplete each clear readiness and
     * request the next ad right away. onAdFailed drops the stored response, while onFrequency and
     * onNetError only clear the flags and keep any response already stored.
     */
    private static VideoAdListener mVideoAdListener = new VideoAdListener() {

        @Override
        public void onAdLoad(VideoAdResponse videoADResponse) {
            //视频广告加载成功
            showTip("广告请求成功");
            mVideoAdResponse = videoADResponse;
            isVideoReady = true;
            isVideoAdLoading = false;
        }

        @Override
        public void onAdFailed(String reason) {
            //广告请求失败
            mVideoAdResponse = null;
            isVideoReady = false;
            isVideoAdLoading = false;
            showTip("广告请求失败：" + reason);
        }

        @Override
        public void onVideoStart() {
            //视频广告开始播放
        }

        // The reward message to the Unity object SochoSdk is sent only here, so a video closed
        // midway through onVideoClose grants nothing.
        @Override
        public void onVideoCompletion() {
            //广告播放完成，通知游戏发放奖励
            UnityPlayer.UnitySendMessage("SochoSdk", "WatchVideoSuccess", "");
            isVideoAdLoading = false;
            isVideoReady = false;
            loadVideoTemp();
            showTip("视频播放完成，奖励发放成功");
        }

        @Override
        public void onVideoClose(int position) {
            //视频播放中途关闭
            isVideoAdLoading = false;
            isVideoReady = false;
            loadVideoTemp();
            showTip("视频播放被用户中断");
        }

        @Override
        public void onVideoCloseAfterComplete() {
            //视频播放完成后关闭
            isVideoAdLoading = false;
            isVideoReady = false;
            loadVideoTemp();
            showTip("视频播放完成，回到游戏界面");
        }

        @Override
        public void onVideoError(String reason) {
            //视频播放失败
            showTip("视频播放错误：" + reason);
        }

        @Override
        public void onFrequency() {
            //广告请求过于频繁时触发
            isVideoReady = false;
            isVideoAdLoading = false;
            showTip("广告请求过于频繁");
        }

        @Override
        public void onNetError(String reason) {
            //网络异常导致的广告请求失败
            isVideoReady = false;
            isVideoAdLoading = false;
            showTip(reason);
        }

        @Override
        public void onRequestLimit() {
        }
    };
    /**
     * Plays the stored response once and then drops it, so readiness ends when playback starts;
     * the next ad is requested by the completion or close callback. With no response, it shows a
     * toast and requests a load. mVivoVideoAd is always non-null here, because a response can only
     * arrive through its listener.
     */
    public static void playVideo() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mVideoAdResponse != null) {
                    //播放视频广告
                    mActivityBridge = mVivoVideoAd.getActivityBridge();
                    mVideoAdResponse.playVideoAD(mContext);
                    mVideoAdResponse = null;
                    isVideoReady = false;
                } else {
                    showTip2("暂无广告,请稍等");
                    loadVideoTemp();
                }
            }
        });
    }

    //通过反射关闭 Android P 的隐藏 API 警告弹窗
    private void closeAndroidPDialog() {
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, so every status message passed to it is discarded.
     */
    private static void printStatusMsg(String txt) {
    }

    private static ActivityBridge mActivityBridge;

    /**
     * Shows the SDK's exit confirmation; only a confirm finishes the activity, while a cancel
     * leaves the game running.
     */
    public static void quitGame() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.exit(mContext, new VivoExitCallback() {
                    @Override
                    public void onExitCancel() {
                        //取消退出，这里只关闭弹框，不做其他动作
                    }

                    @Override
                    public void onExitConfirm() {
                        mContext.finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reports isInterstitialAdReady as 1 or 0. It becomes true in onAdReady and false when an ad
     * is shown, when a load fails or when a new load starts.
     */
    public static int isInterAdReady(){
        int ready = 0;
        if(isInterstitialAdReady)
            ready=1;

        return ready;
    }
    /**
     * Returns 1 while a video response is stored. That holds until it is played, onAdFailed clears
     * it or a new load replaces it.
     */
    public static int isVideoAdReady(){
        int ready = 0;
        if(mVideoAdResponse!=null)
            ready=1;
        return ready;
    }

    /**
     * Empty, so the listener tips passed through it never reach the user; only showTip2 actually
     * shows a toast.
     */
    protected static void showTip(String msg) {
    }

    protected static void showTip2(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

}
