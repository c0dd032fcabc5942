/*
 * Dagger factory for the Serializer binding. get resolves a KotlinSerializer from its provider and
 * passes it through the module method, which returns it as the interface. Every Serializer
 * consumer in the SDK scope therefore receives the KotlinSerializer.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AppNetworkModule.providesKotlinSerializer.
 */
public final class AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory implements Factory<Serializer> {
  private final AppNetworkModule module;

  /**
   * How KotlinSerializer is built is up to its own provider; this factory only narrows the type.
   */
  private final Provider<KotlinSerializer> serializerProvider;

  public AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory(AppNetworkModule module, Provider<KotlinSerializer> serializerProvider) {
    this.module = module;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public Serializer get() {
    // The provider is read on each call; caching, if any, happens in the component.
    return providesKotlinSerializer$core_network_release(module, serializerProvider.get());
  }

  public static AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory create(AppNetworkModule module, Provider<KotlinSerializer> serializerProvider) {
    return new AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory(module, serializerProvider);
  }

  public static Serializer providesKotlinSerializer$core_network_release(AppNetworkModule instance, KotlinSerializer serializer) {
    // Throws NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesKotlinSerializer$core_network_release(serializer));
  }
}
