package com.garbevel.nsengine;

import android.app.Application;

/**
 * Base of the application plug-ins, created when NSEApplication loads them by name: they hear the
 * application's creation and termination.
 */
public abstract class ApplicationSlave {
    protected ApplicationSlave() {
        ((LoaderImpl) Loader.get()).addApplicationListener(this);
    }

    public Application getApplication() {
        return NSEApplication.getApplication();
    }

    /** Called on the application's creation; by default goes on to onCreate(). */
    protected void onCreate(Application app) {
        onCreate();
    }

    protected void onCreate() {}

    protected void onTerminate() {}
}
