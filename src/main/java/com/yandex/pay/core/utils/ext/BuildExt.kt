package com.yandex.pay.core.utils.ext

import com.yandex.pay.core.utils.BuildConfig

fun isReleaseBuild(): Boolean = BuildConfig.BUILD_TYPE == "release"
