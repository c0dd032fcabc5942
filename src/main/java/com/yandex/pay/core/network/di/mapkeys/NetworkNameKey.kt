package com.yandex.pay.core.network.di.mapkeys

import com.yandex.pay.core.network.common.NetworkName
import dagger.MapKey

/** Keys the session's networks by their name. */
@MapKey
annotation class NetworkNameKey(val value: NetworkName)
