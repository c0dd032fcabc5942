package com.yandex.pay.base.core.repositories.cashback

import kotlinx.coroutines.flow.Flow

/** The cashback that the merchant's pay button shows to the current user. */
internal interface IButtonCashbackRepository {
    val cashbackFlow: Flow<Result<String>>
}
