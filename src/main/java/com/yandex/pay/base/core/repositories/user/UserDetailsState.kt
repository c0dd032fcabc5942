/*
 * User details state: not yet loaded, failed to load, or holding loaded details.
 */
package com.yandex.pay.base.core.repositories.user

import com.yandex.pay.base.core.models.user.UserDetails

sealed interface UserDetailsState {

    object Initial : UserDetailsState

    object Error : UserDetailsState

    data class Data(val userDetails: UserDetails) : UserDetailsState
}
