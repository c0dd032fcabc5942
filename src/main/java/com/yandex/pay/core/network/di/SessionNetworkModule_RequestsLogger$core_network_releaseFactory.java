/*
 * Supplies the RequestsLogger that network calls report their outcomes to, letting the module
 * produce it from a BaseRequestsLogger. get() reads the logger provider on each call and hands it,
 * with the module, to the static helper, which throws if the module returns null.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SessionNetworkModule.requestsLogger.
 */
public final class SessionNetworkModule_RequestsLogger$core_network_releaseFactory implements Factory<RequestsLogger> {
  private final SessionNetworkModule module;

  private final Provider<BaseRequestsLogger> loggerProvider;

  public SessionNetworkModule_RequestsLogger$core_network_releaseFactory(SessionNetworkModule module, Provider<BaseRequestsLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RequestsLogger get() {
    // The BaseRequestsLogger, and through it its Metrica, is obtained only when get() runs.
    return requestsLogger$core_network_release(module, loggerProvider.get());
  }

  public static SessionNetworkModule_RequestsLogger$core_network_releaseFactory create(SessionNetworkModule module, Provider<BaseRequestsLogger> loggerProvider) {
    return new SessionNetworkModule_RequestsLogger$core_network_releaseFactory(module, loggerProvider);
  }

  public static RequestsLogger requestsLogger$core_network_release(SessionNetworkModule instance, BaseRequestsLogger logger) {
    // Guards against a null from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.requestsLogger$core_network_release(logger));
  }
}
