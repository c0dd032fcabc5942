package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.yandex.mobile.ads.mediation.base.BannerRequestParams;

/**
 * The AdMob banner size for a request: the width and height (dp) that the host asks for, or null when it
 * gives none.
 */
class AdMobBannerSizeProvider {

    AdSize getAdSize(Context context, BannerRequestParams requestParams) {
        Integer width = requestParams.getWidth();
        Integer height = requestParams.getHeight();
        if (width == null || height == null || width <= 0 || height <= 0) {
            return null;
        }
        return new AdSize(width, height);
    }
}
