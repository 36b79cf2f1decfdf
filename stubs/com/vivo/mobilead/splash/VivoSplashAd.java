// Stand-in for the vivo ad SDK's splash ad (an ad service, not rebuilt here): a load with a
// position id presents the ad, which is dismissed a few seconds later; one without fails.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private static final long SHOW_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Log.i("VivoSplashAd", "loadAd " + params.posId + " timeout=" + params.fetchTimeout
                + " orientation=" + params.orientation + " " + params.appTitle + ": " + params.appDesc);
        if (TextUtils.isEmpty(params.posId)) {
            handler.post(() -> listener.onNoAD(new AdError(1, "no splash position id")));
            return;
        }
        handler.post(listener::onADPresent);
        handler.postDelayed(listener::onADDismissed, SHOW_MS);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
