/*
 * Tests the Yandex Pay billing bridge on Robolectric. The engine runs call lines, and a purchase
 * starts a bridge activity for a result. The bridge starts the SDK's payment activity, turns its
 * result into code 2 (success, orderId extra), 1 (failure, message) or 0 (cancel, message), and
 * finishes. The game activity then turns that code into an engine call recorded in
 * Engine.nativeCalls. The open and handBack helpers do the system's part of starting an activity
 * and returning its result.
 */
package com.garbevel.nsYandexBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garbevel.GameStartTest;
import com.garbevel.nsengine.NSEActivity;
import com.yandex.pay.OrderId;
import com.yandex.pay.YPayResult;
import com.yandex.pay.presentation.main.YPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

import cotw.Engine;

@RunWith(RobolectricTestRunner.class)
public class YandexBillingTest {
    /**
     * A GameStartTest used as a helper: its clear and close wrap every test here, and its game
     * field gives the launched game activity.
     */
    final GameStartTest start = new GameStartTest();

    @Before
    public void clear() {
        start.clear();
    }

    @After
    public void close() {
        start.close();
    }

    /**
     * Waits for Engine.callsDone so that every call line has run before a test looks at started
     * activities or recorded calls.
     */
    NSEActivity launch(String... calls) throws Exception {
        NSEActivity activity = start.launch(calls);
        GameStartTest.idleUntil(() -> Engine.callsDone);
        return activity;
    }

    /** Runs the activity that the given one started for a result, as the system would. */
    static ActivityController<? extends Activity> open(Activity starter) throws Exception {
        // Peeking leaves the request queued, so handBack can still take it later, and several
        // bridges can be opened from one request.
        ShadowActivity.IntentForResult started = shadowOf(starter).peekNextStartedActivityForResult();
        // The class comes from the intent's component, so the activity built is the one the
        // starter asked for, with the same extras.
        Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started.intent).setup();
    }

    static void handBack(Activity starter, Activity done) {
        // Taking the request off the queue means each handBack consumes one started-for-result
        // entry; idling afterwards runs what the result handler posted.
        Intent request = shadowOf(starter).getNextStartedActivityForResult().intent;
        shadowOf(starter).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchaseLaunchesThePaymentAndTheEngineHearsItsEnd() throws Exception {
        NSEActivity activity = launch("new billing com.garbevel.nsYandexBilling.nsYandexBilling",
                "call billing nsYandexBilling_Start m-1 Shop https://shop.example true",
                "call billing nsYandexBilling_Purchase gems_100");

        // The purchase starts the bridge with request code 1, passing the purchase id, the
        // merchant id from the Start line and its debug flag as extras.
        ShadowActivity.IntentForResult purchase = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(1, purchase.requestCode);
        assertEquals(nsYandexBilling.nsYandexBillingActivity.class.getName(), purchase.intent.getComponent().getClassName());
        assertEquals("gems_100", purchase.intent.getStringExtra("purchaseId"));
        assertEquals("m-1", purchase.intent.getStringExtra("merchantId"));
        assertTrue(purchase.intent.getBooleanExtra("isDebug", false));

        // The bridge launches the SDK with the cart; the cart goes to the embedded payment activity, whose
        // result (code 1 with the SDK's result) comes back to the bridge and then to the engine.
        ActivityController<? extends Activity> bridge = open(activity);
        // Unlike open, this takes the payment request off the bridge's queue, because
        // receiveResult below needs its intent.
        ShadowActivity.IntentForResult payment = shadowOf(bridge.get()).getNextStartedActivityForResult();
        assertEquals(YPayActivity.class.getName(), payment.intent.getComponent().getClassName());
        // Code 1 is Activity.RESULT_FIRST_USER, the code whose data the bridge reads as a
        // YPayResult under result_key.
        shadowOf(bridge.get()).receiveResult(payment.intent, 1,
                new Intent().putExtra("result_key", new YPayResult.Success(new OrderId("order-1"), null)));
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge finishes once it has the SDK's result; handBack then carries the bridge's
        // code and data to the game activity.
        assertTrue(bridge.get().isFinishing());
        handBack(activity, bridge.get());

        assertEquals(Collections.singletonList("nsYandexBilling.nsYandexBilling_OnPurchaseSucceeded(\"order-1\")"),
                nativeBillingCalls());
    }

    @Test
    public void theBridgeActivityTurnsTheSdkResultIntoItsResultCode() throws Exception {
        launch("new billing com.garbevel.nsYandexBilling.nsYandexBilling", "call billing nsYandexBilling_Purchase gems_1");
        // Each row holds the code from the payment activity, the YPayResult (or null for no data
        // at all), the expected bridge code, the extra's name and its expected value.
        Object[][] cases = {
                {Activity.RESULT_FIRST_USER, new YPayResult.Success(new OrderId("order-7"), null), 2, "orderId", "order-7"},
                {Activity.RESULT_FIRST_USER, new YPayResult.Failure("declined", null), 1, "message", "declined"},
                {Activity.RESULT_CANCELED, null, 0, "message", "Cancelled by user"},
                // Any other code from the payment is a failure.
                {Activity.RESULT_OK, null, 1, "message", "invalid result code"},
        };
        for (Object[] c : cases) {
            // Each row opens a new bridge from the same peeked purchase request, because open does
            // not consume it; the bridge is destroyed at the end of the row.
            ActivityController<? extends Activity> bridge = open(start.game.get());
            Intent request = shadowOf(bridge.get()).getNextStartedActivityForResult().intent;
            Intent data = c[1] == null ? null : new Intent().putExtra("result_key", (YPayResult) c[1]);
            shadowOf(bridge.get()).receiveResult(request, (int) c[0], data);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(c[2], shadowOf(bridge.get()).getResultCode());
            assertEquals(c[4], shadowOf(bridge.get()).getResultIntent().getStringExtra((String) c[3]));
            bridge.pause().stop().destroy();
        }
    }

    @Test
    public void resultCodesReachTheEngine() throws Exception {
        NSEActivity activity = launch("new billing com.garbevel.nsYandexBilling.nsYandexBilling",
                "call billing nsYandexBilling_Purchase gems_1");
        // Here the bridge's codes go straight to the game activity, one receiveResult per outcome,
        // all on the same request.
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, 2, new Intent().putExtra("orderId", "order-7"));
        shadowOf(activity).receiveResult(request, 1, new Intent().putExtra("message", "declined"));
        shadowOf(activity).receiveResult(request, 0, new Intent().putExtra("message", "Cancelled by user"));
        // A result without data (the bridge activity closed before the SDK answered) is not reported.
        shadowOf(activity).receiveResult(request, 0, null);

        // Code 2 becomes OnPurchaseSucceeded with the order id, and codes 1 and 0 become
        // OnPurchaseFailed with the code and message, in the order received.
        assertEquals(Arrays.asList(
                "nsYandexBilling.nsYandexBilling_OnPurchaseSucceeded(\"order-7\")",
                "nsYandexBilling.nsYandexBilling_OnPurchaseFailed(1, \"declined\")",
                "nsYandexBilling.nsYandexBilling_OnPurchaseFailed(0, \"Cancelled by user\")"), nativeBillingCalls());
    }

    /**
     * Keeps only the nsYandexBilling entries, in recorded order, so engine calls from other
     * objects do not affect the comparisons.
     */
    static java.util.List<String> nativeBillingCalls() {
        java.util.List<String> calls = new java.util.ArrayList<>();
        for (String call : Engine.nativeCalls) if (call.startsWith("nsYandexBilling.")) calls.add(call);
        return calls;
    }
}
