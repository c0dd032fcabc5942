/*
 * Creates RenderDetailsCache objects, which need no dependencies. create() returns one shared
 * factory object held in InstanceHolder, while get() and newInstance() build a new cache on every
 * call.
 */
package com.yandex.pay.domain.repositories.order.cart;

import dagger.internal.Factory;

public final class RenderDetailsCache_Factory implements Factory<RenderDetailsCache> {
  @Override
  public RenderDetailsCache get() {
    return newInstance();
  }

  public static RenderDetailsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenderDetailsCache newInstance() {
    return new RenderDetailsCache();
  }

  private static final class InstanceHolder {
    private static final RenderDetailsCache_Factory INSTANCE = new RenderDetailsCache_Factory();
  }
}
