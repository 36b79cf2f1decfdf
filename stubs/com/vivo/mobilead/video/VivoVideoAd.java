// Stand-in for the vivo ad SDK's rewarded video ad (an ad service, not rebuilt here): a load with a
// position id hands back a response to play, one without fails.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

public class VivoVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ActivityBridge activityBridge = new ActivityBridge();
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("VivoVideoAd", "loadAd " + params.posId);
        handler.post(() -> {
            if (TextUtils.isEmpty(params.posId)) listener.onAdFailed("no video position id");
            else listener.onAdLoad(new VideoAdResponse(listener));
        });
    }

    public ActivityBridge getActivityBridge() {
        return activityBridge;
    }
}
