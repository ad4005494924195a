package com.weltania.android.event;

import android.app.Application;

/**
 * Activity callbacks of the bound activity's Application; they arrive for every activity of the
 * game, so a listener checks which one it is.
 */
public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
