package com.yandex.mobile.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.applovin.sdk.AppLovinErrorCodes;
import com.yandex.mobile.ads.mediation.base.AdRequestError;
import com.yandex.mobile.ads.mediation.base.AppLovinErrors;
import com.yandex.mobile.ads.mediation.base.MediationErrors;
import com.yandex.mobile.ads.mediation.base.MediationHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Predicate;

/** The ad adapters as the mediation host (its stand-in) loads them, with what they report to it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static final String SDK_KEY = "applovin_sdk_key=" + "0123456789abcdefghijklmnopqrstuvwxyz".repeat(3).substring(0, 86);
    static final String BANNER = "com.yandex.mobile.ads.mediation.banner.";
    static final String INTERSTITIAL = "com.yandex.mobile.ads.mediation.interstitial.";
    static final String REWARDED = "com.yandex.mobile.ads.mediation.rewarded.";

    MediationHost host;

    @Before
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new MediationHost(activity, new PrintStream(OutputStream.nullOutputStream()));
    }

    void run(String line) throws Exception {
        host.run(line.split(" "));
    }

    /** Idles until a report matches, and gives it (or fails after 3 minutes of device time). */
    String await(Predicate<String> report) throws Exception {
        for (int time = 0; time < 180_000; time += 500) {
            for (String line : host.reports) if (report.test(line)) return line;
            AdsStart.idle(500);
        }
        throw new AssertionError("no such report in " + host.reports);
    }

    String last() {
        List<String> reports = host.reports;
        return reports.get(reports.size() - 1);
    }

    @Test
    public void adMobBannerLoadReportsTheSdksAnswer() throws Exception {
        run("load " + BANNER + "AdMobBannerAdapter width=320 height=50 | ad_unit_id=ca-app-pub-3940256099942544/6300978111");
        assertEquals("AdMobBannerAdapter.getAdapterInfo -> AdMob 19.0.1, adapter 19.0.1", last());
        String failed = await(line -> line.contains("onAdFailedToLoad"));
        assertFalse(failed, failed.contains("AdRequestError(" + AdRequestError.INVALID_REQUEST + ","));
        run("call onInvalidate");
    }

    @Test
    public void adMobBannerWithoutSizeOrAdUnitFailsAsInvalid() throws Exception {
        String invalid = "onAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))";
        run("load " + BANNER + "AdMobBannerAdapter | ad_unit_id=ca-app-pub-3940256099942544/6300978111");
        assertEquals("AdMobBannerAdapter." + invalid, last());
        run("load " + BANNER + "AdMobBannerAdapter width=320 height=50");
        assertEquals("AdMobBannerAdapter." + invalid, last());
        run("load " + BANNER + "AdMobBannerAdapter width=320 height=big | ad_unit_id=x");
        assertEquals("AdMobBannerAdapter." + invalid, last());
    }

    @Test
    public void adMobErrorsMapToTheHostsCodes() {
        MediationErrors errors = new MediationErrors();
        assertEquals(AdRequestError.NO_FILL, errors.c(AdRequest.ERROR_CODE_NO_FILL).getCode());
        assertEquals(AdRequestError.NETWORK_ERROR, errors.c(AdRequest.ERROR_CODE_NETWORK_ERROR).getCode());
        assertEquals(AdRequestError.INVALID_REQUEST, errors.c(AdRequest.ERROR_CODE_INVALID_REQUEST).getCode());
        assertEquals(AdRequestError.INTERNAL_ERROR, errors.c(AdRequest.ERROR_CODE_INTERNAL_ERROR).getCode());
    }

    @Test
    public void appLovinInterstitialLoadReportsTheSdksAnswer() throws Exception {
        run("load " + INTERSTITIAL + "AppLovinInterstitialAdapter user_consent=true | " + SDK_KEY + " applovin_zone_id=zone");
        assertEquals("AppLovinInterstitialAdapter.onInterstitialFailedToLoad(AdRequestError(3, Network error -1009))",
                await(line -> line.contains("FailedToLoad")));
        run("call isLoaded");
        assertEquals("AppLovinInterstitialAdapter.isLoaded -> false", last());
        run("call showInterstitial");
        assertEquals("AppLovinInterstitialAdapter.showInterstitial -> null", last());
    }

    @Test
    public void appLovinRewardedLoadReportsTheSdksAnswerAndWithoutZoneFailsAsInvalid() throws Exception {
        run("load " + REWARDED + "AppLovinRewardedAdapter | " + SDK_KEY + " applovin_zone_id=zone");
        assertEquals("AppLovinRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(3, Network error -1009))",
                await(line -> line.contains("FailedToLoad")));
        run("call isLoaded");
        assertEquals("AppLovinRewardedAdapter.isLoaded -> false", last());
        run("load " + REWARDED + "AppLovinRewardedAdapter | applovin_zone_id=zone");
        assertEquals("AppLovinRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))", last());
        run("load " + REWARDED + "AppLovinRewardedAdapter | " + SDK_KEY);
        assertEquals("AppLovinRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))", last());
    }

    @Test
    public void appLovinBidderTokenNeedsTheSdkKey() throws Exception {
        run("load " + REWARDED + "AppLovinRewardedAdapter");
        run("token");
        assertEquals("AppLovinRewardedAdapter.onBidderTokenFailedToLoad(Invalid bidder token request parameters)", last());
        run("token " + SDK_KEY);
        assertTrue(last(), last().startsWith("AppLovinRewardedAdapter.onBidderTokenLoaded(1:"));
    }

    @Test
    public void appLovinErrorsMapToTheHostsCodes() {
        AppLovinErrors errors = new AppLovinErrors();
        assertEquals(AdRequestError.NO_FILL, errors.b(AppLovinErrorCodes.NO_FILL).getCode());
        assertEquals(AdRequestError.NETWORK_ERROR, errors.b(AppLovinErrorCodes.FETCH_AD_TIMEOUT).getCode());
        assertEquals(AdRequestError.INVALID_REQUEST, errors.b(AppLovinErrorCodes.INVALID_ZONE).getCode());
        assertEquals(AdRequestError.INTERNAL_ERROR, errors.b(AppLovinErrorCodes.UNSPECIFIED_ERROR).getCode());
    }
}
