/*
 * Supplies the session's FormIdHolder by passing a FormIdGenerator from its provider to
 * SessionModule's companion method. Dagger creates the factory through create. Each get reads the
 * generator and returns the method's result after a null check.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the FormIdHolder of SessionModule.provideFormIdHolder.
 */
public final class SessionModule_Companion_ProvideFormIdHolderFactory implements Factory<FormIdHolder> {
  private final Provider<FormIdGenerator> generatorProvider;

  public SessionModule_Companion_ProvideFormIdHolderFactory(Provider<FormIdGenerator> generatorProvider) {
    this.generatorProvider = generatorProvider;
  }

  @Override
  public FormIdHolder get() {
    // The generator is fetched only when get runs, not when the factory is built.
    return provideFormIdHolder(generatorProvider.get());
  }

  public static SessionModule_Companion_ProvideFormIdHolderFactory create(Provider<FormIdGenerator> generatorProvider) {
    return new SessionModule_Companion_ProvideFormIdHolderFactory(generatorProvider);
  }

  public static FormIdHolder provideFormIdHolder(FormIdGenerator generator) {
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideFormIdHolder(generator));
  }
}
