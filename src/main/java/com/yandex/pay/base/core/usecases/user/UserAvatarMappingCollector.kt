/*
 * Adapts an avatar collector so it can collect user details, forwarding each value's avatar
 * downstream.
 */
package com.yandex.pay.base.core.usecases.user

import com.yandex.pay.base.core.models.user.UserAvatar
import com.yandex.pay.base.core.models.user.UserDetails

import kotlinx.coroutines.flow.FlowCollector

class UserAvatarMappingCollector(
    private val collector: FlowCollector<UserAvatar?>,
) : FlowCollector<UserDetails?> {

    override suspend fun emit(value: UserDetails?) {
        // A null details value is forwarded as a null avatar.
        val avatar = value?.avatar
        collector.emit(avatar)
    }
}
