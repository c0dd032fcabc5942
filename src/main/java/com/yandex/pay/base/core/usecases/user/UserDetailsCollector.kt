/*
 * Turns each user details state into its payload, or null, for the wrapped collector.
 */
package com.yandex.pay.base.core.usecases.user

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import kotlinx.coroutines.flow.FlowCollector

class UserDetailsCollector<T>(
    private val collector: FlowCollector<UserDetails?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Initial and Error both become null, so downstream cannot tell loading from failure; a
        // value that is not a UserDetailsState throws here.
        val userDetails = when (val userDetailsState = value as UserDetailsState) {
            is UserDetailsState.Initial, is UserDetailsState.Error -> null
            is UserDetailsState.Data -> userDetailsState.userDetails
        }
        collector.emit(userDetails)
    }
}
