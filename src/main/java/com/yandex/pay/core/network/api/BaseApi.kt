package com.yandex.pay.core.network.api

import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.request.Request
import kotlinx.serialization.DeserializationStrategy

/** Runs a request on one backend through the facade and tells the logger how it went. */
abstract class BaseApi(
    private val networkName: NetworkName,
    private val networkFacade: NetworkFacade,
    private val requestsLogger: RequestsLogger,
) {
    protected suspend fun <T> execute(request: Request, deserializer: DeserializationStrategy<T>): Result<T> =
        networkFacade.execute(networkName, request, deserializer)
            .onSuccess { requestsLogger.onSuccess(request) }
            .onFailure { requestsLogger.onFailure(request, it) }
}
