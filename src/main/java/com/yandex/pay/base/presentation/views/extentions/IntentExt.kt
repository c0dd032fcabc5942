/*
 * Builds explicit intents for activity classes and starts them without letting launch errors
 * escape. startActivitySafe first checks that the package manager resolves the intent. It adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, then launches through the wrapper at
 * the end of the file. It reports any failure as false instead of throwing.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import com.safedk.android.utils.Logger
import kotlin.reflect.KClass

private const val TAG = "contextUtils"

/**
 * The reified T lets callers write intentFor<SomeActivity>() without passing a class. Both
 * overloads go through createIntent.
 */
internal inline fun <reified T : Any> Context.intentFor(): Intent {
    return createIntent(this, T::class.java)
}

internal fun Context.intentFor(activityClass: KClass<out Activity>): Intent {
    return createIntent(this, activityClass.java)
}

@Suppress("ReturnCount")
internal fun Context.startActivitySafe(intent: Intent): Boolean {
    // If no activity matches, it returns false before the intent is changed.
    packageManager.resolveActivity(intent, 0) ?: return false

    // A non-Activity context can only start an activity as a new task. This adds the flag to the
    // caller's own Intent object.
    if (this !is Activity) intent.newTask()

    // A resolved intent can still fail to launch. Both exceptions are logged and turned into
    // false, so only a launch that gets through returns true.
    try {
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent)
    } catch (e: ActivityNotFoundException) {
        Log.e(TAG, "Failed to start activity", e)
        return false
    } catch (e: SecurityException) {
        Log.e(TAG, "Failed to start activity", e)
        return false
    }
    return true
}

internal fun <T> createIntent(ctx: Context, clazz: Class<out T>): Intent {
    return Intent(ctx, clazz)
}

private fun Intent.newTask(): Intent = apply {
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

// SafeDK wrapper: logs the call and skips a null intent before starting the activity
fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    context.startActivity(intent)
}
