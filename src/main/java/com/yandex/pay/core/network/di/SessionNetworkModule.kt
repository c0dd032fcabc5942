package com.yandex.pay.core.network.di

import android.content.Context
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.R
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.api.pay.YPayNetwork
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.api.trust.TrustNetwork
import com.yandex.pay.core.network.common.Network
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import okhttp3.OkHttpClient

/** One payment session's backends, clients and APIs. */
@Module
class SessionNetworkModule {

    @Provides
    @SessionScope
    internal fun providePayApiBaseUrl(environment: Environment) =
        PayApiBaseUrl(backendUrl() ?: if (environment == Environment.PROD) PAY_PROD else PAY_SANDBOX)

    @Provides
    @SessionScope
    internal fun provideTrustApiBaseUrl(environment: Environment) =
        TrustApiBaseUrl(backendUrl() ?: if (environment == Environment.PROD) TRUST_PROD else TRUST_SANDBOX)

    @Provides
    @SessionScope
    internal fun provideMobilePaymentApiBaseUrl(environment: Environment) =
        MobilePaymentApiBaseUrl(backendUrl() ?: if (environment == Environment.PROD) MOBPAY_PROD else MOBPAY_SANDBOX)

    @Provides
    @SessionScope
    internal fun provideTrustEnvironment(environment: Environment) = when (environment) {
        Environment.PROD -> TrustEnvironment(
            TrustEnvironment.EncodedKey(R.raw.yandexpay_bindings_key_prod),
            TrustEnvironment.ServiceToken(SERVICE_TOKEN_PROD),
            TrustEnvironment.RegionId(REGION_ID),
        )
        Environment.SANDBOX -> TrustEnvironment(
            TrustEnvironment.EncodedKey(R.raw.yandexpay_bindings_key_stage),
            TrustEnvironment.ServiceToken(SERVICE_TOKEN_SANDBOX),
            TrustEnvironment.RegionId(REGION_ID),
        )
    }

    @Provides
    @SessionScope
    @IntoMap
    @OkHttpClientKey(OkHttpClientKey.Authorization.YES)
    internal fun provideAuthOkHttpClient(
        authInterceptor: AuthInterceptor,
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: VersionInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(sessionIdInterceptor)
        .addInterceptor(formIdInterceptor)
        .addInterceptor(versionInterceptor)
        .build()

    @Provides
    @SessionScope
    @IntoMap
    @OkHttpClientKey(OkHttpClientKey.Authorization.NO)
    internal fun provideNoAuthOkHttpClient(
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: VersionInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(sessionIdInterceptor)
        .addInterceptor(formIdInterceptor)
        .addInterceptor(versionInterceptor)
        .build()

    @Provides
    internal fun networks(
        pay: YPayNetwork,
        trust: TrustNetwork,
        mobilePayment: MobilePaymentNetwork,
    ): Map<NetworkName, Network> = mapOf(
        NetworkName.Pay to pay,
        NetworkName.Trust to trust,
        NetworkName.MobPayment to mobilePayment,
    )

    @Provides
    @SessionScope
    internal fun requestsLogger(logger: BaseRequestsLogger): RequestsLogger = logger

    @Provides
    @SessionScope
    internal fun provideYPayApi(impl: YPayApiImpl): YPayApi = impl

    @Provides
    @SessionScope
    internal fun provideTrustApi(impl: TrustApiImpl): TrustApi = impl

    @Provides
    @SessionScope
    internal fun provideMobilePaymentApi(impl: MobilePaymentApiImpl): MobilePaymentApi = impl

    internal companion object {
        /**
         * The setting that points every backend at one server instead of the hosts below: the
         * system property ypay.backend.url, else the environment variable YPAY_BACKEND_URL.
         */
        fun backendUrl(): String? =
            System.getProperty("ypay.backend.url") ?: System.getenv("YPAY_BACKEND_URL")

        const val PAY_PROD = "https://pay.yandex.ru/"
        const val PAY_SANDBOX = "https://sandbox.pay.yandex.ru/"
        const val TRUST_PROD = "https://trust.yandex.ru/"
        const val TRUST_SANDBOX = "https://trust-test.yandex.ru/"
        const val MOBPAY_PROD = "https://mobpay.yandex.ru/"
        const val MOBPAY_SANDBOX = "https://sandbox.mobpay.yandex.ru/"
        const val SERVICE_TOKEN_PROD = "ypay_sdk_prod"
        const val SERVICE_TOKEN_SANDBOX = "ypay_sdk_sandbox"
        const val REGION_ID = 225
    }
}
