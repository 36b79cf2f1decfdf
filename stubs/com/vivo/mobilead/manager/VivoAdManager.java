// Stand-in for the vivo ad SDK's manager (an ad service, not rebuilt here): it logs its start.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String mediaId) {
        Log.i("VivoAdManager", "init mediaId=" + mediaId);
    }
}
