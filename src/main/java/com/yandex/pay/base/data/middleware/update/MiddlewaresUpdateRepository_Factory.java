/*
 * Zero-dependency factory: get() and newInstance() call the no-arg constructor, so each call makes
 * a separate MiddlewaresUpdateRepository with its own conflated channel, and triggers sent to one
 * never reach another's updates flow.
 */
package com.yandex.pay.base.data.middleware.update;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MiddlewaresUpdateRepository from the held providers; none is read until get().
 */
public final class MiddlewaresUpdateRepository_Factory implements Factory<MiddlewaresUpdateRepository> {
  public MiddlewaresUpdateRepository_Factory() {
  }

  @Override
  public MiddlewaresUpdateRepository get() {
    return newInstance();
  }

  public static MiddlewaresUpdateRepository_Factory create() {
    return new MiddlewaresUpdateRepository_Factory();
  }

  public static MiddlewaresUpdateRepository newInstance() {
    return new MiddlewaresUpdateRepository();
  }
}
