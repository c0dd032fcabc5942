/*
 * Runs a Yandex Pay in-app cart payment for the native engine and reports the outcome back through
 * native callbacks. nsYandexBilling_Start stores the merchant settings, and
 * nsYandexBilling_Purchase packs them with the product id into an Intent that starts the nested
 * activity with request code 1. That activity builds the cart, config and session from the Intent
 * extras and then launches the payment. Its launcher callback maps the result to code 0, 1 or 2
 * and finishes. onActivityResult then turns that code into nsYandexBilling_OnPurchaseSucceeded or
 * nsYandexBilling_OnPurchaseFailed.
 */
package com.garbevel.nsYandexBilling

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.activity.ComponentActivity

import com.garbevel.nsengine.ActivitySlave
import com.garbevel.nsengine.Loader
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.Metadata
import com.yandex.pay.PaymentCart
import com.yandex.pay.PaymentData
import com.yandex.pay.PaymentType
import com.yandex.pay.Product
import com.yandex.pay.Quantity
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayLauncher
import com.yandex.pay.YPayResult

import org.json.JSONObject

class nsYandexBilling : ActivitySlave() {

    /**
     * These merchant settings are set by nsYandexBilling_Start and copied into every purchase
     * Intent. They keep their initial values until Start is called.
     */
    var _merchantId = "stub"
    var _merchantName = "stub"
    var _merchantUrl = "stub"
    var _isDebug = false

    /**
     * This is a separate activity, not an inner class, so it cannot read the outer fields and
     * takes every setting from its launch Intent.
     */
    class nsYandexBillingActivity : ComponentActivity() {
        // Result codes: 0 = cancelled, 1 = failed, 2 = succeeded
        private val yandexPayLauncher = YPayLauncher(this) { result ->
            val res = Intent()
            // The code starts at 1 (failed), so any result type not matched below is reported as a
            // failure with no message.
            var retCode = 1
            if (result is YPayResult.Success) {
                retCode = 2
                res.putExtra("orderId", result.orderId.value.toString())
            } else if (result is YPayResult.Failure) {
                res.putExtra("message", result.errorMsg.toString())
            } else if (result is YPayResult.Cancelled) {
                retCode = 0
                res.putExtra("message", "Cancelled by user")
            }
            // The code set here arrives as resultCode in the outer onActivityResult, and finish
            // hands control back there.
            setResult(retCode, res)
            finish()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val intent = intent
            // Without packageName the activity neither launches a payment nor finishes.
            val packageName = intent.getStringExtra("packageName")
            if (packageName != null) {
                val purchaseId = intent.getStringExtra("purchaseId")
                val version = intent.getIntExtra("version",0)
                // This metadata is sent with the cart, for example
                // {"game":"<package>","version":0}, because Purchase always sends version 0.
                val metadata = JSONObject().apply {
                    put("game", packageName)
                    put("version", version)
                }

                // The cart holds a single product with quantity "1". A missing purchaseId becomes
                // the text "null" through toString instead of failing.
                val cartData = PaymentData.CartFlowData(
                    cart = PaymentCart(
                        items = listOf(
                            Product(
                                id = purchaseId.toString(),
                                quantity = Quantity("1"),
                            ),
                        ),
                    ),
                    paymentType = PaymentType.InApp,
                    metadata = Metadata(metadata.toString()),
                )

                // Missing merchant extras also become the text "null" when they are wrapped below.
                val merchantId = intent.getStringExtra("merchantId")
                val merchantName = intent.getStringExtra("merchantName")
                val merchantUrl = intent.getStringExtra("merchantUrl")
                val isDebug = intent.getBooleanExtra("isDebug", false)

                val merchantData = MerchantData(
                    id = MerchantId(merchantId.toString()),
                    name = MerchantName(merchantName.toString()),
                    url = MerchantUrl(merchantUrl.toString())
                )

                val paymentConfig = YPayConfig(
                    merchantData = merchantData,
                    environment = if (isDebug) YPayApiEnvironment.SANDBOX else YPayApiEnvironment.PROD,
                )

                // The session is built on the Loader's activity as its context, not on this
                // activity.
                val session = YPay.getYandexPaymentSession(
                    context = Loader.get().activity,
                    ypayConfig = paymentConfig,
                )

                val params = YPayContractParams(
                    paymentSession = session,
                    paymentData = cartData
                )

                yandexPayLauncher.launch(params)
            }
        }
    }

    /**
     * Support is reported only from API level 24 upward.
     */
    fun nsYandexBilling_IsSupported(): Boolean {
        return (Build.VERSION.SDK_INT >= 24)
    }

    /**
     * This only stores the settings. Nothing is validated, and it always returns true.
     */
    fun nsYandexBilling_Start(merchantId: String, merchantName: String, merchantUrl: String, isDebug: Boolean): Boolean {
        _merchantId = merchantId
        _merchantName = merchantName
        _merchantUrl = merchantUrl
        _isDebug = isDebug
        return true
    }

    fun nsYandexBilling_Purchase(id: String) {
        // Request code 1 must match the check in onActivityResult, or the result is never
        // reported.
        val intent = Intent(activity, nsYandexBillingActivity::class.java)
        intent.putExtra("merchantId", _merchantId)
        intent.putExtra("merchantName", _merchantName)
        intent.putExtra("merchantUrl", _merchantUrl)
        intent.putExtra("isDebug", _isDebug)
        intent.putExtra("packageName", activity.packageName)
        intent.putExtra("version", 0)
        intent.putExtra("purchaseId", id)
        activity.startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Results with another request code or with no data Intent produce no native callback.
        // Result codes outside 0 to 2 are dropped as well.
        if (requestCode == 1 && data != null) {
            when (resultCode) {
                0 -> {
                    val message = data.getStringExtra("message")
                    nsYandexBilling_OnPurchaseFailed(0, message ?: "")
                }
                1 -> {
                    val message = data.getStringExtra("message")
                    nsYandexBilling_OnPurchaseFailed(1, message ?: "")
                }
                2 -> {
                    val orderId = data.getStringExtra("orderId")
                    nsYandexBilling_OnPurchaseSucceeded(orderId?: "")
                }
            }
        }
        // The result is forwarded to the base class whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun nsYandexBilling_Stop()
    {
    }

    /**
     * These are implemented in native code and receive empty strings in place of missing extras.
     */
    private external fun nsYandexBilling_OnPurchaseSucceeded(orderId: String)
    private external fun nsYandexBilling_OnPurchaseFailed(reason: Int, message:String)

    companion object {
        private const val TAG = "nsYandexBilling"
    }
}
