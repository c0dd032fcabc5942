/*
 * Snapshots a billing Purchase into fixed fields and keeps the caller's signature check result
 * beside them. Only the raw purchase JSON is encoded to bytes in the given charset, while the ids,
 * token and signature stay strings.
 */
package com.garbevel.nsGooglePlay

import com.android.billingclient.api.Purchase

import java.nio.charset.Charset

class NsPurchase(p: Purchase, signatureOk: Boolean, charset: Charset = com.garbevel.nsGooglePlay.localizedItemsEncoding) {
	val signatureOk: Boolean = signatureOk
	val orderID: String? = p.orderId
	val packageID: String = p.packageName
	val productIds: Array<String> = p.skus.toTypedArray()
	val quantity: Int = p.quantity
	val purchaseTime: Long = p.purchaseTime
	val purchaseState: Int = p.purchaseState
	val purchaseToken: String = p.purchaseToken
	val json: ByteArray = p.originalJson.toByteArray(charset)
	val signature: String = p.signature
	val isAcknowledged: Boolean = p.isAcknowledged
	val isAutoRenewing: Boolean = p.isAutoRenewing
	/**
	 * Both account fields are null when the purchase has no account identifiers.
	 */
	val obfuscatedAccountId: String? = p.accountIdentifiers?.obfuscatedAccountId
	val obfuscatedProfileId: String? = p.accountIdentifiers?.obfuscatedProfileId
}
