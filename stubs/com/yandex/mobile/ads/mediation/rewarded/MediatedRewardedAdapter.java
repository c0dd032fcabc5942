// Stand-in for the ads SDK (the mediation host, not served): the base that a rewarded adapter extends.
package com.yandex.mobile.ads.mediation.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

public abstract class MediatedRewardedAdapter {
    abstract void loadRewardedAd(Context context, MediatedRewardedAdapterListener listener,
                                 Map<String, Object> localExtras, Map<String, String> serverExtras);

    abstract boolean isLoaded();

    abstract void showRewardedAd();

    abstract void onInvalidate();

    protected abstract MediatedAdapterInfo getAdapterInfo();
}
