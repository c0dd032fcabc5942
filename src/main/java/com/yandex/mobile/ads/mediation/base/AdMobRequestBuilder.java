/*
 * Builds an AdMob AdRequest with the builder's default settings for a banner load.
 */
package com.yandex.mobile.ads.mediation.base;

import com.google.android.gms.ads.AdRequest;

public class AdMobRequestBuilder {

    private final BannerRequestParams requestParams;

    public AdMobRequestBuilder(BannerRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public AdRequest build() {
        return new AdRequest.Builder().build();
    }
}
