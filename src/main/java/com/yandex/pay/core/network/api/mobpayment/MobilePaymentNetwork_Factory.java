/*
 * Supplies MobilePaymentNetwork for dependency injection. Each get() reads the base url, client
 * map and serializer providers once and builds a new instance through newInstance.
 */
package com.yandex.pay.core.network.api.mobpayment;

import com.yandex.pay.core.network.di.mapkeys.OkHttpClientKey;
import com.yandex.pay.core.network.serializer.Serializer;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Builds MobilePaymentNetwork from the held providers; none is read until get().
 */
public final class MobilePaymentNetwork_Factory implements Factory<MobilePaymentNetwork> {
  private final Provider<MobilePaymentApiBaseUrl> baseUrlProvider;

  private final Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider;

  private final Provider<Serializer> serializerProvider;

  public MobilePaymentNetwork_Factory(Provider<MobilePaymentApiBaseUrl> baseUrlProvider, Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider, Provider<Serializer> serializerProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.clientsProvider = clientsProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public MobilePaymentNetwork get() {
    // Order must match MobilePaymentNetwork's constructor: base url, clients, serializer.
    return newInstance(baseUrlProvider.get(), clientsProvider.get(), serializerProvider.get());
  }

  /**
   * Static helper that builds the factory from its three providers.
   */
  public static MobilePaymentNetwork_Factory create(Provider<MobilePaymentApiBaseUrl> baseUrlProvider, Provider<Map<OkHttpClientKey.Authorization, OkHttpClient>> clientsProvider, Provider<Serializer> serializerProvider) {
    return new MobilePaymentNetwork_Factory(baseUrlProvider, clientsProvider, serializerProvider);
  }

  public static MobilePaymentNetwork newInstance(MobilePaymentApiBaseUrl baseUrl, Map<OkHttpClientKey.Authorization, OkHttpClient> clients, Serializer serializer) {
    return new MobilePaymentNetwork(baseUrl, clients, serializer);
  }
}
