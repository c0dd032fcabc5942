package com.fingerprintjs.android.fingerprint;

import android.content.Context;

/** Stand-in for fingerprintjs-android's factory (see Fingerprinter). */
public class FingerprinterFactory {
    public static Fingerprinter create(Context context) {
        return new Fingerprinter(context);
    }
}
