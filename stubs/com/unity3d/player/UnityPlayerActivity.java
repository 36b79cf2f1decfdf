// Stand-in for Unity's player activity: the engine is not part of this project, so it shows no game.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
