/*
 * Runs the native engine on top of SDL's activity. It names the shared library and entry point
 * that SDL loads, and moves callbacks from the engine thread onto the main looper. Each callback
 * is wrapped in a ThreadMessage and posted through osCallbackHandler. During onDestroy they are
 * instead handed over a SynchronousQueue, which onDestroy drains itself until jniStopped reports
 * that the native side has ended. Lifecycle, intent and permission callbacks are forwarded as
 * events to the Loader's listeners, and an optional network callback tells a registered engine
 * when connectivity changes.
 */
package com.garbevel.nsengine

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.garbevel.loader.event.ActivityResultEvent
import com.garbevel.loader.event.NewIntentEvent
import com.garbevel.loader.event.RequestPermissionsResultEvent
import com.garbevel.loader.event.SuspendResumeEvent
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.SynchronousQueue
import org.libsdl.app.SDLActivity

abstract class NSEActivity : SDLActivity() {
    /**
     * Holds the running instance for static callers. It is null from the start of onCreate until
     * super.onCreate returns, and it stays null for an instance that finishes early as a non-root
     * launcher start.
     */
    companion object {
        @JvmStatic
        var activity: NSEActivity? = null
            private set
    }

    /**
     * Volatile because jniReady() spins on this field while a different thread sets it nonzero.
     */
    @Volatile
    var jniReady = 0

    /**
     * Created in onCreate and consumed exactly once by jniReady(), which clears it afterwards, so
     * a second jniReady() call would throw on the !! dereference.
     */
    @Volatile
    private var launchMessage: ThreadMessage? = null

    private lateinit var osCallbackHandler: Handler

    /**
     * Set only in onDestroy, and only after backupQueue is assigned, so dispatchThreadMessage
     * finds a queue once it sees this flag.
     */
    @Volatile
    var nsengineExiting = false
        private set

    /**
     * Once jniStopped sets this, any further dispatch throws instead of queueing work that nobody
     * would run.
     */
    @Volatile
    var nsengineExited = false
        private set

    /**
     * The queue has no capacity, so each put from the engine thread blocks until onDestroy's loop
     * polls that message and runs it.
     */
    private var backupQueue: SynchronousQueue<ThreadMessage>? = null

    var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun getMainSharedObject(): String {
        // For example, if getLibrary returns "game", the path is nativeLibraryDir followed by
        // "/libgame.so".
        return SDLActivity.getContext().applicationInfo.nativeLibraryDir + "/lib" + getLibrary() + ".so"
    }

    override fun getMainFunction(): String {
        return "NsEngine_AppStartup"
    }

    /**
     * Shows a MessageBox built for this activity and returns whatever its showMessageBox returns.
     */
    fun ns_messageboxShowMessageBox(flags: Int, title: String?, message: String?, buttonFlags: IntArray, buttonIds: IntArray,
                                    buttonTexts: Array<String>, colors: IntArray?) =
            MessageBox(this, messageboxSelection).showMessageBox(flags, title, message, buttonFlags, buttonIds, buttonTexts, colors)

    /**
     * With a of size 2 and b of size 3, c has size 5 and b is copied starting at index 2. c takes
     * a's runtime component type, so System.arraycopy throws ArrayStoreException for an element of
     * b that does not fit that type.
     */
    protected fun <T> concatenate(a: Array<T>, b: Array<T>): Array<T> {
        val aLen = a.size
        val bLen = b.size

        @Suppress("UNCHECKED_CAST")
        val c = java.lang.reflect.Array.newInstance(a.javaClass.componentType, aLen + bLen) as Array<T>
        System.arraycopy(a, 0, c, 0, aLen)
        System.arraycopy(b, 0, c, aLen, bLen)
        return c
    }

    override fun getLibraries(): Array<String> {
        return arrayOf("SDL2")
    }

    /**
     * An empty directory, a plain file, a null listing or an IOException all give false.
     */
    protected fun assetIsDir(path: String) = try {
        assets.list(path)?.isNotEmpty() == true
    } catch (e: IOException) {
        false
    }

    protected abstract fun getLibrary(): String?

    protected open fun hideSystemUI() {
        val decorView = window.decorView

        // immersive mode:
        // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN | IMMERSIVE | HIDE_NAVIGATION | FULLSCREEN
        decorView.systemUiVisibility = 0x00000F06
    }

    protected open fun showSystemUI() {
        val decorView = window.decorView

        // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = 0x00000700
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hiding again on every focus gain restores immersive mode, because the bars can come back
        // while the window lacks focus.
        if (hasFocus) hideSystemUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The static reference and the exit flags are reset first, so this instance never sees
        // state left behind by an earlier one.
        activity = null
        nsengineExited = false
        nsengineExiting = false

        // launched from the launcher while another activity is the task root:
        // finish this one instead of starting the engine a second time
        if (!this.isTaskRoot) run {
            if ((intent.hasCategory("android.intent.category.LAUNCHER")) &&
                    "android.intent.action.MAIN" == intent.action) {
                mBrokenLibraries = true
                activityOnCreate(savedInstanceState)
                Log.w("NsEngine", "Main Activity is not the root.  Finishing Main Activity instead of launching.")
                finishAndRemoveTask()
                // This returns before the command handler, launchMessage and osCallbackHandler are
                // set up, so nothing may be dispatched through this instance.
                return
            }
        }

        setCommandHandler(CustomSDLCommandHandler())

        // This must exist before the native side calls jniReady, which dereferences it with !!.
        launchMessage = ThreadMessage.makeInit(this, savedInstanceState)

        super.onCreate(savedInstanceState)

        activity = this

        // Every ThreadMessage is run here on the main looper, in the order it was posted.
        osCallbackHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                (msg.obj as ThreadMessage).Run()
            }
        }

        // onCreate runs on the main thread, so this posted call runs only after onCreate returns.
        dispatchOnUiThread(Runnable { hideSystemUI() })
    }

    /**
     * Called off the main thread. It posts the launch message, then sleeps about 10 ns per round
     * and ignores interrupts until the jniReady field turns nonzero.
     */
    fun jniReady() {
        dispatchThreadMessage(launchMessage!!)
        launchMessage = null
        while (jniReady == 0) {
            try {
                Thread.sleep(0, 10)
            } catch (e: InterruptedException) {
            }
        }
    }

    fun jniStopped() {
        nsengineExited = true
    }

    /**
     * Wraps a native pointer in a ThreadMessage so that the main looper runs it.
     */
    fun runOnUiThread(pointer: Long) {
        dispatchThreadMessage( ThreadMessage.makeRun(this, pointer) )
    }

    fun dispatchOnUiThread(runnable: Runnable) {
        dispatchThreadMessage(ThreadMessage.makeRun(this, runnable))
    }

    /**
     * There are three cases: after exit this throws, during exit the message is handed over the
     * blocking queue, and otherwise it is posted to the handler.
     */
    private fun dispatchThreadMessage(msg: ThreadMessage) {
        if (nsengineExited)
            throw RuntimeException("NsEngine:sending message(callback) to main thread after main() exited, check global destructors")

        if (nsengineExiting) {
            var done = false
            while (!done) {
                try {
                    backupQueue!!.put(msg)
                    done = true
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        } else {
            // The message uses what = 1 and carries the ThreadMessage as obj.
            val message = osCallbackHandler.obtainMessage(1, msg)
            message.sendToTarget()
        }
    }

    override fun onRestart() {
        super.onRestart()
        Loader.get().notifyListeners(SuspendResumeEvent(SuspendResumeEvent.EventType.RESTART))
    }

    override fun onStart() {
        super.onStart()
        Loader.get().notifyListeners(SuspendResumeEvent(SuspendResumeEvent.EventType.START))
    }

    override fun onResume() {
        super.onResume()
        Loader.get().notifyListeners(SuspendResumeEvent(SuspendResumeEvent.EventType.RESUME))
    }

    override fun onPause() {
        super.onPause()
        Loader.get().notifyListeners(SuspendResumeEvent(SuspendResumeEvent.EventType.PAUSE))
    }

    override fun onStop() {
        super.onStop()
        Loader.get().notifyListeners(SuspendResumeEvent(SuspendResumeEvent.EventType.STOP))
    }

    override fun onDestroy() {
        // The shutdown path applies only while SDL's thread exists.
        if (SDLActivity.mSDLThread != null) {
            backupQueue = SynchronousQueue()
            nsengineExiting = true
            // wait for main() to end
            SDLActivity.nativeSendQuit()
            // poll returns null at once when no engine-side put is waiting, so this loop spins. It
            // runs each handed-over callback on the current thread until jniStopped sets
            // nsengineExited.
            while (!nsengineExited) {
                // run the callbacks main() still posts while it is exiting
                if (backupQueue == null) break
                val msg = backupQueue!!.poll()
                msg?.Run()
            }

            // Any dispatch from this point on finds nsengineExited already true and throws, rather
            // than reaching the null queue.
            backupQueue = null

            // Now wait for the SDL thread to finish
            val sdlThread = SDLActivity.mSDLThread
            if (sdlThread != null) {
                try {
                    sdlThread.join()
                } catch (e: Exception) {
                    Log.v("NsEngine", "Problem stopping SDLThread: $e")
                }

            }
            SDLActivity.mSDLThread = null
        }
        networkCallback?.let {
            (getSystemService("connectivity") as ConnectivityManager).unregisterNetworkCallback(it)
            networkCallback = null
        }
        super.onDestroy()
        // The cast requires Loader.get() to be a LoaderImpl. DESTROY is sent after
        // super.onDestroy, and then the activity listeners are cleared.
        val loaderImpl = Loader.get() as LoaderImpl
        loaderImpl.notifyListeners(SuspendResumeEvent(SuspendResumeEvent.EventType.DESTROY))
        loaderImpl.clearActivityListeners()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Loader.get().notifyListeners(NewIntentEvent(NewIntentEvent.EventType.NEWINTENT, intent))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Loader.get().notifyListeners(ActivityResultEvent(data, requestCode, resultCode))
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Loader.get().notifyListeners(RequestPermissionsResultEvent(requestCode, permissions, grantResults))
    }

    fun registerNsEngineObject(obj: NSEngine) {
        // we need the engine to get the network state changed
        networkCallback?.let { (getSystemService("connectivity") as ConnectivityManager).unregisterNetworkCallback(it) }
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // The weak reference lets the engine be collected while the callback stays registered;
            // after that, the callbacks do nothing.
            val subject: WeakReference<NSEngine> = WeakReference(obj)

            override fun onAvailable(network: Network) {
                val engine = subject.get()
                engine?.networkStateChanged(this@NSEActivity)
            }

            override fun onLost(network: Network) {
                val engine = subject.get()
                engine?.networkStateChanged(this@NSEActivity)
            }
        }


        val connectivityManager = getSystemService("connectivity") as ConnectivityManager
        // A request with several transport types matches a network that has any one of them, so
        // cellular, Wi-Fi or Ethernet changes all report.
        val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
    }

    /**
     * Passes SDL commands to SDL's own handler, except command 2, which is dropped.
     */
    protected class CustomSDLCommandHandler : SDLActivity.SDLCommandHandler() {
        override fun handleMessage(msg: Message) {
            // SDL command 2 is swallowed, every other command goes to SDL
            if( msg.arg1 == 2)
                return
            super.handleMessage(msg)
        }

    }
}
