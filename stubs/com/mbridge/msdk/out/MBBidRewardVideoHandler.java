// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served): a rewarded video won in bidding (see
// StandInRewardVideo for its answers).
package com.mbridge.msdk.out;

import android.app.Activity;

public class MBBidRewardVideoHandler extends StandInRewardVideo {
    public MBBidRewardVideoHandler(Activity activity, String placementId, String unitId) {
        super(unitId);
    }

    public void loadFromBid(String bidId) {
        load(fills(bidId));
    }

    public boolean isBidReady() {
        return ready();
    }

    public void showFromBid() {
        show();
    }
}
