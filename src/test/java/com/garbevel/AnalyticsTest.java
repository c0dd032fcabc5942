/*
 * Robolectric tests for the game's bridges to AppMetrica, AppsFlyer and ElteNix. Most tests drive
 * the game through GameStartTest's launch with "new" and "call" lines, then wait with idleUntil
 * for Engine.callsDone and the expected log lines. Results are checked in two places: messages
 * under each SDK's tag, read through ShadowLog, and the strings recorded in Engine.nativeCalls.
 * Package-private and anonymous bridge classes are reached by reflection.
 */
package com.garbevel;

import static com.garbevel.GameStartTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.garbevel.nsYandexMetrica.nsYandexMetrica;
import com.yandex.metrica.AppMetricaDeviceIDListener;
import com.yandex.metrica.DeferredDeeplinkListener;
import com.yandex.metrica.DeferredDeeplinkParametersListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import cotw.Engine;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * JUnit makes a new test instance per test method, so each test has its own GameStartTest,
     * cleared before it and closed after it.
     */
    final GameStartTest game = new GameStartTest();

    @Before
    public void clear() {
        game.clear();
    }

    @After
    public void close() {
        game.close();
    }

    /**
     * Joins every message logged under the tag, one per line, so a contains check searches that
     * tag's whole log.
     */
    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /** Fills in AppMetrica's key, as the README asks, and creates the application again. */
    static void activateMetrica() {
        Application app = RuntimeEnvironment.getApplication();
        // A random UUID gives a non-empty key under the metadata name the application looks up.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("com.garbevel.yandexmetrica_api_key", UUID.randomUUID().toString());
        // Start-up runs again so that activation sees the key.
        app.onCreate();
    }

    @Test
    public void metricaReportsEventsAndRevenueOnceActivated() throws Exception {
        activateMetrica();
        // The revenue carries its price in micros, currency, product and quantity: 1990000 micros
        // is 1.99 USD for 2 gem items, the same values that the exact log line below expects.
        game.launch("new metrica com.garbevel.nsYandexMetrica.nsYandexMetrica",
                "call metrica reportEvent level_up",
                "new revenue com.garbevel.nsYandexMetrica.RevenueInfo 1990000 USD gem 2 null null",
                "call metrica reportRevenue @revenue",
                "call metrica sendEventsBuffer");
        idleUntil(() -> Engine.callsDone && log("AppMetrica").contains("Event received: level_up")
                && log("AppMetrica").contains("Revenue received"));

        assertTrue(log("AppMetrica").contains("Revenue received for productID: gem of quantity: 2 with price (in micros): 1990000 USD"));
    }

    @Test
    public void withTheKeyPlaceholderMetricaStaysInactive() {
        // The application was created with the manifest's empty key.
        assertTrue(log("nsYandexMetrica").contains("Api key is empty"));
        assertFalse(log("AppMetrica").contains("Activate AppMetrica"));
    }

    @Test
    public void appsFlyerLogsEventsAndAdRevenueAndHandsConversionDataToTheEngine() throws Exception {
        // A dev key, as a filled-in appsflyer_api_key gives it.
        AppsFlyerLib.getInstance().start(RuntimeEnvironment.getApplication(), "test-dev-key");
        // The YANDEX call is sent as af_ad_revenue, while unknown maps to null and is reported by
        // NsEngine as a missing parameter, as checked below.
        game.launch("new af AppsFlyer", "call af AF_DebugMode", "call af AF_setAppsFlyerKey test-dev-key",
                "call af AF_setCustomerUserId player1",
                "call af AF_pushEventParam af_level 5", "call af AF_trackEvent af_level_achieved",
                "call af AF_sendAdRevenue admob YANDEX USD 0.25 null",
                "call af AF_sendAdRevenue admob unknown USD 0.25 null",
                "call af onConversionDataFail timeout");
        // The SDK sends each event on its own thread.
        idleUntil(() -> Engine.callsDone && log("AppsFlyer_6.13.0").contains("sendTrackingWithEvent: af_ad_revenue")
                && log("AppsFlyer_6.13.0").contains("sendTrackingWithEvent: af_level_achieved"));
        assertTrue(log("NsEngine").contains("Missing parameters to AF_sendAdRevenue admob, unknown = null"));
        assertTrue(Engine.nativeCalls.contains("AppsFlyer.CallbackFailure(1, \"timeout\")"));

        // Conversion data as the SDK hands it to a registered bridge.
        Object bridge = Class.forName("AppsFlyer").getDeclaredConstructor().newInstance();
        // A LinkedHashMap keeps insertion order, which the expected key and value lists below
        // depend on.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("af_status", "Non-organic");
        data.put("is_first_launch", true);
        data.put("campaign", null);
        bridge.getClass().getMethod("onConversionDataSuccess", Map.class).invoke(bridge, data);
        // Keys and values arrive as parallel lists: true becomes the string "true", and campaign's
        // null value stays null.
        assertEquals("AppsFlyer.CallbackParams(1, [\"af_status\", \"is_first_launch\", \"campaign\"], [\"Non-organic\", \"true\", null])",
                Engine.nativeCalls.get(Engine.nativeCalls.size() - 1));
    }

    @Test
    public void elteNixRecordsLevelsAndAccrualsOnceInitialized() throws Exception {
        // Init comes first, and LevelUp 5 comes before the accrual, whose log then carries
        // level=5; its type argument 1 is logged as Bought.
        game.launch("new eltenix nsElteNix", "call eltenix nsElteNix_Init", "call eltenix nsElteNix_LevelUp 5",
                "call eltenix nsElteNix_CurrencyAccrual gold 100 quest 1");
        idleUntil(() -> Engine.callsDone);

        String log = log("ElteNix");
        assertTrue(log, log.contains("levelUp {level=5}"));
        assertTrue(log.contains("currencyAccrual {currency=gold, amount=100, source=quest, type=Bought, level=5}"));
    }

    @Test
    public void elteNixDropsAccrualTypesAndLogLevelsOutOfRange() throws Exception {
        game.launch("new eltenix nsElteNix", "call eltenix nsElteNix_Init");
        idleUntil(() -> Engine.callsDone);
        // The bridge is package-private in the default package: reached as native code reaches it.
        Constructor<?> create = Class.forName("nsElteNix").getDeclaredConstructor();
        create.setAccessible(true);
        Object bridge = create.newInstance();
        Method accrual = bridge.getClass().getMethod("nsElteNix_CurrencyAccrual", String.class, int.class, String.class, int.class);
        Method logLevel = bridge.getClass().getMethod("nsElteNix_SetLogLevel", int.class);
        Method tutorial = bridge.getClass().getMethod("nsElteNix_Tutorial", int.class);
        for (Method m : new Method[] {accrual, logLevel, tutorial}) m.setAccessible(true);
        // Counts the ElteNix entries so far; none of the calls below may add one.
        int events = ShadowLog.getLogsForTag("ElteNix").size();
        // Accrual types -1 and 2 lie outside the accepted range, as do log levels 5 and -1, unlike
        // type 1 in the test above.
        accrual.invoke(bridge, "gold", 1, "quest", -1);
        accrual.invoke(bridge, "gold", 1, "quest", 2);
        logLevel.invoke(bridge, 5);
        logLevel.invoke(bridge, -1);
        assertEquals(events, ShadowLog.getLogsForTag("ElteNix").size());

        // Level 0 (No) is in range and silences the log.
        logLevel.invoke(bridge, 0);
        // With logging off, the tutorial event adds no entry, and neither does switching to level
        // 3, as the unchanged count shows.
        tutorial.invoke(bridge, 1);
        logLevel.invoke(bridge, 3);
        assertEquals(events, ShadowLog.getLogsForTag("ElteNix").size());
    }

    /** A listener that the bridge hands AppMetrica, which gets no referrer here and never answers. */
    static Object listener(nsYandexMetrica bridge, String request) throws Exception {
        // The class is found by its binary name, built from the request method's name:
        // requestDeviceId gives nsYandexMetrica$requestDeviceId$1$1. Its one constructor argument
        // is the bridge.
        Constructor<?> create = Class.forName(nsYandexMetrica.class.getName() + "$" + request + "$1$1")
                .getDeclaredConstructor(nsYandexMetrica.class);
        create.setAccessible(true);
        return create.newInstance(bridge);
    }

    @Test
    public void requestAnswersAndErrorsReachTheEngineOnceAsCodes() throws Exception {
        nsYandexMetrica bridge = new nsYandexMetrica();
        ((AppMetricaDeviceIDListener) listener(bridge, "requestDeviceId")).onLoaded("device-1");
        DeferredDeeplinkListener link = (DeferredDeeplinkListener) listener(bridge, "requestDeferredDeepLink");
        DeferredDeeplinkParametersListener params =
                (DeferredDeeplinkParametersListener) listener(bridge, "requestDeferredDeepLinkParameters");

        link.onDeeplinkLoaded("witch://level/5");
        // A loaded link arrives with code 0 and no referrer; PARSE_ERROR arrives as no link, code
        // 3 and the referrer text passed through.
        link.onError(DeferredDeeplinkListener.Error.PARSE_ERROR, "utm_source=ads");
        params.onError(DeferredDeeplinkParametersListener.Error.NOT_A_FIRST_LAUNCH, null);
        // Comparing the whole list proves each answer reaches the engine once, in order, with
        // NOT_A_FIRST_LAUNCH as code 2.
        assertEquals(Arrays.asList("nsYandexMetrica.onGotDeviceId(\"device-1\", 0)",
                "nsYandexMetrica.onGotDeepLink(\"witch://level/5\", 0, null)",
                "nsYandexMetrica.onGotDeepLink(null, 3, \"utm_source=ads\")",
                "nsYandexMetrica.onGotDeepLinkParams(null, 2)"), Engine.nativeCalls);
    }
}
