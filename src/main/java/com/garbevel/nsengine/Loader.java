package com.garbevel.nsengine;

import android.app.Activity;

/**
 * The registry that joins the engine's activity and application to its plug-ins (the ActivitySlaves and
 * ApplicationSlaves): it fans lifecycle and result events out to them, runs code on the UI thread and logs.
 */
public abstract class Loader {
    private static final LoaderImpl instance = new LoaderImpl();

    public static Loader get() {
        return instance;
    }

    /** The running engine activity. */
    public abstract Activity getActivity();

    /** Hands a com.garbevel.loader.event event to the plug-ins that it concerns. */
    public abstract void notifyListeners(Object event);

    public abstract void Log(int priority, String message);

    public abstract void Log(Throwable e);

    /** Runs the code on the UI thread, through the engine activity's message pump. */
    public abstract void runOnUiThread(Runnable runnable);

    /**
     * Runs the code on the UI thread and returns when it has run. What the code throws is thrown
     * here too.
     */
    public abstract void runOnUiThreadSync(Runnable runnable) throws InterruptedException;
}
