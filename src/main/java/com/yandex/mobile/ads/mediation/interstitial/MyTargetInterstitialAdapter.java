/*
 * Loads and shows myTarget interstitials for the mediation layer. Each loadInterstitial creates a
 * new MyTargetInterstitialListener and InterstitialAd for the slot, copies custom parameters, and
 * starts a plain or bid-based load. isLoaded reports what the current listener knows.
 * showInterstitial calls show on the last created ad, and onInvalidate drops the listener,
 * detaches it from the ad and destroys the ad. Bidder tokens are loaded through
 * MyTargetTokenLoader.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import android.content.Context;

import com.my.target.ads.InterstitialAd;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.MyTargetInfoProvider;
import com.yandex.mobile.ads.mediation.base.MyTargetTokenLoader;
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParams;
import com.yandex.mobile.ads.mediation.base.MyTargetSettings;
import com.yandex.mobile.ads.mediation.base.MyTargetCustomParams;

import java.util.Map;

public class MyTargetInterstitialAdapter extends MediatedInterstitialAdapter
        implements MediatedBidderTokenLoader {

    private final com.yandex.mobile.ads.mediation.base.MyTargetErrors errorMapper;
    private final MyTargetSettings settingsProvider;
    private final MyTargetInfoProvider adapterInfoProvider;
    private final MyTargetTokenLoader bidderTokenLoader;

    /**
     * interstitialListener is the listener for the current load, and isLoaded delegates to it.
     */
    private MyTargetInterstitialListener interstitialListener;

    private InterstitialAd interstitialAd;

    MyTargetInterstitialAdapter() {
        errorMapper = new com.yandex.mobile.ads.mediation.base.MyTargetErrors();
        settingsProvider = new MyTargetSettings();
        adapterInfoProvider = new MyTargetInfoProvider();
        bidderTokenLoader = new MyTargetTokenLoader();
    }

    @Override
    public boolean isLoaded() {
        // Returns false before any load has reached listener creation and after onInvalidate;
        // otherwise the listener decides.
        return interstitialListener != null && interstitialListener.isLoaded();
    }

    @Override
    public void loadInterstitial(Context context,
                                 MediatedInterstitialAdapterListener adapterListener,
                                 Map<String, Object> params,
                                 Map<String, String> extraParams) {
        try {

            MyTargetRequestParams requestParams = new MyTargetRequestParams(params, extraParams);
            Integer slotId = requestParams.getSlotId();
            // A missing slot id fails before a new listener is created, so interstitialListener
            // keeps whatever an earlier load left there.
            if (slotId == null) {
                adapterListener.onInterstitialFailedToLoad(com.yandex.mobile.ads.mediation.base.MyTargetErrors.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }

            // Created before privacy settings and the ad. If a later step throws, this listener
            // stays in the field even though the load reports an internal error.
            interstitialListener = new MyTargetInterstitialListener(adapterListener, errorMapper);

            MyTargetSettings.applyPrivacySettings(requestParams);
            MyTargetCustomParams customParams = new MyTargetCustomParams(requestParams);

            interstitialAd = new InterstitialAd(slotId, context);
            // Set before loading so the load's callbacks reach adapterListener.
            interstitialAd.setListener(interstitialListener);
            // Custom parameters are copied into the ad before either load call.
            customParams.copyTo(interstitialAd.getCustomParams());

            String bidResponse = requestParams.getBidResponse();
            // A null bid response selects a plain load of the slot; otherwise the ad is loaded
            // from that bid response.
            if (bidResponse == null) {
                interstitialAd.load();
            } else {
                interstitialAd.loadFromBid(bidResponse);
            }

        } catch (Exception e) {
            // Any exception during setup or the load call is reported as an internal error with
            // the exception's message.
            adapterListener.onInterstitialFailedToLoad(com.yandex.mobile.ads.mediation.base.MyTargetErrors.createInternalError(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // interstitialListener is cleared first, so isLoaded returns false as soon as invalidation starts.
        interstitialListener = null;
        if (interstitialAd != null) {
            // The listener is detached before destroy so later callbacks do not reach the adapter
            // listener.
            interstitialAd.setListener(null);
            interstitialAd.destroy();
        }
    }

    @Override
    public void showInterstitial() {
        // Only checks that an ad object exists; readiness is reported separately by isLoaded.
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return MyTargetInfoProvider.getAdapterInfo();
    }

    @Override
    public void loadBidderToken(Context context,
                                Map<String, String> extraParams,
                                final MediatedBidderTokenLoadListener listener) {
        // extraParams is not used; only the context and listener are passed on.
        MyTargetTokenLoader.loadBidderToken(context, listener);
    }
}
