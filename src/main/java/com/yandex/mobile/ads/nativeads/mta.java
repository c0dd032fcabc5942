/*
 * Attaches a myTarget NativeAd to a Yandex NativeAdViewBinder. a inserts a myTarget MediaAdView
 * into the binder's MediaView, when there is one, and registers the root view with the ad; b
 * reverses this by unregistering and removing the inserted view.
 */
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.FrameLayout;

import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.MediaAdView;
import com.yandex.mobile.ads.mediation.nativeads.mtc;

public final class mta
{
    private final com.my.target.nativeads.NativeAd a;
    private final mtc b;
    
    public mta(com.my.target.nativeads.NativeAd nativeAd)
    {
        this.a = nativeAd;
        this.b = new mtc();
    }
    
    public final void a(NativeAdViewBinder viewBinder)
    {
        final View nativeAdView = viewBinder.getNativeAdView();
        final MediaView mediaView = viewBinder.getMediaView();
        
        if (mediaView != null)
        {
            final MediaAdView mediaAdView = NativeViewsFactory.getMediaAdView(nativeAdView.getContext());
            
            // Same id is used to find and remove the view on unregister
            mediaAdView.setId(2310);
            
            // -1 for both dimensions is MATCH_PARENT, so the media view fills the MediaView
            // container.
            mediaView.addView(mediaAdView, new FrameLayout.LayoutParams(-1, -1));
        }
        
        a.registerView(nativeAdView);
    }
    
    public final void b(NativeAdViewBinder viewBinder)
    {
        a.unregisterView();
        
        final MediaView mediaView = viewBinder.getMediaView();
        
        if (mediaView != null)
        {
            final View mediaAdView = mediaView.findViewById(2310);
            
            // findViewById returns null when no child carries the id, so calling b without a prior
            // a leaves the container unchanged.
            if (mediaAdView != null)
            {
                mediaView.removeView(mediaAdView);
            }
        }    
    }
}
