package com.garbevel.nsGooglePlay

import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.garbevel.nsengine.Loader
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

@Suppress("unused")
class NsGooglePlay : PurchasesUpdatedListener, BillingClientStateListener {
    companion object {
        private const val SIGN_ALGORITHMS = "SHA1WithRSA"
    }

    /**
     * Set only by the setup and disconnect callbacks.
     */
    private var available = false
    /**
     * Set by Start and cleared by Stop; pending SKU queries check it before launching a flow.
     */
    private var inUse = false
    private lateinit var billingClient: BillingClient
    private var publicKey: String = ""

    object NsGooglePlayError {
        const val SKU_NOT_FOUND = -1001
    }

    private inline val BillingResult.ok: Boolean
        get() = responseCode == BillingClient.BillingResponseCode.OK

    private inline val NsBillingResult.ok: Boolean
        get() = responseCode == BillingClient.BillingResponseCode.OK

    /**
     * Lets results made here, such as SKU_NOT_FOUND, go down the same path as library results.
     */
    private data class NsBillingResult(val responseCode: Int, val debugMessage: String)

    private fun getNsBillingResult(billingResult: BillingResult): NsBillingResult {
        return NsBillingResult(billingResult.responseCode, billingResult.debugMessage)
    }

    ////////////////////////////////////////////////
    //  public api
    ////////////////////////////////////////////////

    /**
     * Init and check support.
     * If fingerprint is empty, the public key is read from the application metadata.
     * @return always 0
     */
    fun Start(fingerprint: String): Int {
        // Failures are only logged and 0 is still returned; callers learn the real state from
        // onConnected and IsSupported.
        try {
            billingClient = BillingClient.newBuilder(Loader.get().activity).enablePendingPurchases()
                .setListener(this).build()

            // Connecting is asynchronous, so IsSupported stays false until onBillingSetupFinished
            // reports OK.
            if (!billingClient.isReady) billingClient.startConnection(this)
            inUse = true

            if (fingerprint.isEmpty()) {
                try {
                    val activity = Loader.get().activity
                    val packageName = activity.packageName
                    val pm = activity.packageManager
                    val ai =
                        pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    // A missing key leaves publicKey empty; a missing metadata bundle throws into
                    // the catch below and keeps the previous value.
                    publicKey = ai.metaData.getString("com.garbevel.fingerprint") ?: run {
                        Log.e(
                            TAG,
                            "Start failed to accuire public key fingerprint from metadata"
                        )
                        ""
                    }
                } catch (e: Exception) {
                    Log.e(
                        TAG,
                        "Start failed to accuire public key fingerprint from metadata with exception:$e"
                    )
                    e.printStackTrace()
                }
            } else publicKey = fingerprint
        } catch (th: Throwable) {
            Log.e(TAG, "Start failed with exception:$th")
        }
        return 0
    }

    /**
     * Attempts to close the connection and release all held resources for the billing client.
     * Call this method once you are done with this BillingClient reference.
     */
    fun Stop() {
        if (::billingClient.isInitialized && billingClient.isReady) billingClient.endConnection()
        available = false
        inUse = false
    }

    fun IsSupported(): Boolean {
        return available
    }

    fun Reconnect() {
        // Does nothing before Start has created the client.
        if (::billingClient.isInitialized) {
            val billingClientStateListener: BillingClientStateListener = this as BillingClientStateListener
            billingClient.startConnection(billingClientStateListener)
        }
    }

    ////////////////////////////////////////////////
    //  Purchase api
    ////////////////////////////////////////////////

    /**
     * Queries for purchases.
     *
     * @param inApp if True will query in-app item, if False query subscription items
     */
    fun QueryPurchases(inApp: Boolean) {
        val type = if (inApp) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS
        // Results go through the pending-purchase path so native code also receives the product
        // type.
        billingClient.queryPurchasesAsync(type) { billingResult: BillingResult, purchases: List<Purchase> ->
            hadlePendingPurchase(getNsBillingResult(billingResult), purchases, inApp) // callback is the same
        }
    }

    /**
     * Send a request to get the purchase history for the given product type.
     *
     * The result is passed to onGotPurchaseHistory.
     *
     * @param inApp if True will query in-app item, if False query subscription items
     */
    fun QueryPurchaseHistory(inApp: Boolean) {
        val type = if (inApp) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS
        billingClient.queryPurchaseHistoryAsync(type) { billingResult, purchaseHistoryRecordList ->
            val resultHistory = ArrayList<NsPurchaseHistoryRecord>(purchaseHistoryRecordList?.size ?: 0)
            purchaseHistoryRecordList?.forEach { purchaseHistoryRecord ->
                resultHistory.add(NsPurchaseHistoryRecord(purchaseHistoryRecord))
            }

            onGotPurchaseHistory(
                billingResult.responseCode,
                billingResult.debugMessage,
                purchaseHistoryRecordList?.let { resultHistory.toTypedArray() }, inApp
            )
        }
    }

    /**
     * Initiate the billing purchase flow for a given SKU.
     * The SKU details are queried first, then the billing flow is launched.
     *
     * @param productID String, SKU ID be purchased
     * @param inApp if True will purchase in-app item, if False will purchase subscription items
     * @param obfuscatedAccountId String, optional obfuscated account identifier for this purchase; ignored if empty
     * @param obfuscatedProfileId String, optional obfuscated profile identifier for this purchase; ignored if empty
     */
    fun RequestPurchase(
        productID: String,
        inApp: Boolean,
        obfuscatedAccountId: String,
        obfuscatedProfileId: String
    ) {
        val skuType = if (inApp) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS

        val skuList: MutableList<String> = mutableListOf(productID)
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()

        billingClient.querySkuDetailsAsync(params) { result, skuList ->
            if (!inUse) return@querySkuDetailsAsync
            if (!result.ok) {
                Log.e(
                    TAG,
                    "error in querySkuDetailsAsync before purchase flow :" + result.responseCode + " - " + result.debugMessage
                )
                handlePurchase(getNsBillingResult(result), null)
                return@querySkuDetailsAsync
            }

            // An OK response can still return no details for an unknown id; it is reported through
            // the purchase callback with status -1001.
            if (skuList.isNullOrEmpty()) {
                val specificError = NsBillingResult(
                    NsGooglePlayError.SKU_NOT_FOUND,
                    "sku with id $productID was not found during purchase request"
                )
                Log.e(TAG, "error in querySkuDetailsAsync before purchase flow : no result")
                handlePurchase(specificError, null)
                return@querySkuDetailsAsync
            }

            val builder = BillingFlowParams.newBuilder()
                .setSkuDetails(skuList[0])

            if (obfuscatedAccountId.isNotEmpty()) builder.setObfuscatedAccountId(obfuscatedAccountId)
            if (obfuscatedProfileId.isNotEmpty()) builder.setObfuscatedProfileId(obfuscatedProfileId)
            val flowParams = builder.build()

            val billingResult =
                billingClient.launchBillingFlow(Loader.get().activity, flowParams)
            // Only a failed launch is reported here; the outcome of a launched flow arrives later
            // through onPurchasesUpdated.
            if (!billingResult.ok) handlePurchase(getNsBillingResult(billingResult), null)
        }
    }

    /**
     * Get a list of sku information of a valid SKU type. Item could be in-app or subscription
     *
     * @param skus Array<String>, SKU requested info
     * @param isInApp boolean, uses True to request in-app item and False to request subscription item
     */
    fun RequestProductInformation(skus: Array<String>, isInApp: Boolean) {
        val skuType = if (isInApp) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS

        val querySkuDetailsParams =
            SkuDetailsParams.newBuilder().setSkusList(skus.toList()).setType(skuType).build()

        billingClient.querySkuDetailsAsync(querySkuDetailsParams) { result, skus ->
            val products = skus?.let { ArrayList<NsItemInfo>(skus.size) }
            skus?.forEach { details ->
                products!!.add(NsItemInfo(details))
            }

            onProductList(result.responseCode, result.debugMessage, products?.toTypedArray(), isInApp)
        }
    }

    /**
     * Consumes an owned item.
     * @param purchaseToken String, SKU already owned purchase token
     *
     * onConsumed will be fired regardless of the response, if it was successful it will contain success status
     */
    fun ConsumeItem(purchaseToken: String) {
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

        // The token passed to onConsumed comes from the library callback, not the argument.
        billingClient.consumeAsync(consumeParams) { billingResult: BillingResult, s: String ->
            onConsumed(billingResult.responseCode, billingResult.debugMessage, s)
        }
    }

    // this call is for Non-consumable products: acknowledges the purchase,
    // the result is passed to onAcknowledged
    fun AcknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        // The token passed to onAcknowledged is the one given to this call.
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult: BillingResult ->
            onAcknowledged(
                billingResult.responseCode,
                billingResult.debugMessage,
                purchaseToken
            )
        }
    }

    ////////////////////////////////////////////////
    //  Google Play API implementation
    ////////////////////////////////////////////////
    //after purchase attempt was made, result should be sent here
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        handlePurchase(getNsBillingResult(billingResult), purchases)
    }

    private fun handlePurchase(result: NsBillingResult, purchases: List<Purchase>?) {
        val resultCodeLocal = result.responseCode
        // An empty list is turned into null, so native code gets null both for "no list" and "no
        // purchases".
        val verifiedPurchases = purchases?.let {
            if (it.isNotEmpty()) {
                verifyPurchases(it)
            } else {
                null
            }
        }
        onPurchasesUpdated(resultCodeLocal, result.debugMessage, verifiedPurchases)
    }

    private fun hadlePendingPurchase(result: NsBillingResult, purchases: List<Purchase>?, inApp: Boolean) {
        val resultCodeLocal = result.responseCode
        val verifiedPurchases = purchases?.let {
            if (it.isNotEmpty()) {
                verifyPurchases(it)
            } else null
        }

        onPendingPurchasesUpdated(resultCodeLocal, result.debugMessage, verifiedPurchases, inApp)
    }

    private fun verifyPurchases(purchases: List<Purchase>): Array<NsPurchase> {
        val result = ArrayList<NsPurchase>(purchases.size)
        purchases.forEach { purchase ->
            val originalJson = purchase.originalJson
            val signature = purchase.signature
            val verified = checkSignature(originalJson, signature)

            // A failed check never drops a purchase; the flag travels with it and native code
            // decides what to do.
            result.add(NsPurchase(purchase, verified))
        }
        return result.toTypedArray()
    }

    //gets called on initialization setup request,
    //available will be set to true if everything is ok
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // onConnected below is called for both success and failure, with the library status.
        if (billingResult.ok) available =
            true else {
            available = false
            Log.e(
                TAG,
                "Billing failed to init: " + billingResult.responseCode + " - " + billingResult.debugMessage
            )
        }

        onConnected(billingResult.responseCode, billingResult.debugMessage)
    }

    //gets called when the connection to the billing service is lost
    override fun onBillingServiceDisconnected() {
        // Nothing reconnects automatically; the caller has to use Reconnect.
        available = false
        onDisconnected()
    }

    ////////////////////////////////////////////////
    //  native callbacks
    ////////////////////////////////////////////////
    external fun onConnected(status: Int, errorMsg: String): Boolean

    /**
     * None of the native callback return values are used here.
     */
    external fun onDisconnected(): Boolean

    external fun onProductList(
        status: Int,
        errorMsg: String,
        skus: Array<NsItemInfo>?,
        type: Boolean
    ): Boolean

    /**
     * Same name as the listener override above; this native overload with an array of NsPurchase
     * is the one handlePurchase calls.
     */
    external fun onPurchasesUpdated(
        status: Int,
        errorMsg: String,
        purchase: Array<NsPurchase>?
    ): Boolean

    external fun onPendingPurchasesUpdated(
        status: Int,
        errorMsg: String,
        purchase: Array<NsPurchase>?,
        inApp: Boolean
    ): Boolean

    external fun onAcknowledged(status: Int, errorMsg: String, purchaseToken: String): Boolean

    external fun onConsumed(status: Int, errorMsg: String, purchaseToken: String): Boolean

    external fun onGotPurchaseHistory(
        status: Int,
        errorMsg: String,
        purchase: Array<NsPurchaseHistoryRecord>?,
        inApp: Boolean
    ): Boolean

    // verifies the purchase data against its signature using the public key
    private fun checkSignature(content: String, sign: String): Boolean {
        Log.e(TAG, "temporarily disable signature verification")
        // With no key, every purchase is flagged unverified, but it is still passed on to native
        // code.
        if (TextUtils.isEmpty(publicKey)) {
            Log.e(TAG, "nsGooglePlay.checkSignature:publicKey is null")
            return false
        }

        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(sign)) {
            Log.e(TAG, "nsGooglePlay.checkSignature:wrong argument")
            return false
        }

        // Any Base64, key-format or algorithm failure is logged and reported as an unverified
        // purchase, never thrown to the billing callback.
        return try {
            val keyFactory = KeyFactory.getInstance("RSA")
            // The key string must be the Base64 form of an X.509-encoded RSA public key; the
            // fingerprint argument or metadata value is used exactly as given.
            val key: PublicKey =
                keyFactory.generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))

            val signature = Signature.getInstance(SIGN_ALGORITHMS)
            signature.initVerify(key)
            // The signature covers the exact UTF-8 bytes of originalJson as delivered, so the JSON
            // must not be reparsed or reformatted before this step.
            signature.update(content.toByteArray(StandardCharsets.UTF_8))

            signature.verify(Base64.decode(sign, Base64.DEFAULT))
        } catch (th: Throwable) {
            Log.e(TAG, "nsGooglePlay.checkSignature $th")
            false
        }
    }

}
