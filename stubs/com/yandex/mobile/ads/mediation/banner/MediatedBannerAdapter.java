// Stand-in for the ads SDK (the mediation host, not served): the base that a banner adapter extends.
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

public abstract class MediatedBannerAdapter {
    abstract void loadBanner(Context context, MediatedBannerAdapterListener listener,
                             Map<String, Object> localExtras, Map<String, String> serverExtras);

    abstract void onInvalidate();

    protected abstract MediatedAdapterInfo getAdapterInfo();

    /** Whether the host counts an impression when it shows the banner (else the adapter reports it). */
    public boolean shouldTrackImpressionAutomatically() {
        return true;
    }
}
