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

    public String getSdkKey() {
        return sdkKey;
    }

    public String getZoneId() {
        return zoneId;
    }
}
