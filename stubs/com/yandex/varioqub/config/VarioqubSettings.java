/* Stand-in for Varioqub's settings (see Varioqub.java): the client id and the client's features. */
package com.yandex.varioqub.config;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VarioqubSettings {
    final String clientId;
    final Map<String, String> clientFeatures;

    private VarioqubSettings(String clientId, Map<String, String> clientFeatures) {
        this.clientId = clientId;
        this.clientFeatures = clientFeatures;
    }

    public static final class Builder {
        private final String clientId;
        private final Map<String, String> clientFeatures = new LinkedHashMap<>();

        public Builder(String clientId) {
            this.clientId = clientId;
        }

        public Builder withClientFeature(String key, String value) {
            clientFeatures.put(key, value);
            return this;
        }

        public VarioqubSettings build() {
            return new VarioqubSettings(clientId, new LinkedHashMap<>(clientFeatures));
        }
    }
}
