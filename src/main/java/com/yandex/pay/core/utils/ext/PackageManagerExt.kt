/*
 * Wraps four PackageManager look-ups so callers pass plain int or long flags on any SDK level.
 * From TIRAMISU on, the flags are boxed into the typed flag classes; below it, the deprecated int
 * overloads run. toHex reads each byte as unsigned and pads it to two digits, so byteArrayOf(10,
 * -1) gives "0AFF".
 */
package com.yandex.pay.core.utils.ext

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/*
 * PackageManager look-ups in the form that each SDK level takes: flags are a separate type from
 * Android 13 on.
 */

@Suppress("DEPRECATION")
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // ApplicationInfoFlags.of takes a long; widening the int keeps every flag bit.
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
        getApplicationInfo(packageName, flags)
    }

/**
 * Both branches throw PackageManager.NameNotFoundException when no package by that name is
 * installed.
 */
@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }

@Suppress("DEPRECATION")
fun PackageManager.getIntentActivitiesCompat(intent: Intent, flags: Long = 0): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags))
    } else {
        // Flags here are a Long; below TIRAMISU, toInt() keeps only the low 32 bits.
        queryIntentActivities(intent, flags.toInt())
    }

@Suppress("DEPRECATION")
fun PackageManager.resolveServiceCompat(intent: Intent, flags: Int = 0): ResolveInfo? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Null when no service matches the intent, on either branch.
        resolveService(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        resolveService(intent, flags)
    }

/**
 * Upper-case hex digits, two a byte, with no separators.
 */
fun ByteArray.toHex(): String = joinToString("") { "%02X".format(it) }
