/*
 * Keeps a static reference to the running application and to the loader, checks for optional
 * analytics and crash-reporting classes at startup, and passes lifecycle changes to the loader's
 * listeners as CreateTerminateEvent values. onCreate publishes the instance, calls the crash
 * reporter's static_init by reflection, probes three attribution classes, and only then sends
 * CREATE. Terminate and low-memory callbacks send TERMINATE and LOWMEMORY.
 */
package com.garbevel.nsengine

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import android.util.Log
import androidx.multidex.MultiDexApplication
import com.garbevel.loader.event.CreateTerminateEvent

class NSEApplication : MultiDexApplication() {
    companion object {
        @JvmStatic
        var application: NSEApplication? = null

        /**
         * Set once, when the companion is first used; the cast throws if Loader.get() returns
         * anything but a LoaderImpl.
         */
        @JvmStatic
        var gLoader: LoaderImpl = Loader.get() as LoaderImpl
    }

    override fun onCreate() {
        // Assigned before super.onCreate, so the static reference is already set while the base
        // class initializes.
        application = this
        super.onCreate()
        gLoader.Log(Log.INFO, "NSEApplication.onCreate")

        try {
            // Reflection keeps the crash reporter optional: a missing class or static_init method
            // raises an exception that is caught, and startup goes on.
            val c = Class.forName("com.nevogames.nscrashlytics.nsCrashlytics")
            c.getMethod("static_init", Context::class.java).invoke(c, applicationContext)
        } catch (e: Exception) {
            android.util.Log.v("NSEActivity", "nsCrashlytics failed to init at tgis time, skipping")
        }

        try {
            // Only loads the class to test that it exists; nothing is initialized, and a failure
            // is just logged.
            Class.forName("AppsFlyer")
        } catch (e: Exception) {
            android.util.Log.e("NSEActivity", "Failed to find AppsFlyer class! Attribution will not be tracked.")
        }

        try {
            Class.forName("com.garbevel.nsYandexMetrica.nsYandexMetrica")
        } catch (e: Exception) {
            android.util.Log.e("NSEActivity", "Failed to find YandexMetrica class! Attribution will not be tracked.")
        }

        try {
            Class.forName("nsAdjust")
        } catch (e: Exception) {
            android.util.Log.e("NSEActivity", "Failed to find nsAdjust class! Attribution will not be tracked.")
        }
        // Sent last, after all the optional probes have run.
        gLoader.notifyListeners(CreateTerminateEvent(CreateTerminateEvent.EventType.CREATE, this))
    }

    override fun onTerminate() {
        gLoader.Log(Log.INFO, "NSEApplication.onTerminate")
        // Listeners get TERMINATE before the base class finishes terminating.
        gLoader.notifyListeners(CreateTerminateEvent(CreateTerminateEvent.EventType.TERMINATE, this))
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        gLoader.notifyListeners(CreateTerminateEvent(CreateTerminateEvent.EventType.LOWMEMORY, this))
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    override fun onConfigurationChanged(conf: Configuration) {
        super.onConfigurationChanged(conf)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs secondary dex files as soon as the base context is attached, which is before
        // onCreate runs.
        MultiDex.install(this)
    }
}
