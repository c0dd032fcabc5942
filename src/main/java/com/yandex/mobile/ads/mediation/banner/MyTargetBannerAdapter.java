package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.mtc;
import com.yandex.mobile.ads.mediation.base.mtd;
import com.yandex.mobile.ads.mediation.base.mte;
import com.yandex.mobile.ads.mediation.base.mtf;

import java.util.Map;

public class MyTargetBannerAdapter extends MediatedBannerAdapter implements MediatedBidderTokenLoader {

    private final com.yandex.mobile.ads.mediation.base.mta a;
    private final mte b;
    private final com.yandex.mobile.ads.mediation.base.mtb c;
    private final mta d;
    private final mtc e;

    private MyTargetView f;

    MyTargetBannerAdapter() {
        a = new com.yandex.mobile.ads.mediation.base.mta();
        b = new mte();
        c = new com.yandex.mobile.ads.mediation.base.mtb();
        d = new mta();
        e = new mtc();
    }

    @Override
    void loadBanner(Context context,
                    MediatedBannerAdapterListener adapterListener,
                    Map<String, Object> params,
                    Map<String, String> extraParams) {
        try {

            mtd requestParams = new mtd(params, extraParams);
            // Both the slot id and the computed size are required. Either being null fails before
            // any view exists.
            Integer slotId = requestParams.g();
            Integer adSize = mta.a(context, requestParams);
            if (slotId == null || adSize == null) {
                adapterListener.onAdFailedToLoad(com.yandex.mobile.ads.mediation.base.mta.a("Invalid ad request parameters"));
                return;
            }

            mte.a(requestParams);
            mtf customParams = new mtf(requestParams);

            f = new MyTargetView(context);
            mtb adListener = new mtb(adapterListener, a);
            // The listener is attached before init and load so every load callback reaches
            // adapterListener.
            f.setListener(adListener);
            f.init(slotId, adSize, false);
            // Custom parameters are copied after init and before loading, so they go out with the
            // request.
            customParams.a(f.getCustomParams());

            String bidResponse = requestParams.j();
            // A bid response, when present, is loaded directly. Otherwise a normal load is made.
            if (bidResponse == null) {
                f.load();
            } else {
                f.loadFromBid(bidResponse);
            }

        } catch (Exception e) {
            // Setup exceptions become load failures with the exception message.
            adapterListener.onAdFailedToLoad(com.yandex.mobile.ads.mediation.base.mta.b(e.getMessage()));
        }
    }

    @Override
    void onInvalidate() {
        if (f != null) {
            // The listener is detached before destroy so no callback arrives after invalidation.
            f.setListener(null);
            f.destroy();
        }
    }

    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return com.yandex.mobile.ads.mediation.base.mtb.a();
    }

    @Override
    public void loadBidderToken(Context context,
                                Map<String, String> extraParams,
                                final MediatedBidderTokenLoadListener listener) {
        // The token depends only on the context, and extraParams is not passed on.
        mtc.a(context, listener);
    }
}
