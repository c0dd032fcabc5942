package com.yandex.mobile.ads.mediation.base;

import java.util.Map;

/**
 * Reads a Unity Ads request from the host's extras: game and placement ids from the server extras, test mode
 * from the local extras.
 */
public class UnityAdsRequestParams {

    private final Map<String, Object> localExtras;
    private final Map<String, String> serverExtras;

    public UnityAdsRequestParams(Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.localExtras = localExtras;
        this.serverExtras = serverExtras;
    }

    public boolean isTestMode() {
        return Boolean.TRUE.equals(localExtras.get("test_mode"));
    }

    public UnityAdsIds getIds() {
        return new UnityAdsIds(serverExtras.get("unity_game_id"), serverExtras.get("unity_placement_id"));
    }
}
