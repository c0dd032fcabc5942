package com.garbevel.nsengine

import android.os.Bundle

/**
 * A unit of work that NSEActivity's message pump runs on the UI thread: the engine's UI-thread start-up,
 * an engine callback named by its native pointer, or Java code.
 */
class ThreadMessage private constructor(private val action: () -> Unit) {

    fun Run() = action()

    companion object {
        /** The engine's UI-thread start-up; once it has run, jniReady releases the engine thread. */
        @JvmStatic
        fun makeInit(activity: NSEActivity, savedInstanceState: Bundle?) = ThreadMessage {
            NSEngine.initUiThread()
            activity.jniReady = 1
        }

        @JvmStatic
        fun makeRun(activity: NSEActivity, pointer: Long) = ThreadMessage { NSEngine.dispatchUiThreadCall(pointer) }

        @JvmStatic
        fun makeRun(activity: NSEActivity, runnable: Runnable) = ThreadMessage { runnable.run() }
    }
}
