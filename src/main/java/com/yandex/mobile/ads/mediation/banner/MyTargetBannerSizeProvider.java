package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.mediation.base.MyTargetRequestParams;

/**
 * The myTarget banner size for the width and height (dp) that the host asks for, or null when myTarget has
 * none of that size.
 */
class MyTargetBannerSizeProvider {

    static Integer getAdSize(Context context, MyTargetRequestParams requestParams) {
        Integer width = requestParams.getWidth();
        Integer height = requestParams.getHeight();
        if (width == null || height == null) {
            return null;
        }
        if (width == 320 && height == 50) {
            return MyTargetView.SIZE_320x50;
        }
        if (width == 300 && height == 250) {
            return MyTargetView.SIZE_300x250;
        }
        if (width == 728 && height == 90) {
            return MyTargetView.SIZE_728x90;
        }
        return null;
    }
}
