/*
 * Loads a myTarget banner for the mediation layer. loadBanner reads the slot id and size from
 * MyTargetRequestParams, applies privacy settings and configures a MyTargetView. It then starts
 * either a plain load or a load from a bid response. Load results reach the adapter listener
 * through a MyTargetBannerListener attached before loading begins. onInvalidate detaches that
 * listener and destroys the view, and loadBidderToken hands token requests to MyTargetTokenLoader.
 */
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.MyTargetTokenLoader;
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParams;
import com.yandex.mobile.ads.mediation.base.MyTargetSettings;
import com.yandex.mobile.ads.mediation.base.MyTargetCustomParams;

import java.util.Map;

public class MyTargetBannerAdapter extends MediatedBannerAdapter implements MediatedBidderTokenLoader {

    private final com.yandex.mobile.ads.mediation.base.MyTargetErrors errorMapper;
    private final MyTargetSettings settingsProvider;
    private final com.yandex.mobile.ads.mediation.base.MyTargetInfoProvider adapterInfoProvider;
    private final MyTargetBannerSizeProvider bannerSizeProvider;
    private final MyTargetTokenLoader bidderTokenLoader;

    private MyTargetView adView;

    MyTargetBannerAdapter() {
        errorMapper = new com.yandex.mobile.ads.mediation.base.MyTargetErrors();
        settingsProvider = new MyTargetSettings();
        adapterInfoProvider = new com.yandex.mobile.ads.mediation.base.MyTargetInfoProvider();
        bannerSizeProvider = new MyTargetBannerSizeProvider();
        bidderTokenLoader = new MyTargetTokenLoader();
    }

    @Override
    void loadBanner(Context context,
                    MediatedBannerAdapterListener adapterListener,
                    Map<String, Object> params,
                    Map<String, String> extraParams) {
        try {

            MyTargetRequestParams requestParams = new MyTargetRequestParams(params, extraParams);
            Integer slotId = requestParams.getSlotId();
            Integer adSize = MyTargetBannerSizeProvider.getAdSize(context, requestParams);
            // A missing slot id, or a size the provider cannot resolve, fails the request before
            // privacy settings are applied or a view is created.
            if (slotId == null || adSize == null) {
                adapterListener.onAdFailedToLoad(com.yandex.mobile.ads.mediation.base.MyTargetErrors.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }

            // Privacy settings are applied ahead of view creation and loading.
            MyTargetSettings.applyPrivacySettings(requestParams);
            MyTargetCustomParams customParams = new MyTargetCustomParams(requestParams);

            adView = new MyTargetView(context);
            // The listener is attached before init and load, so callbacks from this load go to
            // adapterListener.
            MyTargetBannerListener adListener = new MyTargetBannerListener(adapterListener, errorMapper);
            adView.setListener(adListener);
            adView.init(slotId, adSize, false);
            // Custom parameters are copied into the view's own parameter object after init and
            // before either load call.
            customParams.copyTo(adView.getCustomParams());

            String bidResponse = requestParams.getBidResponse();
            // A null bid response selects a plain load of the slot; otherwise the ad is loaded
            // from that bid response.
            if (bidResponse == null) {
                adView.load();
            } else {
                adView.loadFromBid(bidResponse);
            }

        } catch (Exception e) {
            // Any exception during setup or the load call is reported as an internal error with
            // the exception's message.
            adapterListener.onAdFailedToLoad(com.yandex.mobile.ads.mediation.base.MyTargetErrors.createInternalError(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        if (adView != null) {
            // The listener is detached before destroy so later view callbacks no longer reach the
            // adapter listener.
            adView.setListener(null);
            adView.destroy();
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return com.yandex.mobile.ads.mediation.base.MyTargetInfoProvider.getAdapterInfo();
    }

    @Override
    public void loadBidderToken(Context context,
                                Map<String, String> extraParams,
                                final MediatedBidderTokenLoadListener listener) {
        // extraParams is not used; only the context and listener are passed on.
        MyTargetTokenLoader.loadBidderToken(context, listener);
    }
}
