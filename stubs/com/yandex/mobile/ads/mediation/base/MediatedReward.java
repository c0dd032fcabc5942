// Stand-in for the ads SDK (the mediation host, not served): the reward that a rewarded adapter reports.
package com.yandex.mobile.ads.mediation.base;

public class MediatedReward {
    private final int amount;
    private final String type;

    public MediatedReward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    @Override
    public String toString() {
        return "MediatedReward(" + amount + " " + type + ")";
    }
}
