// Stand-in for the ads SDK's newer mediation host API (com.monetization.ads.mediation, not served): hears a
// bidder token or why there is none.
package com.monetization.ads.mediation.base;

public interface MediatedBidderTokenLoadListener {
    void onBidderTokenLoaded(String bidderToken);

    void onBidderTokenFailedToLoad(String failureReason);
}
