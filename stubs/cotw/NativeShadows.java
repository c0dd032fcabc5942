package cotw;

import com.garbevel.nsGooglePlay.NsGooglePlay;
import com.garbevel.nsGooglePlay.NsItemInfo;
import com.garbevel.nsGooglePlay.NsPurchase;
import com.garbevel.nsGooglePlay.NsPurchaseHistoryRecord;
import com.garbevel.nsYandexBilling.nsYandexBilling;
import com.garbevel.nsengine.NSEngine;
import com.garbevel.nslocalnotifications.LocalNotifBcastReceiver;
import com.garbevel.nslocalnotifications.nsLocalNotifications;

import org.libsdl.app.SDLActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * The native side of the game's classes under Robolectric (the engine stand-in's entry points): each
 * native method of a Java class that the engine implements, shadowed to reach {@link Engine}.
 * robolectric.properties registers them.
 */
public final class NativeShadows {
    private NativeShadows() {}

    @Implements(SDLActivity.class)
    public static class ShadowSDLActivity extends ShadowActivity {
        @Implementation
        protected static void loadLibrary(String name) {
            Engine.print("engine: lib" + name + ".so loaded");
        }

        @Implementation
        protected static int nativeRunMain(String library, String function, Object arguments) {
            return Engine.main(library, function);
        }

        @Implementation
        protected static void nativeSendQuit() {
            Engine.sendQuit();
        }
    }

    @Implements(NSEngine.class)
    public static class ShadowNSEngine {
        @Implementation
        protected static void initUiThread() {
            Engine.nativeCall("NSEngine.initUiThread");
        }

        @Implementation
        protected static void dispatchUiThreadCall(long pointer) {
            Engine.nativeCall("NSEngine.dispatchUiThreadCall", pointer);
            Engine.dispatchUiThreadCall(pointer);
        }

        @Implementation
        protected void nsDeviceNetworkOnline(int net) {
            Engine.nativeCall("NSEngine.nsDeviceNetworkOnline", net);
        }

        @Implementation
        protected void nsDeviceNetworkOffline(int net) {
            Engine.nativeCall("NSEngine.nsDeviceNetworkOffline", net);
        }
    }

    @Implements(nsLocalNotifications.class)
    public static class ShadowNsLocalNotifications {
        @Implementation
        protected void OnLaunchedWithNotificationCallback(String identifier, String notification, String title, String details) {
            Engine.nativeCall("nsLocalNotifications.OnLaunchedWithNotificationCallback", identifier, notification, title, details);
        }
    }

    @Implements(LocalNotifBcastReceiver.class)
    public static class ShadowLocalNotifBcastReceiver extends ShadowBroadcastReceiver {
        @Implementation
        protected void OnNotificationInForegroundCallback(String identifier, String notification, String title, String details) {
            Engine.nativeCall("LocalNotifBcastReceiver.OnNotificationInForegroundCallback", identifier, notification, title, details);
        }
    }

    @Implements(NsGooglePlay.class)
    public static class ShadowNsGooglePlay {
        @Implementation
        protected boolean onConnected(int status, String errorMsg) {
            Engine.nativeCall("NsGooglePlay.onConnected", status, errorMsg);
            return true;
        }

        @Implementation
        protected boolean onDisconnected() {
            Engine.nativeCall("NsGooglePlay.onDisconnected");
            return true;
        }

        @Implementation
        protected boolean onProductList(int status, String errorMsg, NsItemInfo[] skus, boolean type) {
            Engine.nativeCall("NsGooglePlay.onProductList", status, errorMsg, skus, type);
            return true;
        }

        @Implementation
        protected boolean onPurchasesUpdated(int status, String errorMsg, NsPurchase[] purchase) {
            Engine.nativeCall("NsGooglePlay.onPurchasesUpdated", status, errorMsg, purchase);
            return true;
        }

        @Implementation
        protected boolean onPendingPurchasesUpdated(int status, String errorMsg, NsPurchase[] purchase, boolean inApp) {
            Engine.nativeCall("NsGooglePlay.onPendingPurchasesUpdated", status, errorMsg, purchase, inApp);
            return true;
        }

        @Implementation
        protected boolean onAcknowledged(int status, String errorMsg, String purchaseToken) {
            Engine.nativeCall("NsGooglePlay.onAcknowledged", status, errorMsg, purchaseToken);
            return true;
        }

        @Implementation
        protected boolean onConsumed(int status, String errorMsg, String purchaseToken) {
            Engine.nativeCall("NsGooglePlay.onConsumed", status, errorMsg, purchaseToken);
            return true;
        }

        @Implementation
        protected boolean onGotPurchaseHistory(int status, String errorMsg, NsPurchaseHistoryRecord[] purchase, boolean inApp) {
            Engine.nativeCall("NsGooglePlay.onGotPurchaseHistory", status, errorMsg, purchase, inApp);
            return true;
        }
    }

    @Implements(nsYandexBilling.class)
    public static class ShadowNsYandexBilling {
        @Implementation
        protected void nsYandexBilling_OnPurchaseSucceeded(String orderId) {
            Engine.nativeCall("nsYandexBilling.nsYandexBilling_OnPurchaseSucceeded", orderId);
        }

        @Implementation
        protected void nsYandexBilling_OnPurchaseFailed(int reason, String message) {
            Engine.nativeCall("nsYandexBilling.nsYandexBilling_OnPurchaseFailed", reason, message);
        }
    }
}
