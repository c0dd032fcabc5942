// Stand-in for the ads SDK (the mediation host, not served): hears a bidder token or why there is none.
package com.yandex.mobile.ads.mediation.base;

public interface MediatedBidderTokenLoadListener {
    void onBidderTokenLoaded(String bidderToken);

    void onBidderTokenFailedToLoad(String failureReason);
}
