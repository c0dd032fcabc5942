/*
 * Builds an a0 from a FullscreenNativeAdView by passing each of the view's accessor results into a
 * setter of an a0.b builder, then finishing with a().
 */
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.fullscreen.template.FullscreenNativeAdView;
import com.yandex.mobile.ads.impl.r10;

class e_2 implements r10
{
    e_2()
    {
        
    }
    
    @Override
    public a0 a(Object yandexAdView)
    {
        // Any other view type passed in throws ClassCastException here.
        FullscreenNativeAdView fullscreenNativeAdView = (FullscreenNativeAdView)yandexAdView;
        
        return new a0.b(fullscreenNativeAdView)
            .a(fullscreenNativeAdView.a())
            .b(fullscreenNativeAdView.b())
            .c(fullscreenNativeAdView.c())
            .d(fullscreenNativeAdView.d())
            .a(fullscreenNativeAdView.e())
            .b(fullscreenNativeAdView.g())
            .a(fullscreenNativeAdView.h())
            .f(fullscreenNativeAdView.i())
            .a(fullscreenNativeAdView.j())
            .g(fullscreenNativeAdView.k())
            .h(fullscreenNativeAdView.l())
            .i(fullscreenNativeAdView.m())
            .j(fullscreenNativeAdView.n())
            .e(fullscreenNativeAdView.f())
            .a();
    }
}
