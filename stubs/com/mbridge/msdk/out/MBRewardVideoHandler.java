// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served): a rewarded video loaded by the waterfall
// (see StandInRewardVideo for its answers).
package com.mbridge.msdk.out;

import android.app.Activity;

public class MBRewardVideoHandler extends StandInRewardVideo {
    public MBRewardVideoHandler(Activity activity, String placementId, String unitId) {
        super(unitId);
    }

    public void load() {
        load(fills(null));
    }

    public boolean isReady() {
        return ready();
    }

    public void show() {
        super.show();
    }
}
