/*
 * Adapts Mintegral rewarded video to the mediation rewarded-adapter interface. A load parses
 * identifiers, consent and an optional bid id from the extras, then starts Mintegral SDK
 * initialization with a listener. Only on init success does that listener create a handler: the
 * plain handler when there is no bid id, the bid handler otherwise. Readiness checks and showing
 * look at the plain handler first, then the bid handler. The init listener is kept so that
 * onInvalidate can detach it from the initializer.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.base.MintegralAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.MintegralAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.MintegralBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer
import com.yandex.mobile.ads.mediation.base.MintegralSdkInitializer.MintegralInitializerListener

class MintegralRewardedAdapter : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    /**
     * Both handlers stay null until SDK initialization succeeds; each successful init sets one of
     * them, chosen by whether a bid id was parsed.
     */
    private var handler: MBRewardVideoHandler? = null
    private var bidHandler: MBBidRewardVideoHandler? = null
    /**
     * Kept only so onInvalidate can remove it from MintegralSdkInitializer; cleared there.
     */
    private var initListenerInstance: MintegralInitializerListener? = null

    private val errorFactory = MintegralAdapterErrorFactory()
    private val adapterInfoProvider = MintegralAdapterInfoProvider()
    private val bidderTokenLoader = MintegralBidderTokenLoader()

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun isLoaded(): Boolean {
        // False while initialization is still pending, because both handlers are then null.
        return handler?.isReady() == true || bidHandler?.isBidReady() == true
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras are not passed on; only the context and listener reach the token loader.
        bidderTokenLoader.loadBidderToken(context, listener)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Mintegral handlers are constructed with an Activity, so a plain Context fails at once
        // with the activity-required error.
        if (context !is Activity) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorFactory.createActivityRequiredError())
            return
        }

        val mediationDataParser = MintegralMediationDataParser(localExtras, serverExtras)

        // A parsing error or an exception from the initializer becomes a failed-to-init error with
        // the throwable's message, or "Failed to load ad" when the message is null.
        try {
            val mintegralIdentifiers = mediationDataParser.parseMintegralIdentifiers()
            val userConsent = mediationDataParser.parseUserConsent()
            val bidId = mediationDataParser.parseBidId()

            // Null identifiers are reported as invalid parameters, and the SDK is not initialized.
            if (mintegralIdentifiers != null) {
                val listener = MintegralRewardedListener(
                    listener = mediatedRewardedAdapterListener,
                    errorFactory = errorFactory
                )
                
                val sdkInitializerListener = createInitListener(
                    activity = context,
                    placementId = mintegralIdentifiers.placementId,
                    adUnitId = mintegralIdentifiers.adUnitId,
                    adapterListener = mediatedRewardedAdapterListener,
                    listener = listener,
                    bidId = bidId
                )

                MintegralSdkInitializer.init(
                    context = context,
                    mintegralAppId = mintegralIdentifiers.appId,
                    mintegralAppKey = mintegralIdentifiers.appKey,
                    userConsent = userConsent,
                    mintegralInitializerListener = sdkInitializerListener
                )
                // Stored so that onInvalidate can detach this listener later.
                initListenerInstance = sdkInitializerListener
            } else {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(errorFactory.createInvalidParametersError())
            }
        } catch (throwable: Throwable) {
            val errorMessage = throwable.message ?: "Failed to load ad"
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                errorFactory.createFailedToInitError(errorMessage)
            )
        }
    }

    override fun onInvalidate() {
        // Detaches the stored init listener and forgets it, so a second invalidate does nothing.
        initListenerInstance?.let { 
            MintegralSdkInitializer.removeListener(it) 
        }
        initListenerInstance = null
    }

    override fun showRewardedAd(activity: Activity) {
        // The plain handler takes precedence; if neither handler is ready, the call does nothing.
        when {
            handler?.isReady() == true -> handler?.show()
            bidHandler?.isBidReady() == true -> bidHandler?.showFromBid()
        }
    }

    private fun createInitListener(
        activity: Activity,
        placementId: String,
        adUnitId: String,
        adapterListener: MediatedRewardedAdapterListener,
        listener: MintegralRewardedListener,
        bidId: String?
    ): MintegralInitializerListener {
        return object : MintegralInitializerListener {
            override fun onInitializeSuccess() {
                loadRewardedAd(
                    activity = activity,
                    placementId = placementId,
                    adUnitId = adUnitId,
                    listener = listener,
                    bidId = bidId
                )
            }

            /**
             * errorMsg is ignored; the generic failed-to-init error is reported instead.
             */
            override fun onInitializeFailure(errorMsg: String) {
                adapterListener.onRewardedAdFailedToLoad(errorFactory.createFailedToInitError())
            }
        }
    }

    private fun loadRewardedAd(
        activity: Activity,
        placementId: String,
        adUnitId: String,
        listener: MintegralRewardedListener,
        bidId: String?
    ) {
        // A null or empty bid id selects the waterfall path with load(); any other value is loaded
        // through loadFromBid.
        if (bidId.isNullOrEmpty()) {
            val rewardVideoHandler = MBRewardVideoHandler(activity, placementId, adUnitId)
            rewardVideoHandler.setRewardVideoListener(listener)
            rewardVideoHandler.playVideoMute(1)
            rewardVideoHandler.load()
            // Assigned after load() is started, so isLoaded can only see this handler once loading
            // has begun.
            handler = rewardVideoHandler
        } else {
            val bidRewardVideoHandler = MBBidRewardVideoHandler(activity, placementId, adUnitId)
            bidRewardVideoHandler.setRewardVideoListener(listener)
            bidRewardVideoHandler.playVideoMute(1)
            bidRewardVideoHandler.loadFromBid(bidId)
            bidHandler = bidRewardVideoHandler
        }
    }
}
