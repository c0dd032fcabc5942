package com.appsflyer.adrevenue.adnetworks.generic;

/** Stand-in (see AppsFlyerAdRevenue): the mediation platforms that an ad revenue can come through. */
public enum MediationNetwork {
    yandex, googleadmob, applovinmax, customMediation
}
