/*
 * Loads a myTarget native ad for a mediation request and also supplies myTarget bidder tokens.
 * loadAd parses the request parameters, and it reports an invalid request when there is no slot
 * id. With a slot id, it applies the privacy settings and creates a NativeAd whose listener wraps
 * a context-bound ad wrapper, the error mapper and the mediation listener. It then copies the
 * custom targeting parameters onto the ad and starts either a bid-based load or a plain load. Load
 * results reach the mediation listener only through MyTargetNativeAdListener.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.nativeads.NativeAd;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.MyTargetCustomParams;
import com.yandex.mobile.ads.mediation.base.MyTargetErrors;
import com.yandex.mobile.ads.mediation.base.MyTargetInfoProvider;
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParams;
import com.yandex.mobile.ads.mediation.base.MyTargetSettings;
import com.yandex.mobile.ads.mediation.base.MyTargetTokenLoader;

import java.util.Map;

/**
 * Implements MediatedBidderTokenLoader so the same class can supply a bidding token before any ad
 * is loaded.
 */
public class MyTargetNativeAdapter extends MediatedNativeAdapter implements MediatedBidderTokenLoader {

    /**
     * Instance of the MyTarget SDK ad object
     */
    @Nullable
    private NativeAd nativeAd;

    /**
     * Creates mediation errors reported to the listener on failed requests.
     */
    @NonNull
    private final MyTargetErrors errorMapper = new MyTargetErrors();

    @NonNull
    private final MyTargetSettings settingsProvider = new MyTargetSettings();

    @NonNull
    private final MyTargetInfoProvider adapterInfoProvider = new MyTargetInfoProvider();

    @NonNull
    private final MyTargetTokenLoader bidderTokenLoader = new MyTargetTokenLoader();

    MyTargetNativeAdapter() {}

    @NonNull
    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }

    @Override
    void loadAd(
            @NonNull final Context context,
            @NonNull final MediatedNativeAdapterListener listener,
            @NonNull final Map<String, Object> mediationData,
            @NonNull final Map<String, String> rewardedData
    ) {
        try {
            final MyTargetRequestParams requestParams =
                    new MyTargetRequestParams(mediationData, rewardedData);
            // A null slot id sends the request straight to the invalid-request branch below, and
            // no ad object is created.
            final Integer sourceId = requestParams.getSlotId();
            if (null != sourceId) {
                // Privacy settings are applied before the ad object is created and loaded.
                settingsProvider.applyPrivacySettings(requestParams);
                // The wrapper and the listener are created for each load, so a later load gets
                // objects that share nothing with the earlier one.
                final MyTargetNativeAdWrapper bannerAdWrapper = new MyTargetNativeAdWrapper(context);
                final MyTargetNativeAdListener adListener =
                        new MyTargetNativeAdListener(bannerAdWrapper, errorMapper, listener);
                final MyTargetCustomParams customParams = new MyTargetCustomParams(requestParams);
                // The field is overwritten on each load, which replaces any ad from an earlier
                // call.
                nativeAd = new NativeAd(sourceId, context);
                nativeAd.setListener(adListener);
                nativeAd.setCachePolicy(1);
                // The custom parameters are copied into the ad's own parameter object before the
                // load starts, so they go out with the request.
                customParams.copyTo(nativeAd.getCustomParams());
                final String bidResponse = requestParams.getBidResponse();
                // A bid response selects loadFromBid; without one, the ad loads for the slot id
                // alone.
                if (null != bidResponse) {
                    nativeAd.loadFromBid(bidResponse);
                } else {
                    nativeAd.load();
                }
            } else {
                listener.onAdFailedToLoad(MyTargetErrors.createInvalidRequestError("Invalid ad request parameters"));
            }
        } catch (Exception exception) {
            // Exceptions thrown while parsing parameters or setting up the ad become an internal
            // error, and loadAd does not rethrow.
            listener.onAdFailedToLoad(MyTargetErrors.createInternalError(exception.getMessage()));
        }
    }

    @Override
    public void loadBidderToken(
            @NonNull final Context context,
            @NonNull final Map<String, String> localExtras,
            @NonNull final MediatedBidderTokenLoadListener listener
    ) {
        // Passes only the context and the listener; localExtras is not used here.
        MyTargetTokenLoader.loadBidderToken(context, listener);
    }

}
