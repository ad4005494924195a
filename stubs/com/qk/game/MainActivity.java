// Stand-in for the game engine's main activity, which GameMainActivity extends; the engine is not
// part of this project.
package com.qk.game;

import android.app.Activity;

public class MainActivity extends Activity {
}
