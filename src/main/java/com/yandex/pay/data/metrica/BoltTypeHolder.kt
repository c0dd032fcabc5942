package com.yandex.pay.data.metrica

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.presentation.main.PayFlow
import javax.inject.Inject

/**
 * The flow of the open payment form, which the session's metrica events carry as their bolt type.
 */
@SessionScope
internal class BoltTypeHolder @Inject constructor() {

    @Volatile
    private var boltType: String? = null

    fun saveTypeBasedOn(payFlow: PayFlow) {
        boltType = payFlow.name.lowercase()
    }

    fun clearType() {
        boltType = null
    }

    fun getBoltType(): String? = boltType
}
