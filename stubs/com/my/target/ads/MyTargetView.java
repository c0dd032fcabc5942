// Stand-in for the myTarget SDK (com.my.target, not served): a banner view (see StandInAd for its answers).
package com.my.target.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.my.target.common.CustomParams;
import com.my.target.common.StandInAd;

public class MyTargetView extends FrameLayout {
    public static final int SIZE_320x50 = 0;
    public static final int SIZE_300x250 = 1;
    public static final int SIZE_728x90 = 2;

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onClick(MyTargetView view);
    }

    private MyTargetViewListener listener;
    private StandInAd ad;

    public MyTargetView(Context context) {
        super(context);
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    /**
     * adSize and trackingEnvironmentEnabled are ignored in this stub, unlike myTarget, which lays
     * the banner out at the chosen size.
     */
    public void init(int slotId, int adSize, boolean trackingEnvironmentEnabled) {
        ad = new StandInAd(slotId) {
            @Override
            protected void onLoad() {
                if (listener != null) listener.onLoad(MyTargetView.this);
            }

            @Override
            protected void onNoAd(String reason) {
                if (listener != null) listener.onNoAd(reason, MyTargetView.this);
            }
        };
    }

    public CustomParams getCustomParams() {
        return ad.getCustomParams();
    }

    public void load() {
        ad.load();
    }

    public void loadFromBid(String bidResponse) {
        ad.loadFromBid(bidResponse);
    }

    public void destroy() {
        if (ad != null) ad.destroy();
    }
}
