package cotw;

import com.garbevel.nsYandexBilling.nsYandexBilling;
import com.garbevel.nsengine.NSEngine;

import org.libsdl.app.SDLActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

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
