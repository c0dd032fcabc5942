package com.garbevel.nsYandexMetrica

/**
 * A purchase that the engine reports through nsYandexMetrica.reportRevenue: the price in micros of the
 * ISO 4217 currency, and an optional store receipt.
 */
class RevenueInfo(
    val micros: Long,
    val currency: String,
    val productId: String?,
    val quantity: Int?,
    val payload: String?,
    val receipt: Receipt?
) {
    class Receipt(val data: String?, val signature: String?)
}
