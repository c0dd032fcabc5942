/*
 * Snapshots a PurchaseHistoryRecord into fixed fields, copying the product ids into an array and
 * encoding only the raw JSON as bytes in the given charset.
 */
package com.garbevel.nsGooglePlay

import com.android.billingclient.api.PurchaseHistoryRecord

import java.nio.charset.Charset

class NsPurchaseHistoryRecord(p: PurchaseHistoryRecord, charset: Charset = com.garbevel.nsGooglePlay.localizedItemsEncoding) {
	val productIds: Array<String> = p.skus.toTypedArray()
	val quantity: Int = p.quantity
	val purchaseTime: Long = p.purchaseTime
	val purchaseToken: String = p.purchaseToken
	val json: ByteArray = p.originalJson.toByteArray(charset)
	val signature: String = p.signature
}
