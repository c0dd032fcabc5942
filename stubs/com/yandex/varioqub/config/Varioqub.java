/*
 * Stand-in for the remote-config library Varioqub (com.yandex.varioqub), which no served package has.
 * There is no config server here: nothing is fetched, so the active config is the defaults that the app
 * sets, and each key answers with its default.
 */
package com.yandex.varioqub.config;

import android.content.Context;

import com.yandex.varioqub.analyticadapter.VarioqubConfigAdapter;

import java.util.HashMap;
import java.util.Map;

public final class Varioqub {
    private static final Map<String, Object> defaults = new HashMap<>();
    private static final Map<String, Object> active = new HashMap<>();

    private Varioqub() {}

    /** Nothing to set up without a config server. */
    public static void init(VarioqubSettings settings, VarioqubConfigAdapter adapter, Context context) {
    }

    public static synchronized void setDefaults(Map<String, ?> values) {
        defaults.putAll(values);
    }

    /** Makes the last fetched config active; with nothing fetched, the defaults. */
    public static synchronized void activateConfig() {
        active.clear();
        active.putAll(defaults);
    }

    /** No config server is reached: nothing is fetched, and the listener, if any, hears so at once. */
    public static void fetchConfig(OnFetchCompleteListener listener) {
        if (listener != null) listener.onError("no config server");
    }

    public static synchronized boolean getBoolean(String key, boolean defaultValue) {
        Object value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public interface OnFetchCompleteListener {
        void onError(String message);
    }
}
