/*
 * Bridges an Android activity to native code: it reports network state, free memory, the GLES
 * version and the APK path, launches URIs and the store page, and asks the user for text in a
 * blocking dialog. On construction it reads the GLES version and registers itself with the hosting
 * activity, which must be an NSEActivity. Lifecycle callbacks drive a small state machine: onPause
 * marks the network state stale, and onResume sends a fresh online or offline report to native
 * code, but only after networkCheckStart has run and before onDestroy or jniStopped turns checks
 * off.
 */
package com.garbevel.nsengine

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.widget.EditText
import com.safedk.android.utils.Logger
import java.util.concurrent.Semaphore

class NSEngine : ActivitySlave() {

    companion object {
        const val NS_NETWORK_TYPE_OFFLINE = 0
        const val NS_NETWORK_TYPE_MOBILE = 1
        const val NS_NETWORK_TYPE_WIFI = 2

        @JvmStatic
        external fun initUiThread()
        @JvmStatic
        external fun dispatchUiThreadCall(pointer: Long)

        // Starts an activity through the SafeDK call logger
        @JvmStatic
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            // A null intent is logged but never passed to startActivity.
            if (intent == null) return
            activity.startActivity(intent)
        }
    }


    /**
     * Set by onPause and cleared only after a report is sent, so a resume while checks are off
     * keeps it set for a later resume.
     */
    private var stateHasChanged = false
    /**
     * Gates resume-time reports; networkCheckStart turns it on, and onDestroy and jniStopped turn
     * it off.
     */
    private var networkCheckEnabled = false
    val soundManager = SoundManager()
    val glesVersion: Int

    init {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Falls back to the constant when the service or its configuration info is missing.
        glesVersion = am?.deviceConfigurationInfo?.reqGlEsVersion ?: 0x20000 // OpenGL ES 2.0


        // The cast throws ClassCastException if the host activity is of another type, so
        // construction fails at once.
        val nsActivity = activity as NSEActivity

        nsActivity.registerNsEngineObject(this)
    }

    override fun onStart() {
    }

    override fun onResume() {
        nsDeviceOnResume()
        updateNetworkStateOnResume()
    }

    override fun onPause() {
        nsDeviceOnPause()
        // Any pause makes the next resume eligible to send the network state again.
        stateHasChanged = true
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        networkCheckEnabled = false
    }

    override fun onRestart() {
    }

    private fun nsDeviceOnResume() {}
    private fun nsDeviceOnPause() {}
    private fun nsDeviceOnExit() {}

    /**
     * Returns the system's available memory in bytes, or 0 when ActivityManager cannot be
     * obtained.
     */
    fun nsDeviceGetFreeMem(): Long {
        val outInfo = ActivityManager.MemoryInfo()
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (am != null) {
            am.getMemoryInfo(outInfo)
            return outInfo.availMem
        }
        return 0
    }

    fun networkCheckStart() { networkCheckEnabled = true }
    private fun jniStopped() { networkCheckEnabled = false }

    private external fun nsDeviceNetworkOnline(net: Int)
    private external fun nsDeviceNetworkOffline(net: Int)

    /**
     * Reports the current connection to native code. If the active network is available and
     * connected, it sends online with the network kind; otherwise it sends offline with
     * getNetworkType, which in that case normally yields NS_NETWORK_TYPE_OFFLINE. Throwables from
     * the native calls are swallowed, so a failing native call does not reach the caller.
     */
    fun networkStateChanged(context: Context) {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo

        try {
            if (networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected) {
                try {
                    val network = getNetworkType()
                    nsDeviceNetworkOnline(network)
                } catch (t: Throwable) {
                    // nop
                }
            } else {
                try {
                    nsDeviceNetworkOffline(getNetworkType())
                } catch (t: Throwable) {
                    // nop
                }
            }
        } catch (e: UnsatisfiedLinkError) {
            // nop
        }
    }

    private fun updateNetworkStateOnResume() {
        // Skips when there has been no pause since the last report or checks are off; e.g. the
        // first resume after creation has stateHasChanged still false, so nothing is sent.
        if (!stateHasChanged || !networkCheckEnabled) return
        networkStateChanged(activity)
        // Cleared after reporting so that repeated resumes without a pause do not report again.
        stateHasChanged = false
    }

    /**
     * Collapses Android network types into three codes. Wi-Fi, Ethernet and VPN count as WIFI (2),
     * and mobile variants, WiMAX and Bluetooth count as MOBILE (1). No connected network, or any
     * other type, gives OFFLINE (0).
     */
    private fun getNetworkType(): Int {
        val connMgr = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connMgr != null) {
            val netInfo = connMgr.activeNetworkInfo
            if (netInfo == null || !netInfo.isAvailable || !netInfo.isConnected)
                return NS_NETWORK_TYPE_OFFLINE

            when (netInfo.type) {
                ConnectivityManager.TYPE_WIFI -> return NS_NETWORK_TYPE_WIFI
                ConnectivityManager.TYPE_MOBILE -> return NS_NETWORK_TYPE_MOBILE
                ConnectivityManager.TYPE_WIMAX,
                ConnectivityManager.TYPE_MOBILE_DUN,
                ConnectivityManager.TYPE_MOBILE_HIPRI,
                ConnectivityManager.TYPE_MOBILE_MMS,
                ConnectivityManager.TYPE_MOBILE_SUPL -> return NS_NETWORK_TYPE_MOBILE
                ConnectivityManager.TYPE_BLUETOOTH -> return NS_NETWORK_TYPE_MOBILE
                ConnectivityManager.TYPE_ETHERNET,
                ConnectivityManager.TYPE_VPN -> return NS_NETWORK_TYPE_WIFI
            }
        }
        return NS_NETWORK_TYPE_OFFLINE
    }

    fun isNetworkConnected(): Boolean {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivity == null) {
            Log.e("DEFCALL", "Failed to get ConnectivityManager")
            return false
        }

        val netInfo = connectivity.activeNetworkInfo
        return netInfo != null && netInfo.isAvailable && netInfo.isConnected
    }

    /**
     * Opens the string as a URI with ACTION_VIEW through the logging start wrapper.
     */
    fun LaunchURI(uri: String) {
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
        })
    }

    /**
     * Prefers the store app: among the activities that resolve the market details URI, it takes
     * the first one from package com.android.vending and starts it by explicit component. If no
     * such activity is found, it opens the web details page for the same appId instead.
     */
    fun LaunchStoreWithId(appId: String) {
        val storeIntent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))

        val packageManager = activity.packageManager
        val resInfo = packageManager.queryIntentActivities(storeIntent, 0)

        var successfullyStarted = false

        // Filter candidate list
        for (ri in resInfo) {

            val packageName = ri.activityInfo.applicationInfo.packageName

            when (packageName) {
                "com.android.vending" -> {

                    val sn = packageName
                    val cn = ri.activityInfo.name

                    val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                        val name = ComponentName(sn, cn)

                        // Starts the store in a new task, resetting that task if needed and
                        // clearing activities above the target.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        component = name
                        data = Uri.parse("market://details?id=$appId")
                    }

                    // Launch it
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, marketIntent)
                    successfullyStarted = true
                    break
                }
            }
        }

        // Reached when no resolving activity came from the store package, including when the query
        // returned nothing.
        if (! successfullyStarted) {
            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=$appId")
            }
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, marketIntent)
        }
    }

    /**
     * Shows a text-input dialog and blocks the calling thread until the user answers. The dialog
     * is posted through the activity's dispatchOnUiThread, and OK, Cancel and dismissal each
     * release the semaphore. Returns the entered text on OK, or null on Cancel, dismissal or
     * interruption, since only OK writes the result holder.
     */
    fun readString(prompt: String?, defaultText: String?, flags: Int) : String? {
        // Mutable holder that lets the OK listener hand the text back to this frame.
        class DialogResult {
            var str: String? = null
        }

        val dialogResult = DialogResult()
        // Starts with no permits, so acquire waits until a listener releases one.
        val sem = Semaphore(0)

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(prompt)
        val input = EditText(activity)
        input.setText(defaultText)

        // Only the first matching bit counts, checked in the order 1, 2, 4, 8. For example, flags
        // 6 sets both the email and URI bits but yields an email field, and 0 gives plain text.
        if ((flags and 1) != 0) {
            input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            input.transformationMethod = PasswordTransformationMethod();
        } else if ((flags and 2) != 0) {
            input.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else if ((flags and 4) != 0) {
            input.inputType =  InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_URI
        } else if ((flags and 8) != 0) {
            input.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            input.inputType = InputType.TYPE_CLASS_TEXT // Plain
        }

        builder.setView(input)


        // Each listener gets its state through a setParams call that returns the listener itself,
        // so it can be built and configured in one expression.
        builder.setPositiveButton("OK", object : DialogInterface.OnClickListener {
            private lateinit var sem: Semaphore
            private lateinit var result: DialogResult

            fun setParams(sem: Semaphore, result: DialogResult): DialogInterface.OnClickListener {
                this.sem = sem
                this.result = result
                return this
            }

            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Written before release, so the waiting thread sees the text once acquire
                // returns.
                result.str = input.text.toString()
                sem.release()
            }
        }.setParams(sem, dialogResult))

        builder.setNegativeButton("Cancel", object : DialogInterface.OnClickListener {
            private lateinit var sem: Semaphore

            fun setParams(sem: Semaphore): DialogInterface.OnClickListener {
                this.sem = sem
                return this
            }

            override fun onClick(dialog: DialogInterface?, which: Int) {
                sem.release()
            }
        }.setParams(sem))
        // Handles back press or an outside tap, which would otherwise leave the caller blocked
        // forever.
        builder.setOnCancelListener(object : DialogInterface.OnCancelListener {
            private lateinit var sem: Semaphore

            fun setParams(sem: Semaphore): DialogInterface.OnCancelListener {
                this.sem = sem
                return this
            }

            override fun onCancel(dialog: DialogInterface?) {
                sem.release()
            }
        }.setParams(sem))
        val runnable = object : Runnable {
            private lateinit var builder: AlertDialog.Builder

            fun setBuilder(builder: AlertDialog.Builder): Runnable {
                this.builder = builder
                return this
            }

            override fun run() {
                builder.show()
            }
        }.setBuilder(builder)
        (activity as NSEActivity).dispatchOnUiThread(runnable)

        try {
            // Blocks until one of the three listeners releases a permit.
            sem.acquire()
            return dialogResult.str
        } catch (e: InterruptedException) {
            return null
        }
    }

    fun getApkPath(): String {
        return activity.packageResourcePath
    }
}
