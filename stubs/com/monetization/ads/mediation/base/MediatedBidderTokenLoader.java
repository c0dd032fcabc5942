// Stand-in for the ads SDK's newer mediation host API (com.monetization.ads.mediation, not served): an adapter
// that gives a bidder token.
package com.monetization.ads.mediation.base;

import android.content.Context;

import java.util.Map;

public interface MediatedBidderTokenLoader {
    void loadBidderToken(Context context, Map<String, String> extras, MediatedBidderTokenLoadListener listener);
}
