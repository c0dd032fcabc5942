package cotw;

import com.garbevel.nsYandexMetrica.nsYandexMetrica;
import com.garbevel.nsengine.NSEngine;

import org.libsdl.app.SDLActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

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

    @Implements(nsYandexMetrica.class)
    public static class ShadowYandexMetrica {
        @Implementation
        protected void onGotDeviceId(String result, int error) {
            Engine.nativeCall("nsYandexMetrica.onGotDeviceId", result, error);
        }

        @Implementation
        protected void onGotDeepLink(String result, int error, String referrer) {
            Engine.nativeCall("nsYandexMetrica.onGotDeepLink", result, error, referrer);
        }

        @Implementation
        protected void onGotDeepLinkParams(Map<String, String> result, int error) {
            Engine.nativeCall("nsYandexMetrica.onGotDeepLinkParams", result, error);
        }
    }

    /** The AppsFlyer bridge is in the default package, which no import reaches. */
    @Implements(className = "AppsFlyer")
    public static class ShadowAppsFlyer {
        @Implementation
        protected void CallbackValidator() {
            Engine.nativeCall("AppsFlyer.CallbackValidator");
        }

        @Implementation
        protected void CallbackFailure(int callbackID, String error) {
            Engine.nativeCall("AppsFlyer.CallbackFailure", callbackID, error);
        }

        @Implementation
        protected void CallbackParams(int callbackID, Object[] keys, Object[] values) {
            Engine.nativeCall("AppsFlyer.CallbackParams", callbackID, keys, values);
        }
    }
}
