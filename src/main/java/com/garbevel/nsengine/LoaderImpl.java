/*
 * Plug-in base classes register themselves here from their constructors. notifyListeners picks the
 * event's class and calls the matching hook on each registered plug-in, in registration order.
 * Activity events (lifecycle, new intent, activity result and permission result) go to the
 * activity list, and application create and terminate go to the application list. UI-thread work
 * is posted through NSEActivity's dispatchOnUiThread, and runOnUiThreadSync waits on a FutureTask
 * and rethrows what the work threw. All logging goes to the Android log under one tag.
 */
package com.garbevel.nsengine;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.garbevel.loader.event.ActivityResultEvent;
import com.garbevel.loader.event.CreateTerminateEvent;
import com.garbevel.loader.event.NewIntentEvent;
import com.garbevel.loader.event.RequestPermissionsResultEvent;
import com.garbevel.loader.event.SuspendResumeEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class LoaderImpl extends Loader {
    static final String TAG = "NsEngine";

    // Plug-ins register from the engine thread while the UI thread fans events out, and a plug-in may
    // create another one inside a callback.
    private final List<ActivitySlave> activityListeners = new CopyOnWriteArrayList<>();
    private final List<ApplicationSlave> applicationListeners = new CopyOnWriteArrayList<>();

    /**
     * Called from the ActivitySlave constructor. There is no duplicate check, so the same object
     * added twice gets each event twice.
     */
    void addActivityListener(ActivitySlave slave) {
        activityListeners.add(slave);
    }

    void addApplicationListener(ApplicationSlave slave) {
        applicationListeners.add(slave);
    }

    /** Drops every activity plug-in; application plug-ins stay for the next activity. */
    public void clearActivityListeners() {
        activityListeners.clear();
    }

    @Override
    public Activity getActivity() {
        return NSEActivity.getActivity();
    }

    @Override
    public void notifyListeners(Object event) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a plug-in added during this loop
        // hears only later events. An object of any other class matches no branch and is ignored.
        if (event instanceof SuspendResumeEvent) {
            SuspendResumeEvent.EventType type = ((SuspendResumeEvent) event).getType();
            for (ActivitySlave slave : activityListeners) {
                switch (type) {
                    case RESTART: slave.onRestart(); break;
                    case START: slave.onStart(); break;
                    case RESUME: slave.onResume(); break;
                    case PAUSE: slave.onPause(); break;
                    case STOP: slave.onStop(); break;
                    case DESTROY: slave.onDestroy(); break;
                }
            }
        } else if (event instanceof NewIntentEvent) {
            for (ActivitySlave slave : activityListeners)
                slave.onNewIntent(((NewIntentEvent) event).getIntent());
        } else if (event instanceof ActivityResultEvent) {
            ActivityResultEvent result = (ActivityResultEvent) event;
            for (ActivitySlave slave : activityListeners)
                slave.onActivityResult(result.getRequestCode(), result.getResultCode(), result.getData());
        } else if (event instanceof RequestPermissionsResultEvent) {
            RequestPermissionsResultEvent result = (RequestPermissionsResultEvent) event;
            for (ActivitySlave slave : activityListeners)
                slave.onRequestPermissionsResult(result.getRequestCode(), result.getPermissions(), result.getGrantResults());
        } else if (event instanceof CreateTerminateEvent) {
            CreateTerminateEvent change = (CreateTerminateEvent) event;
            for (ApplicationSlave slave : applicationListeners) {
                // LOWMEMORY matches neither branch, so it reaches no plug-in.
                if (change.getType() == CreateTerminateEvent.EventType.CREATE) slave.onCreate(change.getApplication());
                else if (change.getType() == CreateTerminateEvent.EventType.TERMINATE) slave.onTerminate();
            }
        }
    }

    @Override
    public void Log(int priority, String message) {
        Log.println(priority, TAG, message);
    }

    @Override
    public void Log(Throwable e) {
        Log.e(TAG, e.toString(), e);
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        ((NSEActivity) getActivity()).dispatchOnUiThread(runnable);
    }

    @Override
    public void runOnUiThreadSync(Runnable runnable) throws InterruptedException {
        // On the main thread the work runs inline. Posting it and then waiting here would block
        // the very thread that has to run it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // The FutureTask records the runnable's outcome, so task.get() blocks this thread until
        // the UI thread has run it, then returns or throws.
        FutureTask<Void> task = new FutureTask<>(runnable, null);
        runOnUiThread(task);
        try {
            task.get();
        } catch (ExecutionException e) {
            // The failure is logged first. Its cause is then rethrown: RuntimeExceptions and
            // Errors as they are, anything else wrapped in a RuntimeException.
            Log(e);
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }
}
