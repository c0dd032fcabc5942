package com.fingerprintjs.android.fingerprint;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for fingerprintjs-android's Fingerprinter (published outside the served registries): the
 * members that the game calls. The fingerprint is a SHA-256 of the device's hardware and OS signals; the
 * device id is the ANDROID_ID. Both reach the listener from a background thread.
 */
public class Fingerprinter {
    public enum Version { V_5 }

    private final Context context;

    Fingerprinter(Context context) {
        this.context = context;
    }

    public void getFingerprint(Version version, Function1<String, Unit> listener) {
        new Thread(() -> listener.invoke(sha256(String.join("|", Build.MANUFACTURER, Build.MODEL, Build.BRAND,
                Build.BOARD, Build.HARDWARE, Build.FINGERPRINT, String.valueOf(Build.VERSION.SDK_INT),
                Locale.getDefault().toString(), String.valueOf(context.getResources().getDisplayMetrics().densityDpi))))).start();
    }

    public void getDeviceId(Version version, Function1<DeviceIdResult, Unit> listener) {
        new Thread(() -> listener.invoke(new DeviceIdResult(
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)))).start();
    }

    private static String sha256(String signals) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signals.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class DeviceIdResult {
        private final String deviceId;

        DeviceIdResult(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
