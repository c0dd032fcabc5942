package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's call logger (injected by an ad SDK's build plugin, not served): the one member
 * that the game calls.
 */
public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
