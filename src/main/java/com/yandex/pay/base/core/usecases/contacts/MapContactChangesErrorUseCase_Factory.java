/*
 * Dagger Factory for MapContactChangesErrorUseCase. Its single Provider supplies the remote error
 * mapper, and each get() resolves that Provider and wraps the result through newInstance.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MapContactChangesErrorUseCase from the held providers; none is read until get().
 */
public final class MapContactChangesErrorUseCase_Factory implements Factory<MapContactChangesErrorUseCase> {
  private final Provider<MapRemoteContactChangesErrorUseCase> mapRemoteContactChangesErrorUseCaseProvider;

  public MapContactChangesErrorUseCase_Factory(Provider<MapRemoteContactChangesErrorUseCase> mapRemoteContactChangesErrorUseCaseProvider) {
    this.mapRemoteContactChangesErrorUseCaseProvider = mapRemoteContactChangesErrorUseCaseProvider;
  }

  @Override
  public MapContactChangesErrorUseCase get() {
    // Every call makes a new mapper around whatever instance the Provider hands out.
    return newInstance(mapRemoteContactChangesErrorUseCaseProvider.get());
  }

  public static MapContactChangesErrorUseCase_Factory create(Provider<MapRemoteContactChangesErrorUseCase> mapRemoteContactChangesErrorUseCaseProvider) {
    return new MapContactChangesErrorUseCase_Factory(mapRemoteContactChangesErrorUseCaseProvider);
  }

  /**
   * Lets callers that already hold a remote mapper build the use case without a Provider.
   */
  public static MapContactChangesErrorUseCase newInstance(MapRemoteContactChangesErrorUseCase mapRemoteContactChangesErrorUseCase) {
    return new MapContactChangesErrorUseCase(mapRemoteContactChangesErrorUseCase);
  }
}
