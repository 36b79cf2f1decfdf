// Stand-in for the vivo ad SDK's video activity bridge: the stand-in video needs no activity of
// its own, so the bridge carries nothing.
package com.vivo.ad.video;

public class ActivityBridge {
}
