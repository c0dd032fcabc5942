// Stand-in for the ads SDK's newer mediation host API (com.monetization.ads.mediation, not served): what a
// rewarded adapter reports to the host.
package com.monetization.ads.mediation.rewarded;

import com.yandex.mobile.ads.mediation.base.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedReward;

public interface MediatedRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(AdRequestError error);

    void onRewardedAdShown();

    void onRewardedAdDismissed();

    void onRewardedAdClicked();

    void onRewarded(MediatedReward reward);
}
