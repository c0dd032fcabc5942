/*
 * Supplies YPayNetwork for dependency injection. Each get() reads the base url, client map and
 * serializer providers once and constructs a new network.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.serializer.Serializer;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds YPayNetwork from the held providers; none is read until get().
 */
public final class YPayNetwork_Factory implements Factory<YPayNetwork> {
  private final Provider<PayApiBaseUrl> baseUrlProvider;

  private final Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider;

  private final Provider<Serializer> serializerProvider;

  public YPayNetwork_Factory(Provider<PayApiBaseUrl> baseUrlProvider, Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider, Provider<Serializer> serializerProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientsProvider = clientsProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public YPayNetwork get() {
    // Arguments follow YPayNetwork's constructor order: base url, clients, serializer.
    return newInstance(baseUrlProvider.get(), clientsProvider.get(), serializerProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a new factory.
   */
  public static YPayNetwork_Factory create(Provider<PayApiBaseUrl> baseUrlProvider, Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider, Provider<Serializer> serializerProvider) {
    return new YPayNetwork_Factory(baseUrlProvider, clientsProvider, serializerProvider);
  }

  public static YPayNetwork newInstance(PayApiBaseUrl baseUrl, Map<OkHttpClientKey.Authorization, OkHttpClient> clients, Serializer serializer) {
    return new YPayNetwork(baseUrl, clients, serializer);
  }
}
