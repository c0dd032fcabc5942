/*
 * Loads the signed-in user's details. The API reply is converted into UserDetails, and when the
 * reply carries an avatar URL the image is loaded before the result is returned, so the answer
 * waits for both calls.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.UserDetailsDto
import com.yandex.pay.core.network.tools.NetworkDrawableLoader
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/** The signed-in user's details, with their avatar loaded from its URL. */
internal class BackendGetUserDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val drawableLoader: NetworkDrawableLoader,
) : BackendUseCase<Unit, UserDetails, Unit, UserDetails>(dispatchers) {

    override fun transformRequest(params: Unit) = params

    /**
     * map runs the suspending convert inline; a failed API call skips the conversion and keeps its
     * failure.
     */
    override suspend fun performRequest(request: Unit): Result<UserDetails> =
        api.getUserDetails().map { convert(it) }

    override fun transformResponse(response: UserDetails) = response

    /**
     * A null avatarUrl gives a null avatar, and no image is loaded.
     */
    private suspend fun convert(from: UserDetailsDto) = UserDetails(
        uid = from.uid,
        name = from.name,
        email = from.email,
        avatar = from.avatarUrl?.let { drawableLoader.load(it) },
    )
}
