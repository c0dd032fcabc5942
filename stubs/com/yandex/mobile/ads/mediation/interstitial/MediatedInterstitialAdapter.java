// Stand-in for the ads SDK (the mediation host, not served): the base that an interstitial adapter extends.
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

public abstract class MediatedInterstitialAdapter {
    abstract void loadInterstitial(Context context, MediatedInterstitialAdapterListener listener,
                                   Map<String, Object> localExtras, Map<String, String> serverExtras);

    abstract boolean isLoaded();

    abstract void showInterstitial();

    abstract void onInvalidate();

    protected abstract MediatedAdapterInfo getAdapterInfo();
}
