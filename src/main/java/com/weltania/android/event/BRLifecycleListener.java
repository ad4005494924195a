package com.weltania.android.event;

import android.app.Application;

/** Registered on the bound activity's Application, so it hears every activity of the game. */
public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
