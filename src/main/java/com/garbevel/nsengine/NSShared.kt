/*
 * Wraps Android calls for the activity that Loader.get() holds: package lookups, launching another
 * app, reading the locale's country, sharing an image file, and reading a CMDLINE extra from the
 * launch intent. Each call goes through the activity property, which reads Loader.get().activity
 * anew every time.
 */
package com.garbevel.nsengine

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

class NSShared {                                                                                      // TODO: move somewhere

    val activity: Activity
        get() = Loader.get().activity

    fun GetBundleID(): String = activity.applicationContext.packageName

    /**
     * Returns true only when getPackageInfo succeeds, and false for an unknown package. A null
     * name makes !! throw NullPointerException, which is not caught here.
     */
    fun CheckIntalled(packageName: String?): Boolean {
        var pm = activity.packageManager
        if (pm != null) {
            try {
                pm.getPackageInfo(packageName!!, PackageManager.GET_META_DATA)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return false
    }

    fun RunApp(packageName: String?) {
        var pm = activity.packageManager
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and then
        // nothing is started.
        var mIntent = pm?.getLaunchIntentForPackage(packageName!!)
        mIntent?.apply {
            // NEW_TASK starts the other app in its own task rather than on this app's back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(this)
        }
    }

    fun Shared_GetCountry(): String? {
        val country: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and later, only the first locale in the list is used.
            country = activity.resources.configuration.locales[0].country
        } else {
            country = activity.resources.configuration.locale.country
        }
        // only two-letter country codes are accepted
        if (country != null && country.length == 2) {
            // For example, "US" is returned, while a code of any other length gives null.
            return country
        }
        return null
    }

    fun ShareImage(appPath: String) {
        var picturePath = appPath
        var file = File(picturePath)
        if (!file.isFile) {    // is it normal file?
            return
        }
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared for this app. getUriForFile throws IllegalArgumentException for a file outside
        // that provider's paths.
        val uri = FileProvider.getUriForFile(activity, activity.applicationContext.getPackageName() + ".fileprovider", file)
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)     // temp permission for receiving app to read this file
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = "image/jpeg"                                 // TODO: replace with correct MIME type

// Show the standard Android activity chooser dialog
        var intent = Intent.createChooser(share, "Share images to..")
        activity.startActivity(intent);
    }

    fun Shared_GetCommandLine(): String? {
        try {
            // If there are no extras, !! throws NullPointerException, which is caught so the
            // method returns null. A missing CMDLINE key also gives null.
            var extras = activity.getIntent().getExtras()!!
            return extras.getString("CMDLINE");
        } catch (e: NullPointerException) {
        }
        return null
    }
}
