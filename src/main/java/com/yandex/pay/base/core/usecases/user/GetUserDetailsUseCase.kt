/*
 * Turns the user-details repository's stateFlow into a flow use case of possibly-null UserDetails,
 * routing each collection through UserDetailsCollector.
 */
package com.yandex.pay.base.core.usecases.user

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The signed-in user's details; null until they are loaded, or when loading failed. */
class GetUserDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userDetailsRepository: UserDetailsRepository,
) : FlowUseCase<Unit, UserDetails?>(dispatchers.default) {
    /**
     * Each collection starts its own run of this flow builder, which subscribes to the repository
     * and hands this flow's collector to UserDetailsCollector, so only that collector can emit
     * downstream.
     */
    override fun run(params: Unit): Flow<UserDetails?> = flow {
        userDetailsRepository.stateFlow.collect(UserDetailsCollector(this))
    }
}
