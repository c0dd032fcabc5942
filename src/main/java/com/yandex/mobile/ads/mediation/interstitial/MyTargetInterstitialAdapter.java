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

    private final com.yandex.mobile.ads.mediation.base.MyTargetErrors a;
    private final MyTargetSettings b;
    private final MyTargetInfoProvider c;
    private final MyTargetTokenLoader f;

    /**
     * e is the listener for the current load, and isLoaded delegates to it.
     */
    private MyTargetInterstitialListener e;

    private InterstitialAd d;

    MyTargetInterstitialAdapter() {
        a = new com.yandex.mobile.ads.mediation.base.MyTargetErrors();
        b = new MyTargetSettings();
        c = new MyTargetInfoProvider();
        f = new MyTargetTokenLoader();
    }

    @Override
    public boolean isLoaded() {
        // False before any load, after a failed parameter check, and after onInvalidate.
        return e != null && e.isLoaded();
    }

    @Override
    public void loadInterstitial(Context context,
                                 MediatedInterstitialAdapterListener adapterListener,
                                 Map<String, Object> params,
                                 Map<String, String> extraParams) {
        try {

            MyTargetRequestParams requestParams = new MyTargetRequestParams(params, extraParams);
            Integer slotId = requestParams.getSlotId();
            if (slotId == null) {
                adapterListener.onInterstitialFailedToLoad(com.yandex.mobile.ads.mediation.base.MyTargetErrors.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }

            // Each load creates a new listener, replacing the one from an earlier load.
            e = new MyTargetInterstitialListener(adapterListener, a);

            MyTargetSettings.applyPrivacySettings(requestParams);
            MyTargetCustomParams customParams = new MyTargetCustomParams(requestParams);

            d = new InterstitialAd(slotId, context);
            d.setListener(e);
            // Custom parameters are copied before loading so they go out with the request.
            customParams.copyTo(d.getCustomParams());

            String bidResponse = requestParams.getBidResponse();
            // A bid response, when present, is loaded directly. Otherwise a normal load is made.
            if (bidResponse == null) {
                d.load();
            } else {
                d.loadFromBid(bidResponse);
            }

        } catch (Exception e) {
            // Setup exceptions become load failures with the exception message.
            adapterListener.onInterstitialFailedToLoad(com.yandex.mobile.ads.mediation.base.MyTargetErrors.createInternalError(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        // e is cleared first, so isLoaded returns false as soon as invalidation starts.
        e = null;
        if (d != null) {
            d.setListener(null);
            d.destroy();
        }
    }

    @Override
    public void showInterstitial() {
        if (d != null) {
            d.show();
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
        // The token depends only on the context, and extraParams is not passed on.
        MyTargetTokenLoader.loadBidderToken(context, listener);
    }
}
