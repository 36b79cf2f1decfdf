// Stand-in for the vivo ad SDK's interstitial ad (an ad service, not rebuilt here): a load with a
// position id gets ready, one without fails; the ad is a plain dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        Log.i("VivoInterstitialAd", "load " + params.posId);
        handler.post(() -> {
            if (TextUtils.isEmpty(params.posId)) listener.onAdFailed(new VivoAdError(1, "no interstitial position id"));
            else listener.onAdReady();
        });
    }

    public void showAd() {
        new AlertDialog.Builder(activity)
                .setTitle("插屏广告")
                .setMessage(params.posId)
                .setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> listener.onAdClosed())
                .show();
        listener.onAdShow();
    }
}
