/*
 * Builds a MapRemoteContactChangesErrorUseCase from a BackendMapContactChangesErrorUseCase that a
 * provider supplies at call time, through the module companion's provides method. The interface
 * and backend type names differ, with Remote in one and not the other; the mapping between them is
 * decided by the companion method, not here.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendMapContactChangesErrorUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for NetworkMediationModule.providesMapRemoteContactChangesErrorUseCase.
 */
public final class NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory implements Factory<MapRemoteContactChangesErrorUseCase> {
  /**
   * Read inside get() on every call, never at construction.
   */
  private final Provider<BackendMapContactChangesErrorUseCase> backendUseCaseProvider;

  /**
   * Stores the provider; no backend use case is created yet.
   */
  public NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory(Provider<BackendMapContactChangesErrorUseCase> backendUseCaseProvider) {
    this.backendUseCaseProvider = backendUseCaseProvider;
  }

  /**
   * Resolves the backend instance, then uses the static helper so the null check is shared with
   * direct static callers.
   */
  @Override
  public MapRemoteContactChangesErrorUseCase get() {
    return providesMapRemoteContactChangesErrorUseCase$base_release(backendUseCaseProvider.get());
  }

  /**
   * Static shortcut producing the same factory as the constructor.
   */
  public static NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory create(Provider<BackendMapContactChangesErrorUseCase> backendUseCaseProvider) {
    return new NetworkMediationModule_Companion_ProvidesMapRemoteContactChangesErrorUseCase$base_releaseFactory(backendUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the companion hands back null, so a
   * null result cannot leak into error-mapping code downstream.
   */
  public static MapRemoteContactChangesErrorUseCase providesMapRemoteContactChangesErrorUseCase$base_release(BackendMapContactChangesErrorUseCase backendUseCase) {
    return Preconditions.checkNotNullFromProvides(NetworkMediationModule.Companion.providesMapRemoteContactChangesErrorUseCase$base_release(backendUseCase));
  }
}
