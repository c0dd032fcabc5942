/*
 * Asks myTarget for a bidder token and reports it to the listener. A null or empty token is
 * reported as a failure, and so is any exception thrown while fetching it.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;
import android.text.TextUtils;

import com.my.target.common.MyTargetManager;

public class MyTargetTokenLoader {

    public static void loadBidderToken(Context context, MediatedBidderTokenLoadListener listener) {
        try {
            String token = MyTargetManager.getBidderToken(context);
            if (TextUtils.isEmpty(token)) {
                listener.onBidderTokenFailedToLoad("myTarget gave no bidder token");
            } else {
                listener.onBidderTokenLoaded(token);
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so the failure
            // callback never receives null.
            listener.onBidderTokenFailedToLoad(String.valueOf(e.getMessage()));
        }
    }
}
