/*
 * Maps Mintegral's rewarded video callbacks to the host's rewarded callbacks. Load failures go
 * through MintegralAdapterErrorFactory with Mintegral's message.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.mbridge.msdk.out.RewardVideoListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory

/**
 * Hands a Mintegral rewarded video's events on to the host: the reward when it closes rewarded.
 */
class MintegralRewardedListener(
    private val listener: MediatedRewardedAdapterListener,
    private val errorFactory: MintegralAdapterErrorFactory
) : RewardVideoListener {

    override fun onVideoLoadSuccess(unitId: String) = listener.onRewardedAdLoaded()

    override fun onVideoLoadFail(unitId: String, errorMessage: String) =
        listener.onRewardedAdFailedToLoad(errorFactory.createLoadError(errorMessage))

    override fun onAdShow(unitId: String) = listener.onRewardedAdShown()

    override fun onAdClose(unitId: String, rewarded: Boolean) {
        // The reward carries no amount or currency and is reported before the dismissal.
        if (rewarded) listener.onRewarded(null)
        listener.onRewardedAdDismissed()
    }

    /**
     * Show failures are not passed on to the host.
     */
    override fun onShowFail(unitId: String, errorMessage: String) {
    }

    override fun onVideoAdClicked(unitId: String) = listener.onRewardedAdClicked()
}
