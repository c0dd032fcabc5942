package com.yandex.mobile.ads.mediation.base;

import com.my.target.common.MyTargetPrivacy;

/**
 * Hands the user's privacy choices that the host gives on to the myTarget SDK.
 */
public class MyTargetSettings {

    public static void applyPrivacySettings(MyTargetRequestParams requestParams) {
        Boolean userConsent = requestParams.getUserConsent();
        if (userConsent != null) {
            MyTargetPrivacy.setUserConsent(userConsent);
        }
        Boolean ageRestricted = requestParams.getAgeRestricted();
        if (ageRestricted != null) {
            MyTargetPrivacy.setUserAgeRestricted(ageRestricted);
        }
    }
}
