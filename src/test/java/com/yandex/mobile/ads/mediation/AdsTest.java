/*
 * Exercises the ad adapters through MediationHost, which runs lines of words that load an adapter,
 * call its methods or ask for a bidder token, and keeps each report as a string in host.reports.
 * Each test gets a fresh host on a Robolectric activity with its printed output discarded; some
 * tests replace it with a host on the Application context. A report read with last() right after
 * run was produced during that line. A report read through reported() or await() may come from
 * callbacks that only run while the main looper is idled. The error-mapping tests call the errors
 * classes directly, without a host.
 */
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
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Predicate;

/** The ad adapters as the mediation host (its stand-in) loads them, with what they report to it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * An 86-character key: the 36-character alphabet is repeated three times to 108 characters and
     * cut. It is passed as applovin_sdk_key wherever a test needs the key present.
     */
    static final String SDK_KEY = "applovin_sdk_key=" + "0123456789abcdefghijklmnopqrstuvwxyz".repeat(3).substring(0, 86);
    /**
     * A package prefix joined with an adapter's simple name gives the class name that a load line
     * takes.
     */
    static final String BANNER = "com.yandex.mobile.ads.mediation.banner.";
    static final String INTERSTITIAL = "com.yandex.mobile.ads.mediation.interstitial.";
    static final String REWARDED = "com.yandex.mobile.ads.mediation.rewarded.";
    static final String NATIVE = "com.yandex.mobile.ads.mediation.nativeads.";
    /**
     * The Mintegral app id, key and placement id; rewarded loads also need mintegral_unit_id, and
     * without it they fail as invalid.
     */
    static final String MINTEGRAL_IDS = "mintegral_app_id=app mintegral_app_key=key mintegral_placement_id=place";

    /**
     * Reassigned by the tests that need a host whose context is not an Activity.
     */
    MediationHost host;

    @Before
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new MediationHost(activity, new PrintStream(OutputStream.nullOutputStream()));
    }

    /**
     * Splits the line on single spaces into the words that MediationHost.run takes.
     */
    void run(String line) throws Exception {
        host.run(line.split(" "));
    }

    /** Idles until a report matches, and gives it (or fails after 3 minutes of device time). */
    String await(Predicate<String> report) throws Exception {
        // Up to 360 rounds of 500 ms of device time. Reports are checked before each idle, so a
        // report already present returns without idling.
        for (int time = 0; time < 180_000; time += 500) {
            for (String line : host.reports) if (report.test(line)) return line;
            AdsStart.idle(500);
        }
        throw new AssertionError("no such report in " + host.reports);
    }

    /** Runs the lines, then lets the SDKs' answers come, and gives what was reported meanwhile. */
    List<String> reported(String... lines) throws Exception {
        // Reports before this index belong to earlier lines and are left out of the returned list.
        int from = host.reports.size();
        for (String line : lines) run(line);
        // 100 ms of device time lets callbacks posted during the lines run; a report arriving
        // later is not in the result.
        AdsStart.idle(100);
        return host.reports.subList(from, host.reports.size());
    }

    /**
     * The newest report; with no reports, get(-1) throws.
     */
    String last() {
        List<String> reports = host.reports;
        return reports.get(reports.size() - 1);
    }

    @Test
    public void adMobBannerLoadReportsTheSdksAnswer() throws Exception {
        // getAdapterInfo is reported during the load call itself, so last() sees it before any SDK
        // answer.
        run("load " + BANNER + "AdMobBannerAdapter width=320 height=50 | ad_unit_id=ca-app-pub-3940256099942544/6300978111");
        assertEquals("AdMobBannerAdapter.getAdapterInfo -> AdMob 19.0.1, adapter 19.0.1", last());
        // Any load failure is accepted except INVALID_REQUEST, which would mean the adapter
        // rejected the parameters itself.
        String failed = await(line -> line.contains("onAdFailedToLoad"));
        assertFalse(failed, failed.contains("AdRequestError(" + AdRequestError.INVALID_REQUEST + ","));
        run("call onInvalidate");
    }

    @Test
    public void adMobBannerWithoutSizeOrAdUnitFailsAsInvalid() throws Exception {
        // A missing size, a missing ad unit id and a non-numeric height each fail with code 2
        // during the load call itself, so last() needs no idling.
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
        // Each AdMob error code maps to the matching AdRequestError code.
        assertEquals(AdRequestError.NO_FILL, errors.createLoadError(AdRequest.ERROR_CODE_NO_FILL).getCode());
        assertEquals(AdRequestError.NETWORK_ERROR, errors.createLoadError(AdRequest.ERROR_CODE_NETWORK_ERROR).getCode());
        assertEquals(AdRequestError.INVALID_REQUEST, errors.createLoadError(AdRequest.ERROR_CODE_INVALID_REQUEST).getCode());
        assertEquals(AdRequestError.INTERNAL_ERROR, errors.createLoadError(AdRequest.ERROR_CODE_INTERNAL_ERROR).getCode());
    }

    @Test
    public void appLovinInterstitialLoadReportsTheSdksAnswer() throws Exception {
        // The SDK's answer comes through callbacks, so await idles until a FailedToLoad report
        // appears; it must carry code 3.
        run("load " + INTERSTITIAL + "AppLovinInterstitialAdapter user_consent=true | " + SDK_KEY + " applovin_zone_id=zone");
        assertEquals("AppLovinInterstitialAdapter.onInterstitialFailedToLoad(AdRequestError(3, Network error -1009))",
                await(line -> line.contains("FailedToLoad")));
        // After the failed load, the adapter reports that it is not loaded, and showInterstitial
        // still returns, reported as null.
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
        // Without the SDK key, or without the zone id, the load fails at once with code 2.
        run("load " + REWARDED + "AppLovinRewardedAdapter | applovin_zone_id=zone");
        assertEquals("AppLovinRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))", last());
        run("load " + REWARDED + "AppLovinRewardedAdapter | " + SDK_KEY);
        assertEquals("AppLovinRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))", last());
    }

    @Test
    public void appLovinBidderTokenNeedsTheSdkKey() throws Exception {
        // A load with no parameters gives the token lines an adapter: token without a key fails,
        // and token with SDK_KEY gives a token beginning with 1:.
        run("load " + REWARDED + "AppLovinRewardedAdapter");
        run("token");
        assertEquals("AppLovinRewardedAdapter.onBidderTokenFailedToLoad(Invalid bidder token request parameters)", last());
        run("token " + SDK_KEY);
        assertTrue(last(), last().startsWith("AppLovinRewardedAdapter.onBidderTokenLoaded(1:"));
    }

    @Test
    public void appLovinErrorsMapToTheHostsCodes() {
        AppLovinErrors errors = new AppLovinErrors();
        // Each AppLovin error code maps to its AdRequestError code; note that a fetch timeout
        // counts as a network error.
        assertEquals(AdRequestError.NO_FILL, errors.createLoadError(AppLovinErrorCodes.NO_FILL).getCode());
        assertEquals(AdRequestError.NETWORK_ERROR, errors.createLoadError(AppLovinErrorCodes.FETCH_AD_TIMEOUT).getCode());
        assertEquals(AdRequestError.INVALID_REQUEST, errors.createLoadError(AppLovinErrorCodes.INVALID_ZONE).getCode());
        assertEquals(AdRequestError.INTERNAL_ERROR, errors.createLoadError(AppLovinErrorCodes.UNSPECIFIED_ERROR).getCode());
    }

    @Test
    public void myTargetBannerLoadsBySlotAndSize() throws Exception {
        // reported lists getAdapterInfo first, so get(1) is the SDK answer. Slot 794557 at 320x50
        // loads, slot 794550 at 300x250 gets no ad (code 4), and a 320x60 size or a non-numeric
        // slot fails as invalid (code 2).
        assertEquals(List.of("MyTargetBannerAdapter.getAdapterInfo -> myTarget stand-in, adapter stand-in",
                        "MyTargetBannerAdapter.onAdLoaded(MyTargetView)"),
                reported("load " + BANNER + "MyTargetBannerAdapter width=320 height=50 | mytarget_slot_id=794557"));
        assertEquals("MyTargetBannerAdapter.onAdFailedToLoad(AdRequestError(4, No ad for slot 794550))",
                reported("load " + BANNER + "MyTargetBannerAdapter width=300 height=250 | mytarget_slot_id=794550").get(1));
        assertEquals("MyTargetBannerAdapter.onAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))",
                reported("load " + BANNER + "MyTargetBannerAdapter width=320 height=60 | mytarget_slot_id=794557").get(1));
        assertEquals("MyTargetBannerAdapter.onAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))",
                reported("load " + BANNER + "MyTargetBannerAdapter width=320 height=50 | mytarget_slot_id=x").get(1));
    }

    @Test
    public void myTargetInterstitialLoadsAndShowsOnce() throws Exception {
        // isLoaded and showInterstitial run before the load's answer, which arrives only while
        // reported idles, so they give false and null, and onInterstitialLoaded comes last.
        assertEquals(List.of("MyTargetInterstitialAdapter.getAdapterInfo -> myTarget stand-in, adapter stand-in",
                        "MyTargetInterstitialAdapter.isLoaded -> false",
                        "MyTargetInterstitialAdapter.showInterstitial -> null",
                        "MyTargetInterstitialAdapter.onInterstitialLoaded()"),
                reported("load " + INTERSTITIAL + "MyTargetInterstitialAdapter | mytarget_slot_id=6481",
                        "call isLoaded", "call showInterstitial"));
        // Once loaded, a show reports shown and then dismissed after the call has returned.
        assertEquals(List.of("MyTargetInterstitialAdapter.isLoaded -> true",
                        "MyTargetInterstitialAdapter.showInterstitial -> null",
                        "MyTargetInterstitialAdapter.onInterstitialShown()",
                        "MyTargetInterstitialAdapter.onInterstitialDismissed()"),
                reported("call isLoaded", "call showInterstitial"));
        // After one show, the ad no longer counts as loaded.
        assertEquals(List.of("MyTargetInterstitialAdapter.isLoaded -> false"), reported("call isLoaded"));
    }

    @Test
    public void myTargetRewardedLoadsFromBidShowsAndRewardsAndInvalidateEndsIt() throws Exception {
        // A bid_response equal to the slot id loads; the static last picks the final report of the
        // batch.
        assertEquals("MyTargetRewardedAdapter.onRewardedAdLoaded()",
                last(reported("load " + REWARDED + "MyTargetRewardedAdapter age=30 | mytarget_slot_id=45101 bid_response=45101")));
        // A show reports shown, then onRewarded with null, then dismissed, in that order.
        assertEquals(List.of("MyTargetRewardedAdapter.showRewardedAd -> null",
                        "MyTargetRewardedAdapter.onRewardedAdShown()", "MyTargetRewardedAdapter.onRewarded(null)",
                        "MyTargetRewardedAdapter.onRewardedAdDismissed()"),
                reported("call showRewardedAd"));
        // A bid response for another slot fails with code 4.
        assertEquals("MyTargetRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(4, Bid response is not for slot 45101))",
                last(reported("load " + REWARDED + "MyTargetRewardedAdapter | mytarget_slot_id=45101 bid_response=7")));
        // subList(1, 3) skips getAdapterInfo: after a load without a bid, onInvalidate returns
        // null and the adapter reports not loaded.
        assertEquals(List.of("MyTargetRewardedAdapter.onInvalidate -> null", "MyTargetRewardedAdapter.isLoaded -> false"),
                reported("load " + REWARDED + "MyTargetRewardedAdapter | mytarget_slot_id=45101",
                        "call onInvalidate", "call isLoaded").subList(1, 3));
        // With no slot id at all, the load fails as invalid.
        assertEquals("MyTargetRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))",
                last(reported("load " + REWARDED + "MyTargetRewardedAdapter")));
    }

    @Test
    public void myTargetNativeLoadsAssetsAndGivesBidderToken() throws Exception {
        // Slot 7 loads a native ad whose title and body carry the slot number; slot 70 gets no ad
        // (code 4).
        assertEquals("MyTargetNativeAdapter.onAdLoaded(MediatedNativeAd{title=Ad 7, body=An ad of slot 7, call_to_action=Open})",
                last(reported("load " + NATIVE + "MyTargetNativeAdapter | mytarget_slot_id=7")));
        assertEquals("MyTargetNativeAdapter.onAdFailedToLoad(AdRequestError(4, No ad for slot 70))",
                last(reported("load " + NATIVE + "MyTargetNativeAdapter | mytarget_slot_id=70")));
        // A token line on the native adapter gives a lowercase hex string.
        assertTrue(last(reported("token")).matches("MyTargetNativeAdapter.onBidderTokenLoaded\\([0-9a-f]+\\)"));
    }

    @Test
    public void unityAdsInterstitialNeedsIdsAndAnActivity() throws Exception {
        String invalid = "UnityAdsInterstitialAdapter.onInterstitialFailedToLoad(AdRequestError(2, Invalid ad request parameters))";
        // With only a game id, the load fails as invalid.
        assertEquals(invalid, last(reported("load " + INTERSTITIAL + "UnityAdsInterstitialAdapter | unity_game_id=1")));
        // A show after the failed load only returns; no shown or dismissed report follows.
        assertEquals(List.of("UnityAdsInterstitialAdapter.showInterstitial -> null"), reported("call showInterstitial"));
        // On the Application context rather than an Activity, the load fails as invalid even with
        // both ids.
        host = new MediationHost(RuntimeEnvironment.getApplication(), new PrintStream(OutputStream.nullOutputStream()));
        assertEquals(invalid, last(reported("load " + INTERSTITIAL + "UnityAdsInterstitialAdapter | unity_game_id=1 unity_placement_id=video")));
    }

    @Test
    public void unityAdsInterstitialLoadsAndShows() throws Exception {
        // Placement video loads and shows with shown and dismissed reports; placement video0 gets
        // no fill (code 4).
        assertEquals("UnityAdsInterstitialAdapter.onInterstitialLoaded()",
                last(reported("load " + INTERSTITIAL + "UnityAdsInterstitialAdapter | unity_game_id=1 unity_placement_id=video")));
        assertEquals(List.of("UnityAdsInterstitialAdapter.isLoaded -> true", "UnityAdsInterstitialAdapter.showInterstitial -> null",
                        "UnityAdsInterstitialAdapter.onInterstitialShown()", "UnityAdsInterstitialAdapter.onInterstitialDismissed()"),
                reported("call isLoaded", "call showInterstitial"));
        assertEquals("UnityAdsInterstitialAdapter.onInterstitialFailedToLoad(AdRequestError(4, No fill for video0))",
                last(reported("load " + INTERSTITIAL + "UnityAdsInterstitialAdapter | unity_game_id=1 unity_placement_id=video0")));
    }

    @Test
    public void unityAdsRewardedLoadsShowsAndRewardsAndInvalidateStopsTheLoad() throws Exception {
        assertEquals("UnityAdsRewardedAdapter.onRewardedAdLoaded()",
                last(reported("load " + REWARDED + "UnityAdsRewardedAdapter | unity_game_id=1 unity_placement_id=rewarded")));
        assertEquals(List.of("UnityAdsRewardedAdapter.showRewardedAd -> null", "UnityAdsRewardedAdapter.onRewardedAdShown()",
                        "UnityAdsRewardedAdapter.onRewarded(null)", "UnityAdsRewardedAdapter.onRewardedAdDismissed()"),
                reported("call showRewardedAd"));
        // The whole batch is compared, so invalidating right after the load means no
        // onRewardedAdLoaded arrives within reported's idle.
        assertEquals(List.of("UnityAdsRewardedAdapter.getAdapterInfo -> Unity Ads stand-in, adapter stand-in",
                        "UnityAdsRewardedAdapter.onInvalidate -> null"),
                reported("load " + REWARDED + "UnityAdsRewardedAdapter | unity_game_id=1 unity_placement_id=rewarded",
                        "call onInvalidate"));
        // Without a game id, the load fails as invalid.
        assertEquals("UnityAdsRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))",
                last(reported("load " + REWARDED + "UnityAdsRewardedAdapter | unity_placement_id=rewarded")));
    }

    @Test
    public void mintegralRewardedLoadsByWaterfallOrBidAndShows() throws Exception {
        // A waterfall load with a unit id and user consent loads.
        assertEquals("MintegralRewardedAdapter.onRewardedAdLoaded()",
                last(reported("load " + REWARDED + "MintegralRewardedAdapter user_consent=true | " + MINTEGRAL_IDS + " mintegral_unit_id=11")));
        // isLoaded, run right after showRewardedAd, is already false, while shown, reward and
        // dismissed are reported only during the idle.
        assertEquals(List.of("MintegralRewardedAdapter.showRewardedAd -> null", "MintegralRewardedAdapter.isLoaded -> false",
                        "MintegralRewardedAdapter.onRewardedAdShown()", "MintegralRewardedAdapter.onRewarded(null)",
                        "MintegralRewardedAdapter.onRewardedAdDismissed()"),
                reported("call showRewardedAd", "call isLoaded"));
        // A bid_response matching unit 20 loads and stays loaded until shown; the same unit
        // without a bid gets no fill (code 4).
        assertEquals("MintegralRewardedAdapter.onRewardedAdLoaded()",
                last(reported("load " + REWARDED + "MintegralRewardedAdapter | " + MINTEGRAL_IDS + " mintegral_unit_id=20 bid_response=20")));
        assertEquals(List.of("MintegralRewardedAdapter.isLoaded -> true"), reported("call isLoaded"));
        assertEquals("MintegralRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(4, No fill for 20))",
                last(reported("load " + REWARDED + "MintegralRewardedAdapter | " + MINTEGRAL_IDS + " mintegral_unit_id=20")));
        // A token line gives a lowercase hex string.
        assertTrue(last(reported("token")).matches("MintegralRewardedAdapter.onBidderTokenLoaded\\([0-9a-f]+\\)"));
    }

    @Test
    public void mintegralRewardedNeedsIdsAndAnActivity() throws Exception {
        // The app ids without a unit id fail as invalid.
        assertEquals("MintegralRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(2, Invalid ad request parameters))",
                last(reported("load " + REWARDED + "MintegralRewardedAdapter | " + MINTEGRAL_IDS)));
        // On the Application context, the failure message says that an Activity is needed.
        host = new MediationHost(RuntimeEnvironment.getApplication(), new PrintStream(OutputStream.nullOutputStream()));
        assertEquals("MintegralRewardedAdapter.onRewardedAdFailedToLoad(AdRequestError(2, Mintegral needs an Activity as the context))",
                last(reported("load " + REWARDED + "MintegralRewardedAdapter | " + MINTEGRAL_IDS + " mintegral_unit_id=11")));
    }

    /**
     * The final element of a list returned by reported(); throws on an empty list.
     */
    static String last(List<String> reports) {
        return reports.get(reports.size() - 1);
    }
}
