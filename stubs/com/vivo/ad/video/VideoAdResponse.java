// Stand-in for a loaded vivo rewarded video (an ad service, not rebuilt here): the video is a plain
// dialog that plays to its end a few seconds after it opens.
package com.vivo.ad.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class VideoAdResponse {
    private static final long VIDEO_MS = 5000;
    private final VideoAdListener listener;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        long start = SystemClock.uptimeMillis();
        boolean[] completed = {false};
        Runnable end = () -> {
            completed[0] = true;
            listener.onVideoCompletion();
        };
        listener.onVideoStart();
        new AlertDialog.Builder(activity)
                .setTitle("视频广告")
                .setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> {
                    handler.removeCallbacks(end);
                    if (completed[0]) listener.onVideoCloseAfterComplete();
                    else listener.onVideoClose((int) (SystemClock.uptimeMillis() - start));
                })
                .show();
        handler.postDelayed(end, VIDEO_MS);
    }
}
