package com.yandex.pay.data.metrica

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.presentation.main.PayFlow
import javax.inject.Inject

/** Which form the payment runs in (web or native), for the events sent while the form is open. */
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

internal fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
    if (value != null) put(key, value)
}
