package com.yandex.pay

import android.app.Activity
import kotlin.reflect.KClass

/**
 * The activity that a session's payments open; without an overlay, YPayActivity.
 */
internal data class InternalActivityDependencies(
    val activityOverlay: KClass<out Activity>? = null,
)
