package com.yandex.pay.data.metrica

import android.content.Context
import com.yandex.pay.MerchantData
import com.yandex.pay.base.metrica.MetricaParams
import com.yandex.pay.base.metrica.putIfNotNull
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.core.network.utils.markNow
import javax.inject.Inject

internal class MetricaImpl @Inject constructor(
    @ApplicationContext context: Context,
    merchantData: MerchantData,
    private val reporter: MetricaReporter,
    private val sessionId: SessionId,
    private val formIdHolder: FormIdHolder,
    private val boltTypeHolder: BoltTypeHolder,
) : Metrica() {

    /**
     * Built once per instance. Session, time, bolt type and form id are read on every call
     * instead.
     */
    private val environmentParams = MetricaParams.environmentParams(context.applicationInfo.packageName)
    private val merchantParams = MetricaParams.merchantParams(merchantData)

    override fun send(event: Event) {
        // Later writes win: environment keys override merchant keys with the same name, and the
        // fixed keys below override both.
        val params = buildMap {
            putAll(merchantParams)
            putAll(environmentParams)
            this[KEY_SESSION_ID] = sessionId.value
            this[KEY_DESCRIPTION] = event.description
            this[KEY_TIME_UTC] = markNow().value.toString()
            putIfNotNull(KEY_BOLT_TYPE, boltTypeHolder.getBoltType())
            putIfNotNull(KEY_FORM_ID, formIdHolder.getFormId()?.value)
        }
        reporter.sendEvent(event, params)
    }

    override fun sendError(rtmError: RtmError) {
        // Uses the same base params as send but leaves out description and time, so error reports
        // carry no timestamp from this class.
        val params = buildMap {
            putAll(merchantParams)
            putAll(environmentParams)
            this[KEY_SESSION_ID] = sessionId.value
            putIfNotNull(KEY_BOLT_TYPE, boltTypeHolder.getBoltType())
            putIfNotNull(KEY_FORM_ID, formIdHolder.getFormId()?.value)
        }
        reporter.sendError(rtmError, params)
    }

    companion object {
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_TIME_UTC = "time"
        private const val KEY_BOLT_TYPE = "bolt_type"
        private const val KEY_FORM_ID = "form_id"
    }
}
