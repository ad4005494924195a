package com.weltania.android.event;

/** The game's listener for what the channel reports. */
public interface WeltaNiaListener {
    /** data: the username after login or switch, else the channel's message or null. */
    void onResult(String event, boolean success, String data);
}
