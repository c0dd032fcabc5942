/*
 * Binds the reporter and UID-provider interfaces to MetricaReporterImpl in app scope, so each
 * interface resolves to one cached instance within that scope.
 */
package com.yandex.pay.core.analytics.api

import com.yandex.pay.core.analytics.MetricaReporterImpl
import com.yandex.pay.core.di.scopes.AppScope
import dagger.Binds
import dagger.Module

@Module
internal interface CoreAnalyticsModule {

    @Binds
    @AppScope
    fun providesMetricaReporter(
        metricaReporterImpl: MetricaReporterImpl
    ): MetricaReporter

    @Binds
    @AppScope
    fun providesMetricaUidProvider(
        metricaReporterImpl: MetricaReporterImpl
    ): MetricaUidProvider
}
