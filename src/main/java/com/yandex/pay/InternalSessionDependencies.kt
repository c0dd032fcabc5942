/*
 * Parcelable holder for an optional session id, which is null by default.
 */
package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InternalSessionDependencies(
    val sessionId: String? = null
) : Parcelable
