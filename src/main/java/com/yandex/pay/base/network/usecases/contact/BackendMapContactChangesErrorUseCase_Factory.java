/*
 * Dagger factory for BackendMapContactChangesErrorUseCase, which takes no dependencies. The
 * factory holds no state, so any instance is interchangeable. Each get() calls newInstance and
 * returns a new use case built with the no-argument constructor.
 */
package com.yandex.pay.base.network.usecases.contact;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds BackendMapContactChangesErrorUseCase from the held providers; none is read until get().
 */
public final class BackendMapContactChangesErrorUseCase_Factory implements Factory<BackendMapContactChangesErrorUseCase> {
  public BackendMapContactChangesErrorUseCase_Factory() {
  }

  @Override
  public BackendMapContactChangesErrorUseCase get() {
    return newInstance();
  }

  public static BackendMapContactChangesErrorUseCase_Factory create() {
    return new BackendMapContactChangesErrorUseCase_Factory();
  }

  public static BackendMapContactChangesErrorUseCase newInstance() {
    return new BackendMapContactChangesErrorUseCase();
  }
}
