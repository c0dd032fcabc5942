/*
 * Holds the game id and placement id read from the server extras. The constructor is
 * package-private, so only this package builds one.
 */
package com.yandex.mobile.ads.mediation.base;

/**
 * A Unity Ads game id and placement id.
 */
public class UnityAdsIds {

    private final String gameId;
    private final String placementId;

    UnityAdsIds(String gameId, String placementId) {
        this.gameId = gameId;
        this.placementId = placementId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
