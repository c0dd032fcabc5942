/*
 * Turns a custom click on a Yandex native ad into a reported CLICK event and a tap callback. The
 * Handler is bound to the main looper, so AdTapHandler.handleAdTapWithURL runs on the UI thread
 * whichever thread calls a.
 */
package com.yandex.mobile.ads.nativeads;

import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.impl.fg0;
import com.yandex.mobile.ads.impl.r90;
import com.yandex.mobile.ads.impl.u90;
import com.yandex.mobile.ads.impl.xc;

import java.util.HashMap;

public class d_2 implements fg0
{
    private final AdTapHandler b_3;
    private final Handler a;
        
    public d_2(AdTapHandler tapHandler)
    {
        this.b_3 = tapHandler;
        this.a = new Handler(Looper.getMainLooper());
    }
    
    // Reports a custom click, then hands the URL to the tap handler on the main thread
    @Override
    public void a(u90 yandexAd, String url)
    {
        final HashMap<String, Object> reportData = new HashMap<String, Object>();
        reportData.put("click_type", "custom");
        
        // The cast assumes every u90 passed here is an xc; any other type throws
        // ClassCastException before anything is reported.
        xc xcYandexAd = (xc)yandexAd;
                
        xcYandexAd.b(r90.b.CLICK, reportData);
        
        a.post(new Runnable()
        {
            @Override
            public void run()
            {
                b_3.handleAdTapWithURL(url);
            }
        });
    }
}
