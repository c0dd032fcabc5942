/*
 * Abstract native ad that keeps the objects passed as assetsProvider and nativeAdLoader, plus an
 * asset loader built from the single ad response, and binds the ad to a view in one of three ways.
 * bindNativeAd takes a caller-supplied layout and marks the binding CUSTOM. The two a overloads
 * take NativeBannerView and FullscreenNativeAdView templates and mark it TEMPLATE. All three
 * finish in the inherited four-argument a with the view, A, a binder and an image-loading-complete
 * listener, while asset queries and image listener calls are forwarded to v.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.view.View;

import com.yandex.mobile.ads.fullscreen.template.FullscreenNativeAdView;
import com.yandex.mobile.ads.impl.g00;
import com.yandex.mobile.ads.impl.j00;
import com.yandex.mobile.ads.impl.r20;
import com.yandex.mobile.ads.impl.rp;
import com.yandex.mobile.ads.impl.t1;
import com.yandex.mobile.ads.impl.yh0;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.Collections;
import java.util.List;

public abstract class l extends h0
    implements u
{
    private final com.yandex.mobile.ads.nativeads.c w;
    private final q v;
    private final d0 y;
    
    // Attached to the bound view to track clicks on it
    private final yh0 x;
    private final r20 z;
    
    protected rp A;
    
    l(Context context, g00 adResponse, q assetsProvider, rp nativeAdLoader, a_2 adConfiguration)
    {
        super(context, adConfiguration);
        
        this.v = assetsProvider;
        this.A = nativeAdLoader;
        
        final j00 nativeAdResponse = adConfiguration.a();
        this.w = com.yandex.mobile.ads.nativeads.c.a(nativeAdResponse.c().e());
        // y is built from adResponse and the configuration's events before it is handed to the
        // inherited a(y); x and z are assigned only after that call returns.
        this.y = a(adResponse, nativeAdResponse.a());
        
        a(y);
        
        x = new yh0();
        z = new r20();
    }
    
    private d0 a(g00 adResponse, t1 adBaseEvents)
    {
        // Wraps the single response in an immutable one-element list for d0; when adResponse.g()
        // is null the extension step below is skipped.
        final List<g00> adResponses = Collections.singletonList(adResponse);
        final d0 assetLoader = new d0(adResponses, adBaseEvents);
        
        final j0 extension = adResponse.g();
        
        if (extension != null)
        {
            assetLoader.a(extension.a());
        }
        
        return assetLoader;
    }
    
    public void addImageLoadingListener(NativeAdImageLoadingListener imageLoadingListener)
    {
        v.a(imageLoadingListener);
    }
    
    public void bindNativeAd(NativeAdViewBinder nativeAdViewBinder)
        throws NativeAdException
    {
        final View view = nativeAdViewBinder.getNativeAdView();
        // A new k wrapping this ad is attached to x together with the root view on every bind.
        final k innerAdEventListener = new k(this);
        
        x.a(view, innerAdEventListener);
        
        final y adViewBinder = new y(nativeAdViewBinder);
        // Custom layouts always use the shared c.a listener, while both template paths use w,
        // which is derived from the response in the constructor.
        final com.yandex.mobile.ads.nativeads.c imageLoadingCompleteListener = com.yandex.mobile.ads.nativeads.c.a;
        
        y.a(h0.c.CUSTOM);
        
        a(view, A, adViewBinder, imageLoadingCompleteListener);
    }
    
    public NativeAdAssets getAdAssets()
    {
        return v.a();
    }
    
    public NativeAdType getAdType()
    {
        final j0 nativeAdType = v.b();
        
        NativeAdType adType = NativeAdType.CONTENT;
        
        if (nativeAdType != null)
        {
            // Maps by the ordinal of v.b(): ordinal 1 gives APP_INSTALL and 2 gives MEDIA, while
            // 0, any other ordinal or a null value falls back to CONTENT.
            switch (nativeAdType.ordinal())
            {
                case 1:
                    adType = NativeAdType.APP_INSTALL;
                    break;
                case 2:
                    adType = NativeAdType.MEDIA;
                    break;
            }
        }
        
        return adType;
    }
    
    public String getInfo()
    {
        return v.c();
    }
    
    public void loadImages()
    {
        v.d();
    }
    
    public void removeImageLoadingListener(NativeAdImageLoadingListener imageLoadingListener)
    {
        v.b(imageLoadingListener);
    }
    
    public void setShouldOpenLinksInApp(boolean shouldOpenLinksInApp)
    {
        super.setShouldOpenLinksInApp(shouldOpenLinksInApp);
    }
    
    @Override
    public void a(NativeBannerView templateView)
        throws NativeAdException
    {
        final com.yandex.mobile.ads.nativeads.template.c templateBinder = new com.yandex.mobile.ads.nativeads.template.c();
        
        // The template view receives this ad before binding, and the binding is marked TEMPLATE
        // before the shared a call.
        templateView.a(this);
        
        final com.yandex.mobile.ads.nativeads.c imageLoadingCompleteListener = w;
        
        y.a(h0.c.TEMPLATE);
        
        a(templateView, A, templateBinder, imageLoadingCompleteListener);
    }
    
    @Override
    public void a(FullscreenNativeAdView fullscreenView)
        throws NativeAdException
    {
        final e_2 templateBinderFactory = new e_2();
        
        // Same sequence as the banner overload, but an e_2 instance supplies the binder for the
        // fullscreen view.
        fullscreenView.a(this);
        
        final com.yandex.mobile.ads.nativeads.c imageLoadingCompleteListener = w;
        
        y.a(h0.c.TEMPLATE);
        
        a(fullscreenView, A, templateBinderFactory, imageLoadingCompleteListener);
    }
    
    @Override
    void a(Context context)
    {
        // x receives the context before the inherited handler runs.
        x.a(context);
        super.a(context);
    }
}
