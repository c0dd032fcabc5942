package com.yandex.mobile.ads.mediation.base;

import java.util.Map;

/**
 * Reads a myTarget request from the host's extras: slot id and bid response from the server extras; the
 * user's privacy choices and age, and a banner's size (dp), from the local extras.
 */
public class MyTargetRequestParams {

    private final Map<String, Object> localExtras;
    private final Map<String, String> serverExtras;

    public MyTargetRequestParams(Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.localExtras = localExtras;
        this.serverExtras = serverExtras;
    }

    public Boolean getUserConsent() {
        Object value = localExtras.get("user_consent");
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public Boolean getAgeRestricted() {
        Object value = localExtras.get("age_restricted");
        return value instanceof Boolean ? (Boolean) value : null;
    }

    public Integer getWidth() {
        return integer("width");
    }

    public Integer getHeight() {
        return integer("height");
    }

    public Integer getAge() {
        return integer("age");
    }

    /**
     * The slot id, or null when it is missing or no number.
     */
    public Integer getSlotId() {
        try {
            return Integer.valueOf(serverExtras.get("mytarget_slot_id"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getBidResponse() {
        return serverExtras.get("bid_response");
    }

    private Integer integer(String key) {
        Object value = localExtras.get(key);
        return value instanceof Integer ? (Integer) value : null;
    }
}
