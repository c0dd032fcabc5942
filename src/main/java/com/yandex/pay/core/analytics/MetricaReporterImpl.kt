/*
 * Forwards analytics events and errors to a dedicated AppMetrica reporter, which is activated
 * lazily under a key read from a system property. Each event merges the base parameters, the
 * event's string parameters and its unwrapped complex parameters into one map. Each error carries
 * the base parameters as a JSON string.
 */
package com.yandex.pay.core.analytics

import android.content.Context
import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event
import com.yandex.pay.core.analytics.api.MetricaReporter
import com.yandex.pay.core.analytics.api.MetricaUid
import com.yandex.pay.core.analytics.api.MetricaUidProvider
import com.yandex.pay.core.analytics.api.errors.RtmError
import com.yandex.pay.core.analytics.mappers.errorTitle
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.utils.ext.isDebugBuild
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.ReporterConfig
import javax.inject.Inject
import org.json.JSONObject

/**
 * Отправляет события и ошибки аналитики в отдельный репортер Metrica.
 */
internal class MetricaReporterImpl @Inject constructor(
    @ApplicationContext context: Context,
) : MetricaReporter, MetricaUidProvider {

    @Suppress("Reformat")
    private val externalReporter: IReporter by lazy {
        ReporterConfig.newConfigBuilder(METRICA_KEY).apply {
            if (isDebugBuild()) withLogs()
        }.build()
            .also {
                AppMetrica.activateReporter(context, it)
            }
            .let {
                AppMetrica.getReporter(context, METRICA_KEY)
            }
    }

    override fun provideUserUid(uid: MetricaUid?) {
    }

    override fun sendEvent(
        event: Event,
        baseParams: Map<String, String>
    ) {
        // Later putAll calls win on duplicate keys: if a key "screen" is in both the base and
        // event parameters, the event's value is sent, and the complex parameters override both.
        val params: MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
            putAll(baseParams)
            putAll(event.additionalParams)
            event.additionalParamsComplex?.unWrapArgs()?.let {
                putAll(it)
            }
        }
        externalReporter.reportEvent(
            event.name,
            params
        )
    }

    override fun sendError(
        error: RtmError,
        baseParams: Map<String, String>
    ) {
        // The error title becomes the identifier, and the serialized base parameters become the
        // message.
        externalReporter.reportError(
            error.errorTitle,
            JSONObject(baseParams).toString(),
            error.exception,
        )
    }

    companion object {
        /** The analytics key: the setting `ypay.metrica.key` gives it where the app is built with one. */
        private val METRICA_KEY: String = System.getProperty("ypay.metrica.key") ?: "YOUR_METRICA_API_KEY"
    }
}
