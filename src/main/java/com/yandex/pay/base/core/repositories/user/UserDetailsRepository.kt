/*
 * Repository of UserDetailsState, seeded with UserDetailsState.Initial; concrete subclasses
 * complete it.
 */
package com.yandex.pay.base.core.repositories.user

import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

abstract class UserDetailsRepository : BaseStateFlowRepository<UserDetailsState>(UserDetailsState.Initial)
