// Stand-in for the myTarget SDK (com.my.target, not served): the user's privacy choices.
package com.my.target.common;

public class MyTargetPrivacy {
    private static Boolean userConsent;
    private static Boolean userAgeRestricted;

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    public static void setUserAgeRestricted(boolean ageRestricted) {
        userAgeRestricted = ageRestricted;
    }
}
