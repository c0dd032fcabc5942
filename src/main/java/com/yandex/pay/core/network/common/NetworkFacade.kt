package com.yandex.pay.core.network.common

import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy

/**
 * The API clients' one way out: picks the backend by name, sends the user's token when the user
 * is signed in, refuses at once while the device is offline, and runs the call on the IO
 * dispatcher.
 */
class NetworkFacade @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val networkConnection: NetworkConnection,
    private val networks: Map<NetworkName, @JvmSuppressWildcards Network>,
    private val authFacade: IAuthFacade,
) {

    suspend fun <T> execute(
        networkName: NetworkName,
        request: Request,
        deserializer: DeserializationStrategy<T>,
    ): Result<T> {
        if (!networkConnection.isNetworkAvailable()) {
            return Result.failure(NetworkException.MissingNetworkException())
        }
        val authorization = if (authFacade.isAuthorized) {
            OkHttpClientKey.Authorization.YES
        } else {
            OkHttpClientKey.Authorization.NO
        }
        return withContext(dispatchers.io) {
            networks.getValue(networkName).execute(request, authorization, deserializer)
        }
    }
}
