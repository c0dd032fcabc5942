package com.yandex.pay.core.network.logger

import com.yandex.pay.core.network.request.Request

/** Told of each backend call's outcome. */
interface RequestsLogger {
    fun onSuccess(request: Request)

    fun onFailure(request: Request, error: Throwable)
}
