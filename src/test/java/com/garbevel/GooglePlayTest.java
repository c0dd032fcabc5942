/*
 * Tests the billing plug-in NsGooglePlay under Robolectric by checking which engine callbacks it
 * makes and with what arguments. The Native shadow copies the purchase holders from the two
 * purchase callbacks into the static handed, which signaturesOk and the tests read back. clear
 * resets handed and PaidStore.flows before each test. By default the real billing client finds no
 * store, so every answer is a failure. Tests that use PaidStore get a client that connects at once
 * and serves fixed purchases and one product, signed with a key pair made once per class load.
 */
package com.garbevel;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.garbevel.nsGooglePlay.NsGooglePlay;
import com.garbevel.nsGooglePlay.NsPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import cotw.Engine;
import cotw.NativeShadows;

/**
 * Play Billing. Here the real billing client finds no store, and that is what the engine hears. Tests that
 * need a store that answers, and a paid purchase, use PaidStore below, and sign purchases with their own key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GooglePlayTest.Native.class)
public class GooglePlayTest {
    /**
     * An RSA key pair made once per class load: sign uses its private half, and publicKey holds
     * its public half.
     */
    static final KeyPair keys;
    /**
     * The public key's encoded bytes in Base64, which is the form passed to Start and written into
     * the application's meta-data.
     */
    static final String publicKey;
    /**
     * The purchase text that PaidStore serves and the tests sign; the tamper test changes its
     * quantity from 2 to 20 but keeps the signature of this exact text.
     */
    static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"packageName\":\"com.garbevel.witch.match.games\","
            + "\"productId\":\"potion\",\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token-1\","
            + "\"quantity\":2,\"acknowledged\":true,\"autoRenewing\":false,\"obfuscatedAccountId\":\"ведьма\"}";
    /**
     * The status code and message that a callback gets from a client that is not connected; the
     * tests splice it into the call strings they expect.
     */
    static final String OFF = "-1, \"Service connection is disconnected.\"";

    /** The holders that the last native callback was handed. */
    static Object[] handed;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
            // getEncoded on an RSA public key gives its standard X.509 public-key encoding.
            publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so the failure is wrapped, and
            // the class then fails to load.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * The game start helper that these tests reuse for launching and closing the game.
     */
    final GameStartTest start = new GameStartTest();

    @Before
    public void clear() {
        // handed and flows are static, so both are reset here; otherwise a test could read holders
        // or flow counts left by an earlier test.
        start.clear();
        handed = null;
        PaidStore.flows = 0;
    }

    @After
    public void close() {
        start.close();
    }

    /** The engine's callbacks, keeping the holders that they are handed. */
    @Implements(NsGooglePlay.class)
    public static class Native extends NativeShadows.ShadowNsGooglePlay {
        @Override
        protected boolean onPurchasesUpdated(int status, String errorMsg, NsPurchase[] purchase) {
            // Keeps the holders, then passes the call through so that the engine call is still
            // recorded in its usual form.
            handed = purchase;
            return super.onPurchasesUpdated(status, errorMsg, purchase);
        }

        @Override
        protected boolean onPendingPurchasesUpdated(int status, String errorMsg, NsPurchase[] purchase, boolean inApp) {
            handed = purchase;
            return super.onPendingPurchasesUpdated(status, errorMsg, purchase, inApp);
        }
    }

    /** The billing client that the plug-in builds: a store that answers, with the test's purchases and products, all paid. */
    @Implements(BillingClient.Builder.class)
    public static class PaidStore {
        /**
         * One OK result, shared by every answer the fake client gives.
         */
        static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        /**
         * Static and set by a test before launch; the fake client returns this same list for every
         * purchase type.
         */
        static List<Purchase> purchases = new ArrayList<>();
        /**
         * Counts launchBillingFlow calls across all clients built in one test.
         */
        static int flows;

        @Implementation
        protected BillingClient build() {
            return new BillingClient() {
                // Each built client keeps its own connection flag, which is false until
                // startConnection runs.
                boolean ready;

                @Override
                public boolean isReady() {
                    return ready;
                }

                @Override
                public void startConnection(BillingClientStateListener listener) {
                    // The connection finishes at once, so the setup listener runs before
                    // startConnection returns.
                    ready = true;
                    listener.onBillingSetupFinished(OK);
                }

                @Override
                public void endConnection() {
                    ready = false;
                }

                @Override
                public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
                    // The type is ignored, so in-app and subscription queries both get the same
                    // list.
                    listener.onQueryPurchasesResponse(OK, purchases);
                }

                @Override
                public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
                    List<SkuDetails> found = new ArrayList<>();
                    try {
                        // Only "potion" is known; for any other id the list stays empty, and the
                        // plug-in then reports the product as not found.
                        if (params.getSkusList().contains("potion"))
                            found.add(new SkuDetails("{\"productId\":\"potion\",\"type\":\"inapp\",\"price\":\"1,99 €\","
                                    + "\"price_amount_micros\":1990000,\"price_currency_code\":\"EUR\",\"title\":\"Зелье\","
                                    + "\"description\":\"Сила ведьмы\"}"));
                    } catch (Exception e) {
                        // The SkuDetails constructor throws a checked exception on bad JSON; an
                        // AssertionError makes a broken fixture fail the test.
                        throw new AssertionError(e);
                    }
                    listener.onSkuDetailsResponse(OK, found);
                }

                @Override
                public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
                    // Only counts the launch: no purchase result comes back from here, so tests
                    // deliver it by calling onPurchasesUpdated themselves.
                    flows++;
                    return OK;
                }

                // Reports CONNECTED or CLOSED from the same flag that isReady reads.
                @Override public int getConnectionState() { return ready ? ConnectionState.CONNECTED : ConnectionState.CLOSED; }
                @Override public BillingResult isFeatureSupported(String feature) { return OK; }
                @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
                @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {}
                @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {}
                @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {}
                @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
                        PriceChangeConfirmationListener listener) {}
            };
        }
    }

    static String sign(String json) throws Exception {
        // SHA1withRSA over the UTF-8 bytes, encoded in Base64; only the exact same text matches
        // the result.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(json.getBytes(UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /** The game launched, with a new billing plug-in as the engine makes it. */
    NsGooglePlay launched() throws Exception {
        start.launch();
        GameStartTest.idleUntil(() -> Engine.callsDone);
        // A fresh plug-in that is not yet started, made the way the engine makes one, inside a
        // game that has finished its calls file.
        return new NsGooglePlay();
    }

    static List<String> billingCalls() {
        // Returns only the billing entries, but the clear drops every recorded call, so each use
        // of this sees only the calls made since the last one.
        List<String> calls = Engine.nativeCalls.stream().filter(c -> c.startsWith("NsGooglePlay.")).collect(Collectors.toList());
        Engine.nativeCalls.clear();
        return calls;
    }

    static List<Boolean> signaturesOk(NsGooglePlay gp) {
        // handed is read right after the query, so this relies on the answer arriving before
        // QueryPurchases returns; PaidStore answers inside the call.
        gp.QueryPurchases(true);
        return Arrays.stream((NsPurchase[]) handed).map(NsPurchase::getSignatureOk).collect(Collectors.toList());
    }

    @Test
    public void startReportsTheBillingClientsConnectionResultToTheEngine() throws Exception {
        // The calls file creates the plug-in under the name billing and starts it with an empty
        // key.
        start.launch("new billing com.garbevel.nsGooglePlay.NsGooglePlay", "call billing Start \"\"");
        GameStartTest.idleUntil(() -> Engine.callsDone);

        // Under Robolectric the real client finds no billing service, so onConnected gets its
        // unavailable answer.
        assertEquals(Arrays.asList("NsGooglePlay.onConnected(3, \"Billing service unavailable on device.\")"), billingCalls());
    }

    @Test
    public void withoutAConnectionEachCallReportsTheClientsAnswer() throws Exception {
        NsGooglePlay gp = launched();
        // Before Start there is no client, so Reconnect and Stop reach no callback.
        gp.Reconnect();
        gp.Stop();
        assertEquals(Arrays.asList(), billingCalls());

        gp.Start("");
        // IsSupported is false while the client is not connected; the following billingCalls drops
        // the entries from Start.
        assertFalse(gp.IsSupported());
        billingCalls();
        // Each request reports the disconnected answer through its own callback, in call order;
        // consume and acknowledge echo their token, and the purchase request's callback has no
        // type flag.
        gp.QueryPurchases(true);
        gp.QueryPurchaseHistory(false);
        gp.RequestProductInformation(new String[] {"potion"}, true);
        gp.RequestPurchase("potion", true, "", "");
        gp.ConsumeItem("token-1");
        gp.AcknowledgePurchase("token-2");
        gp.Stop();
        assertEquals(Arrays.asList("NsGooglePlay.onPendingPurchasesUpdated(" + OFF + ", null, true)",
                "NsGooglePlay.onGotPurchaseHistory(" + OFF + ", null, false)",
                "NsGooglePlay.onProductList(" + OFF + ", null, true)",
                "NsGooglePlay.onPurchasesUpdated(" + OFF + ", null)",
                "NsGooglePlay.onConsumed(" + OFF + ", \"token-1\")",
                "NsGooglePlay.onAcknowledged(" + OFF + ", \"token-2\")"), billingCalls());
    }

    @Test
    @Config(shadows = PaidStore.class)
    public void onlyPurchasesSignedWithTheGivenKeyPassTheCheck() throws Exception {
        // Only the quantity changes, and the signature of the untouched text is kept, so the
        // tampered entry cannot verify.
        String tampered = PURCHASE.replace("\"quantity\":2", "\"quantity\":20");
        PaidStore.purchases = Arrays.asList(new Purchase(PURCHASE, sign(PURCHASE)), new Purchase(tampered, sign(PURCHASE)));

        NsGooglePlay noKey = launched();
        noKey.Start("");
        // With no key from Start and none in meta-data, no purchase passes, not even the untouched
        // one.
        assertEquals(Arrays.asList(false, false), signaturesOk(noKey));

        NsGooglePlay given = new NsGooglePlay();
        given.Start(publicKey);
        // With the matching key, the untouched purchase passes and the tampered one still fails.
        assertEquals(Arrays.asList(true, false), signaturesOk(given));

        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("com.garbevel.fingerprint", publicKey);
        // Puts the key in the application's meta-data; the next Start, given an empty key, then
        // checks purchases against it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        NsGooglePlay fromMetaData = new NsGooglePlay();
        fromMetaData.Start("");
        assertEquals(Arrays.asList(true, false), signaturesOk(fromMetaData));
    }

    @Test
    @Config(shadows = PaidStore.class)
    public void aPurchaseLaunchesTheFlowForAKnownProductWhileInUse() throws Exception {
        NsGooglePlay gp = launched();
        gp.Start(publicKey);
        billingCalls();
        // An unknown id gets the empty product list, so the callback reports -1001 with the id and
        // no flow starts.
        gp.RequestPurchase("unknown", true, "", "");
        assertEquals(Arrays.asList("NsGooglePlay.onPurchasesUpdated(-1001, \"sku with id unknown was not found during purchase request\", null)"),
                billingCalls());

        gp.RequestPurchase("potion", true, "ведьма", "");
        // A known product launched exactly one flow; a non-empty account argument did not prevent
        // it.
        assertEquals(1, PaidStore.flows);
        // The store ends the flow with the paid purchase.
        gp.onPurchasesUpdated(PaidStore.OK, new ArrayList<>(Arrays.asList(new Purchase(PURCHASE, sign(PURCHASE)))));
        // A purchase signed with the private key passes against the key given to Start.
        assertTrue(((NsPurchase[]) handed)[0].getSignatureOk());
        billingCalls();

        // Once stopped, a pending product query launches no flow.
        gp.Stop();
        gp.RequestPurchase("potion", true, "", "");
        // The count is still 1, and no callback was recorded, so the request after Stop did
        // nothing.
        assertEquals(1, PaidStore.flows);
        assertEquals(Arrays.asList(), billingCalls());
    }
}
