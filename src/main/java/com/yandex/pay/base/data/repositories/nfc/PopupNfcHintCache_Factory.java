/*
 * Supplies PopupNfcHintCache instances over the provider's SharedPreferences; every get() makes a
 * new cache, yet caches over the same preferences share one stored flag, since the key is fixed.
 */
package com.yandex.pay.base.data.repositories.nfc;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PopupNfcHintCache_Factory implements Factory<PopupNfcHintCache> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PopupNfcHintCache_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PopupNfcHintCache get() {
    // The preferences are read here, at get() time, not when the factory is made.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static PopupNfcHintCache_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PopupNfcHintCache_Factory(sharedPreferencesProvider);
  }

  public static PopupNfcHintCache newInstance(SharedPreferences sharedPreferences) {
    return new PopupNfcHintCache(sharedPreferences);
  }
}
