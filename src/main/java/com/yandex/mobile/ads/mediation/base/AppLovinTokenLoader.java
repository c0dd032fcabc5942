/*
 * Results reach the listener as a loaded token or as a failure message. A missing SDK key, an
 * empty token or any exception thrown on the way becomes a failure; otherwise the token is
 * delivered.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

/**
 * Gives the AppLovin bid token of the SDK whose key the extras name.
 */
public class AppLovinTokenLoader {

    private final AppLovinSdkProvider sdkProvider;

    public AppLovinTokenLoader(AppLovinSdkProvider sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    public void loadBidderToken(Context context, Map<String, String> extras, MediatedBidderTokenLoadListener listener) {
        try {
            String sdkKey = extras.get(AppLovinRequestParams.SDK_KEY);
            if (TextUtils.isEmpty(sdkKey)) {
                listener.onBidderTokenFailedToLoad("Invalid bidder token request parameters");
                return;
            }
            // The SDK is obtained, and initialized if needed, before its ad service is asked for a
            // token.
            AppLovinSdk sdk = sdkProvider.getSdk(context, sdkKey);
            String token = sdk.getAdService().getBidToken();
            if (TextUtils.isEmpty(token)) {
                listener.onBidderTokenFailedToLoad("AppLovin gave no bid token");
            } else {
                listener.onBidderTokenLoaded(token);
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so the listener never
            // receives null.
            listener.onBidderTokenFailedToLoad(String.valueOf(e.getMessage()));
        }
    }
}
