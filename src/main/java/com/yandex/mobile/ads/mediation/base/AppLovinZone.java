package com.yandex.mobile.ads.mediation.base;

/**
 * An AppLovin SDK key and the zone to load from.
 */
public class AppLovinZone {

    private final String sdkKey;
    private final String zoneId;

    AppLovinZone(String sdkKey, String zoneId) {
        this.sdkKey = sdkKey;
        this.zoneId = zoneId;
    }

    public String sdkKey() {
        return sdkKey;
    }

    public String zoneId() {
        return zoneId;
    }
}
