/*
 * getInstance uses double-checked locking over the volatile field: first a lock-free read, then a
 * second read under the lock before anything is built.
 */
package com.yandex.pay.di.sdk

import android.content.Context
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.base.di.DaggerBaseComponent
import com.yandex.pay.core.analytics.api.AnalyticsEnvironment
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl

/**
 * The SDK's one root graph, made on first use from the application context.
 */
internal object ExternalSdkComponentHolder {

    /**
     * Volatile, so the lock-free read sees a graph that another thread has stored.
     */
    @Volatile
    private var instance: ExternalSdkComponent? = null

    fun getInstance(context: Context): ExternalSdkComponent =
        instance ?: synchronized(this) {
            // The second read stops two threads that both saw null from each building a graph. The
            // base graph it builds is set to production analytics.
            instance ?: DaggerExternalSdkComponent.factory().create(
                baseDeps = DaggerBaseComponent.factory().create(
                    context.applicationContext,
                    AnalyticsEnvironment.PRODUCTION,
                ),
                webViewFacadeProvider = WebViewFacadeProviderImpl(),
                internalSdkDependencies = InternalSdkDependencies(),
            ).also { instance = it }
        }
}
