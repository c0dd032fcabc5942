/*
 * Keeps the user-details repository and the analytics user uid in step with middleware events from
 * the shared store. On LoadData it requests the details, passes their uid (or null) to the uid
 * provider, and stores either Data or Error. ClearData sets the uid to null and resets the
 * repository to Initial. ReloadData clears, then loads. Events are collected one by one in the
 * given scope.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.middleware.event.MiddlewareEvent
import com.yandex.pay.base.data.middleware.event.MiddlewareEventStore
import com.yandex.pay.core.analytics.api.MetricaUid
import com.yandex.pay.core.analytics.api.MetricaUidProvider
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserDetailsMiddleware @Inject constructor(
    private val userDetailsRepository: UserDetailsRepository,
    private val getUserDetailsUseCase: RequestUserDetailsUseCase,
    private val uidProvider: MetricaUidProvider,
    private val middlewareEventStore: MiddlewareEventStore,
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope): Job {
        return middlewareEventStore.middlewareEventsFlow.onEach {
            when (it) {
                is MiddlewareEvent.ClearData -> clearData()
                is MiddlewareEvent.LoadData -> loadData()
                is MiddlewareEvent.ReloadData -> reloadData()
            }
        }.launchIn(scope)
    }

    /**
     * A failed request arrives here as null rather than as an exception. The uid is then set to
     * null and the state becomes Error.
     */
    private suspend fun loadData() {
        val userDetails = userDetails()

        // Null whenever the details are null. In that case the provider receives null and any
        // previous uid is replaced.
        val uid = userDetails?.uid?.let { MetricaUid(it) }
        // The analytics uid is set before the repository state changes, so it is already current
        // when Data or Error is published.
        uidProvider.provideUserUid(uid)

        userDetailsRepository.reduce {
            if (userDetails == null) {
                UserDetailsState.Error
            } else {
                UserDetailsState.Data(userDetails)
            }
        }
    }

    /**
     * The uid is cleared together with the state, so analytics does not keep the previous user's
     * uid after ClearData.
     */
    private fun clearData() {
        uidProvider.provideUserUid(null)
        userDetailsRepository.reduce { UserDetailsState.Initial }
    }

    private suspend fun reloadData() {
        clearData()
        loadData()
    }

    private suspend fun userDetails(): UserDetails? {
        // getOrNull turns any failure into null, so the error detail is not passed on to loadData.
        return getUserDetailsUseCase.execute(Unit).getOrNull()
    }
}
