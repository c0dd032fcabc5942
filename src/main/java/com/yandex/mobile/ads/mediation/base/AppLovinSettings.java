package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;

/**
 * Hands the user's privacy choices that the host gives on to the AppLovin SDK.
 */
public class AppLovinSettings {

    public static void applyPrivacySettings(Context context, AppLovinRequestParams requestParams) {
        Boolean userConsent = requestParams.getUserConsent();
        if (userConsent != null) {
            AppLovinPrivacySettings.setHasUserConsent(userConsent, context);
        }
        Boolean ageRestricted = requestParams.getAgeRestricted();
        if (ageRestricted != null) {
            AppLovinPrivacySettings.setIsAgeRestrictedUser(ageRestricted, context);
        }
    }
}
