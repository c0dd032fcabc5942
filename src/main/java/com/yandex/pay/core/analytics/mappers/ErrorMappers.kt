package com.yandex.pay.core.analytics.mappers

import com.yandex.pay.core.analytics.api.errors.RtmError

/**
 * The title an error is reported under: the exception's class name.
 */
val RtmError.errorTitle: String
    get() = exception.javaClass.simpleName.ifEmpty { exception.javaClass.name }
