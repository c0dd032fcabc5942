package com.yandex.mobile.ads.mediation.nativeads;

import android.content.Context;

import com.my.target.nativeads.NativePromoBanner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a loaded myTarget native ad into the host's native ad: its texts as assets.
 */
class MyTargetNativeAdWrapper {

    private final Context context;

    MyTargetNativeAdWrapper(Context context) {
        this.context = context;
    }

    MediatedNativeAd createNativeAd(NativePromoBanner banner) {
        Map<String, String> assets = new LinkedHashMap<>();
        assets.put("title", banner.getTitle());
        assets.put("body", banner.getDescription());
        assets.put("call_to_action", banner.getCtaText());
        return new MediatedNativeAd(assets);
    }
}
