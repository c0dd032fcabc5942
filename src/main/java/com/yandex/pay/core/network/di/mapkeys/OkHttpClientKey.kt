package com.yandex.pay.core.network.di.mapkeys

import dagger.MapKey

/** Keys the two OkHttp clients: with the user's OAuth token, and without. */
@MapKey
annotation class OkHttpClientKey(val value: Authorization) {
    enum class Authorization { YES, NO }
}
