/* Stand-in for Varioqub's identifier callback (see config/Varioqub.java). */
package com.yandex.varioqub.analyticadapter;

public interface AdapterIdentifiersCallback {
    void onSuccess(String identifier);
}
