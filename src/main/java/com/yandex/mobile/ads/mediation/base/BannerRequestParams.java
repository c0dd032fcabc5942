package com.yandex.mobile.ads.mediation.base;

import java.util.Map;

/**
 * Reads an AdMob request from the host's extras: the ad unit id from the server extras, the size that the
 * host wants (in dp) from the local extras.
 */
public class BannerRequestParams {

    private final Map<String, Object> localExtras;
    private final Map<String, String> serverExtras;

    public BannerRequestParams(Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.localExtras = localExtras;
        this.serverExtras = serverExtras;
    }

    public String getAdUnitId() {
        return serverExtras.get("ad_unit_id");
    }

    public Integer getWidth() {
        return integer("width");
    }

    public Integer getHeight() {
        return integer("height");
    }

    private Integer integer(String key) {
        Object value = localExtras.get(key);
        return value instanceof Integer ? (Integer) value : null;
    }
}
