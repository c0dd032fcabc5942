package com.yandex.mobile.ads.mediation.base

/**
 * Reads a Mintegral request from the host's extras: the app, placement and ad unit ids and the bid id from
 * the server extras, the user's consent from the local extras.
 */
class MintegralMediationDataParser(
    private val localExtras: Map<String, Any>,
    private val serverExtras: Map<String, String>
) {

    class MintegralIdentifiers(
        val appId: String,
        val appKey: String,
        val placementId: String,
        val adUnitId: String
    )

    /** The ids, or null when one is missing. */
    fun parseMintegralIdentifiers(): MintegralIdentifiers? {
        val appId = serverExtras["mintegral_app_id"]
        val appKey = serverExtras["mintegral_app_key"]
        val placementId = serverExtras["mintegral_placement_id"]
        val adUnitId = serverExtras["mintegral_unit_id"]
        if (appId.isNullOrEmpty() || appKey.isNullOrEmpty() || placementId.isNullOrEmpty() || adUnitId.isNullOrEmpty()) {
            return null
        }
        return MintegralIdentifiers(appId, appKey, placementId, adUnitId)
    }

    fun parseUserConsent(): Boolean? = localExtras["user_consent"] as? Boolean

    fun parseBidId(): String? = serverExtras["bid_response"]
}
