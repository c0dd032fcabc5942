/*
 * Supplies TrustNetwork for dependency injection. Each get() reads the base url, client map and
 * serializer providers once and constructs a new network.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.serializer.Serializer;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds TrustNetwork from the held providers; none is read until get().
 */
public final class TrustNetwork_Factory implements Factory<TrustNetwork> {
  private final Provider<TrustApiBaseUrl> baseUrlProvider;

  private final Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider;

  private final Provider<Serializer> serializerProvider;

  public TrustNetwork_Factory(Provider<TrustApiBaseUrl> baseUrlProvider, Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider, Provider<Serializer> serializerProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientsProvider = clientsProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public TrustNetwork get() {
    // Arguments follow TrustNetwork's constructor order: base url, clients, serializer.
    return newInstance(baseUrlProvider.get(), clientsProvider.get(), serializerProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a new factory.
   */
  public static TrustNetwork_Factory create(Provider<TrustApiBaseUrl> baseUrlProvider, Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider, Provider<Serializer> serializerProvider) {
    return new TrustNetwork_Factory(baseUrlProvider, clientsProvider, serializerProvider);
  }

  public static TrustNetwork newInstance(TrustApiBaseUrl baseUrl, Map<OkHttpClientKey.Authorization, OkHttpClient> clients, Serializer serializer) {
    return new TrustNetwork(baseUrl, clients, serializer);
  }
}
