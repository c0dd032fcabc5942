/*
 * Reports debug or release from BuildConfig.DEBUG; exactly one of the two is true.
 */
package com.yandex.pay.core.utils.ext

import com.yandex.pay.core.utils.BuildConfig

fun isDebugBuild(): Boolean = BuildConfig.DEBUG

fun isReleaseBuild(): Boolean = !BuildConfig.DEBUG
