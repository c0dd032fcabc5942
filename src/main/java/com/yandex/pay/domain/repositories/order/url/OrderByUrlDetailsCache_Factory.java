/*
 * Makes OrderByUrlDetailsCache for Dagger. The cache takes no constructor arguments, so this
 * factory holds nothing.
 */
package com.yandex.pay.domain.repositories.order.url;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds OrderByUrlDetailsCache from the held providers; none is read until get().
 */
public final class OrderByUrlDetailsCache_Factory implements Factory<OrderByUrlDetailsCache> {
  public OrderByUrlDetailsCache_Factory() {
  }

  @Override
  public OrderByUrlDetailsCache get() {
    return newInstance();
  }

  public static OrderByUrlDetailsCache_Factory create() {
    // Each create makes a new factory, and each get makes a new cache; any sharing comes from the
    // binding's scope.
    return new OrderByUrlDetailsCache_Factory();
  }

  public static OrderByUrlDetailsCache newInstance() {
    return new OrderByUrlDetailsCache();
  }
}
