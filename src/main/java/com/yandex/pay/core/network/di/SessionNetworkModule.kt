/*
 * Dagger module building one payment session's network stack. It derives each backend's base URL
 * from the Environment, with an override outside production. Each concrete Network subclass goes
 * into a map keyed by NetworkName, which NetworkFacade reads. Two OkHttp clients go into a map
 * keyed by authorization: both carry the session, form and version interceptors, and only the YES
 * client adds AuthInterceptor first. The API interfaces are bound to their implementations, and
 * TrustEnvironment picks its key resource and service token by environment.
 */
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
import com.yandex.pay.core.network.di.mapkeys.NetworkNameKey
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

    /**
     * For PROD, backendUrl returns null and the production host is used. SANDBOX uses the override
     * when set, else the sandbox host. For example, SANDBOX with neither property nor variable set
     * gives the pay sandbox host.
     */
    @Provides
    @SessionScope
    @OptIn(ExperimentalStdlibApi::class)
    @JvmExposeBoxed("providePayApiBaseUrl\$core_network_release")
    internal fun providePayApiBaseUrl(environment: Environment) =
        PayApiBaseUrl(backendUrl(environment) ?: if (environment == Environment.PROD) PAY_PROD else PAY_SANDBOX)

    /**
     * Same rule as the pay URL, with the trust hosts.
     */
    @Provides
    @SessionScope
    @OptIn(ExperimentalStdlibApi::class)
    @JvmExposeBoxed("provideTrustApiBaseUrl\$core_network_release")
    internal fun provideTrustApiBaseUrl(environment: Environment) =
        TrustApiBaseUrl(backendUrl(environment) ?: if (environment == Environment.PROD) TRUST_PROD else TRUST_SANDBOX)

    /**
     * Same rule again. All three backends read one override value, so an overriding server
     * receives every backend's paths.
     */
    @Provides
    @SessionScope
    @OptIn(ExperimentalStdlibApi::class)
    @JvmExposeBoxed("provideMobilePaymentApiBaseUrl\$core_network_release")
    internal fun provideMobilePaymentApiBaseUrl(environment: Environment) =
        MobilePaymentApiBaseUrl(backendUrl(environment) ?: if (environment == Environment.PROD) MOBPAY_PROD else MOBPAY_SANDBOX)

    /**
     * The when has no else, so it compiles only while PROD and SANDBOX are the only environments;
     * a new environment needs a branch here.
     */
    @Provides
    @SessionScope
    @JvmName("provideTrustEnvironment\$core_network_release")
    internal fun provideTrustEnvironment(environment: Environment) = when (environment) {
        // Only the key resource and the service token differ between environments; the region id
        // is shared.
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

    /**
     * Bound into the client map under YES; NetworkFacade selects it when the user is authorized.
     */
    @Provides
    @SessionScope
    @IntoMap
    @OkHttpClientKey(OkHttpClientKey.Authorization.YES)
    @JvmName("provideAuthOkHttpClient\$core_network_release")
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

    /**
     * The same chain without AuthInterceptor, used when the user is not authorized.
     */
    @Provides
    @SessionScope
    @IntoMap
    @OkHttpClientKey(OkHttpClientKey.Authorization.NO)
    @JvmName("provideNoAuthOkHttpClient\$core_network_release")
    internal fun provideNoAuthOkHttpClient(
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: VersionInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(sessionIdInterceptor)
        .addInterceptor(formIdInterceptor)
        .addInterceptor(versionInterceptor)
        .build()

    /**
     * These three map bindings carry no scope annotation here; whether one Network object is
     * shared depends on how each subclass is bound.
     */
    @Provides
    @IntoMap
    @NetworkNameKey(NetworkName.Pay)
    @JvmName("ypayNetwork\$core_network_release")
    internal fun ypayNetwork(network: YPayNetwork): Network = network

    @Provides
    @IntoMap
    @NetworkNameKey(NetworkName.Trust)
    @JvmName("trustNetwork\$core_network_release")
    internal fun trustNetwork(network: TrustNetwork): Network = network

    @Provides
    @IntoMap
    @NetworkNameKey(NetworkName.MobPayment)
    @JvmName("mobilePaymentNetwork\$core_network_release")
    internal fun mobilePaymentNetwork(network: MobilePaymentNetwork): Network = network

    /**
     * Requests logging goes through the session-scoped BaseRequestsLogger.
     */
    @Provides
    @SessionScope
    @JvmName("requestsLogger\$core_network_release")
    internal fun requestsLogger(logger: BaseRequestsLogger): RequestsLogger = logger

    @Provides
    @SessionScope
    @JvmName("provideYPayApi\$core_network_release")
    internal fun provideYPayApi(impl: YPayApiImpl): YPayApi = impl

    @Provides
    @SessionScope
    @JvmName("provideTrustApi\$core_network_release")
    internal fun provideTrustApi(impl: TrustApiImpl): TrustApi = impl

    @Provides
    @SessionScope
    @JvmName("provideMobilePaymentApi\$core_network_release")
    internal fun provideMobilePaymentApi(impl: MobilePaymentApiImpl): MobilePaymentApi = impl

    /**
     * Holds the base hosts and Trust constants the providers above use.
     */
    internal companion object {
        /**
         * The setting that points every backend at one server instead of the hosts below: the system
         * property ypay.backend.url, else the environment variable YPAY_BACKEND_URL. The production
         * environment ignores it and keeps its own hosts.
         */
        fun backendUrl(environment: Environment): String? =
            if (environment == Environment.PROD) null
            else System.getProperty("ypay.backend.url") ?: System.getenv("YPAY_BACKEND_URL")

        /**
         * The base hosts end with a slash, which Network trims before it appends a request path.
         */
        const val PAY_PROD = "https://pay.yandex.ru/"
        const val PAY_SANDBOX = "https://sandbox.pay.yandex.ru/"
        const val TRUST_PROD = "https://trust.yandex.ru/"
        const val TRUST_SANDBOX = "https://trust-test.yandex.ru/"
        const val MOBPAY_PROD = "https://mobpay.yandex.ru/"
        const val MOBPAY_SANDBOX = "https://sandbox.mobpay.yandex.ru/"
        /**
         * The service tokens are chosen per environment in provideTrustEnvironment.
         */
        const val SERVICE_TOKEN_PROD = "ypay_sdk_prod"
        const val SERVICE_TOKEN_SANDBOX = "ypay_sdk_sandbox"
        /**
         * One region id is used in both environments.
         */
        const val REGION_ID = 225
    }
}
