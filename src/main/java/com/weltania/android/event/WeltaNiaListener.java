package com.weltania.android.event;

/** The game's listener for what the channel reports. */
public interface WeltaNiaListener {
    /**
     * @param event   init, login, switch, logout, upRole, payment or exit
     * @param success false for a failure, or a cancel of exit
     * @param data    the username after login or switch, the channel's message after a failure
     */
    void onResult(String event, boolean success, String data);
}
