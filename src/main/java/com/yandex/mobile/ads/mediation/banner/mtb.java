package com.yandex.mobile.ads.mediation.banner;

import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.mediation.base.MyTargetErrors;

/**
 * Hands a myTarget banner's events on to the host.
 */
class mtb implements MyTargetView.MyTargetViewListener {

    private final MediatedBannerAdapterListener a;
    private final MyTargetErrors b;

    mtb(MediatedBannerAdapterListener listener, MyTargetErrors errors) {
        a = listener;
        b = errors;
    }

    @Override
    public void onLoad(MyTargetView view) {
        a.onAdLoaded(view);
    }

    @Override
    public void onNoAd(String reason, MyTargetView view) {
        a.onAdFailedToLoad(b.createNoFillError(reason));
    }

    @Override
    public void onClick(MyTargetView view) {
        a.onAdClicked();
    }
}
