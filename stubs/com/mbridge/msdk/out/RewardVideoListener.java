// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served): hears a rewarded video's events.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String unitId, String errorMessage);

    void onAdShow(String unitId);

    void onAdClose(String unitId, boolean rewarded);

    void onShowFail(String unitId, String errorMessage);

    void onVideoAdClicked(String unitId);
}
