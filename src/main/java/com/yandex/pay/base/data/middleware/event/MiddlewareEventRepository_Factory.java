/*
 * Zero-dependency factory: get() and newInstance() both call the no-arg constructor, so every call
 * yields a separate MiddlewareEventRepository with its own replaying event flow; create() returns
 * a new factory each time.
 */
package com.yandex.pay.base.data.middleware.event;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds MiddlewareEventRepository from the held providers; none is read until get().
 */
public final class MiddlewareEventRepository_Factory implements Factory<MiddlewareEventRepository> {
  public MiddlewareEventRepository_Factory() {
  }

  @Override
  public MiddlewareEventRepository get() {
    return newInstance();
  }

  public static MiddlewareEventRepository_Factory create() {
    return new MiddlewareEventRepository_Factory();
  }

  public static MiddlewareEventRepository newInstance() {
    return new MiddlewareEventRepository();
  }
}
