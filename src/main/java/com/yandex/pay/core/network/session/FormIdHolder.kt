package com.yandex.pay.core.network.session

import com.yandex.pay.core.network.models.session.SessionId
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

@JvmInline
value class FormId(val value: String)

/** Makes the id of each opening of the payment form: the session's id and a count. */
class FormIdGenerator @Inject constructor(private val sessionId: SessionId) {
    private val count = AtomicInteger()

    fun generate(): FormId = FormId("${sessionId.value}.${count.incrementAndGet()}")
}

/** The id of the payment form while it is open; requests and analytics carry it. */
class FormIdHolder(private val generator: FormIdGenerator) {
    @Volatile
    private var formId: FormId? = null

    fun getFormId(): FormId? = formId

    fun onFormStarted() {
        formId = generator.generate()
    }

    fun onFormClosed() {
        formId = null
    }
}
