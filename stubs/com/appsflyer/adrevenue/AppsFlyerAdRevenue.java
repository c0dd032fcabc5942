package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppsFlyer's ad-revenue add-on (com.appsflyer:adrevenue), which is not served: each ad
 * revenue goes to the core library (af-android-sdk) as an in-app event with the revenue, currency and
 * networks among its values.
 */
public final class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;

    private final Application application;

    private AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    double revenue, Map<String, String> additionalParameters) {
        if (instance == null) throw new IllegalStateException("AppsFlyerAdRevenue is not initialized");
        Map<String, Object> values = new HashMap<>();
        if (additionalParameters != null) values.putAll(additionalParameters);
        values.put(AFInAppEventParameterName.AD_REVENUE_NETWORK_NAME, monetizationNetwork);
        values.put(AFInAppEventParameterName.AD_REVENUE_MEDIATED_NETWORK_NAME, mediationNetwork.name());
        values.put(AFInAppEventParameterName.REVENUE, revenue);
        values.put(AFInAppEventParameterName.CURRENCY, currency.getCurrencyCode());
        AppsFlyerLib.getInstance().logEvent(instance.application, "af_ad_revenue", values);
    }

    public static final class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue(application);
        }
    }
}
