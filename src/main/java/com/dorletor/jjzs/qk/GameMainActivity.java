/*
 * Opens the game's main screen, leaving creation entirely to the inherited MainActivity.
 */
package com.dorletor.jjzs.qk;

import android.os.Bundle;

import com.qk.game.MainActivity;

public class GameMainActivity extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
