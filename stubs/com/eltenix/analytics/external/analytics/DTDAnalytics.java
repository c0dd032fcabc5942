package com.eltenix.analytics.external.analytics;

import android.content.Context;
import android.util.Log;

import com.eltenix.analytics.external.DTDLogLevel;
import com.eltenix.core.utils.log.LogLevel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the eltenix analytics library (not served), which sends a game's events to its server:
 * with no server here, it keeps the events it is given, each tagged with the player's current level, and
 * logs them (tag "ElteNix", from LogLevel.Info on).
 */
public final class DTDAnalytics {
    public static final DTDAnalytics INSTANCE = new DTDAnalytics();
    private static final String TAG = "ElteNix";

    private final List<String> events = new ArrayList<>();
    private LogLevel logLevel = LogLevel.Info;
    private String appKey;
    private int currentLevel;

    private DTDAnalytics() {}

    public void initialize(String appKey, DTDAnalyticsConfiguration configuration, Context context) {
        this.appKey = appKey;
        log(LogLevel.Info, "initialized for " + appKey + " in " + context.getPackageName());
    }

    public void setLogLevel(DTDLogLevel level) {
        logLevel = LogLevel.valueOf(level.name());
    }

    public void setCurrentLevel(int level) {
        currentLevel = level;
    }

    public void tutorial(int step) {
        record("tutorial", params("step", step));
    }

    public void levelUp(int level) {
        levelUp(level, null);
    }

    public void levelUp(int level, Map<String, Long> balance) {
        currentLevel = level;
        record("levelUp", params("balance", balance));
    }

    public void currencyAccrual(String currencyName, int currencyAmount, String source, DTDAccrualType accrualType) {
        record("currencyAccrual", params("currency", currencyName, "amount", currencyAmount, "source", source,
                "type", accrualType));
    }

    public void realCurrencyPayment(String currency, double price, String product, String orderId) {
        record("realCurrencyPayment", params("currency", currency, "price", price, "product", product,
                "orderId", orderId));
    }

    public void virtualCurrencyPayment(String currencyName, String purchaseType, int price, int amount, String item) {
        record("virtualCurrencyPayment", params("currency", currencyName, "type", purchaseType, "price", price,
                "amount", amount, "item", item));
    }

    public void virtualCurrencyPayment(String currencyName, String purchaseType, int amount, Map<String, Integer> resources) {
        record("virtualCurrencyPayment", params("currency", currencyName, "type", purchaseType, "amount", amount,
                "resources", resources));
    }

    public void customEvent(String name) {
        customEvent(name, null);
    }

    /**
     * Only the event name is kept here; the parameters object is ignored, as in both progression
     * methods below, whereas the library records an event together with its parameters.
     */
    public void customEvent(String name, DTDCustomEventParameters parameters) {
        record("customEvent", params("name", name));
    }

    public void startProgressionEvent(String name, DTDStartProgressionEventParameters parameters) {
        record("startProgressionEvent", params("name", name));
    }

    public void finishProgressionEvent(String name, DTDFinishProgressionEventParameters parameters) {
        record("finishProgressionEvent", params("name", name));
    }

    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            if (keysAndValues[i + 1] != null) params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return params;
    }

    private synchronized void record(String type, Map<String, Object> params) {
        params.put("level", currentLevel);
        String event = type + " " + params;
        events.add(event);
        log(LogLevel.Info, "event " + events.size() + " for " + appKey + ": " + event);
    }

    private void log(LogLevel level, String message) {
        if (level != LogLevel.No && level.compareTo(logLevel) <= 0) Log.i(TAG, message);
    }
}
