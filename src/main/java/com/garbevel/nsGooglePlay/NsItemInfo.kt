/*
 * Copies a billing SkuDetails into plain fields, turning the shop-facing text (price, title,
 * description, currency code) into bytes in the given charset, which defaults to
 * localizedItemsEncoding.
 */
package com.garbevel.nsGooglePlay

import com.android.billingclient.api.SkuDetails

import java.nio.charset.Charset

class NsItemInfo(s: SkuDetails, charset: Charset = com.garbevel.nsGooglePlay.localizedItemsEncoding) {
	var productID: String = s.sku
	var type: String = s.type
	var price: ByteArray = s.price.toByteArray(charset)
	var title: ByteArray = s.title.toByteArray(charset)
	var description: ByteArray = s.description.toByteArray(charset)
	var currencyCode: ByteArray = s.priceCurrencyCode.toByteArray(charset)
	var priceMicros: Long = s.priceAmountMicros
}
