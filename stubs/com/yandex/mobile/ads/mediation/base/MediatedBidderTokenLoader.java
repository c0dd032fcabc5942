// Stand-in for the ads SDK (the mediation host, not served): an adapter that gives a bidder token.
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import java.util.Map;

public interface MediatedBidderTokenLoader {
    void loadBidderToken(Context context, Map<String, String> extras, MediatedBidderTokenLoadListener listener);
}
