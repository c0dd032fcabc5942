package com.yandex.mobile.ads.mediation.base;

import android.text.TextUtils;

import java.util.Map;

/**
 * Reads an AppLovin request from the host's extras: SDK key, zone and bid token from the server extras,
 * the user's privacy choices from the local extras.
 */
public class AppLovinRequestParams {

    static final String SDK_KEY = "applovin_sdk_key";

    private final Map<String, Object> localExtras;
    private final Map<String, String> serverExtras;

    public AppLovinRequestParams(Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.localExtras = localExtras;
        this.serverExtras = serverExtras;
    }

    /**
     * The zone, or null when the SDK key or the zone id is missing.
     */
    public AppLovinZone getZone() {
        String sdkKey = serverExtras.get(SDK_KEY);
        String zoneId = serverExtras.get("applovin_zone_id");
        return TextUtils.isEmpty(sdkKey) || TextUtils.isEmpty(zoneId) ? null : new AppLovinZone(sdkKey, zoneId);
    }

    public Boolean getUserConsent() {
        return flag("user_consent");
    }

    public Boolean getAgeRestricted() {
        return flag("age_restricted");
    }

    /**
     * The bid token to load the ad won in bidding, or null.
     */
    public String getBidToken() {
        return serverExtras.get("bid_response");
    }

    private Boolean flag(String key) {
        Object value = localExtras.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }
}
