package com.garbevel.nsengine;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of the engine's activity plug-ins. The engine creates each one with the no-arg constructor, which
 * registers it with the Loader; from then on it hears the activity's lifecycle and results.
 */
public abstract class ActivitySlave {
    protected ActivitySlave() {
        ((LoaderImpl) Loader.get()).addActivityListener(this);
    }

    public Activity getActivity() {
        return Loader.get().getActivity();
    }

    protected void onRestart() {}

    protected void onStart() {}

    protected void onResume() {}

    protected void onPause() {}

    protected void onStop() {}

    protected void onDestroy() {}

    protected void onNewIntent(Intent intent) {}

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {}

    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
