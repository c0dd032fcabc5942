// Stand-in for the ads SDK (the mediation host, not served): the base that a native ad adapter extends.
package com.yandex.mobile.ads.mediation.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

public abstract class MediatedNativeAdapter {
    abstract void loadAd(Context context, MediatedNativeAdapterListener listener,
                         Map<String, Object> localExtras, Map<String, String> serverExtras);

    protected abstract MediatedAdapterInfo getAdapterInfo();
}
