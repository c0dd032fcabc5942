/*
 * Starts the payment flow through the AndroidX activity-result API and hands the outcome to a
 * callback supplied by the caller. Each public constructor takes a Fragment or ComponentActivity
 * host and gives the private constructor a lazy YPayLauncherViewModel scoped to that host. launch
 * forwards its params to the launcher that is registered at construction.
 */
package com.yandex.pay

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * The entry point that should be used to open YandexPay activity.
 */
public class YPayLauncher private constructor(
    activityResultCaller: ActivityResultCaller,
    lazyViewModel: Lazy<YPayLauncherViewModel>,
    private val paymentProcessCallback: YPayLauncherCallback
) : YPayActionLauncher {

    private val internalContractLauncher: ActivityResultLauncher<YPayContractParams>
    init {
        // Registration runs in init, so create this object while the host is being created.
        // AndroidX rejects registration after the host has started.
        internalContractLauncher = activityResultCaller.registerForActivityResult(
            InternalYPayContract(lazyViewModel),
        ) {
            paymentProcessCallback.onResult(it)
        }
    }

    public constructor(
        activityResultCaller: Fragment,
        paymentProcessCallback: YPayLauncherCallback
    ) : this(
        activityResultCaller,
        activityResultCaller.viewModels<YPayLauncherViewModel>(),
        paymentProcessCallback
    )

    public constructor(
        activityResultCaller: ComponentActivity,
        paymentProcessCallback: YPayLauncherCallback
    ) : this(
        activityResultCaller,
        activityResultCaller.viewModels<YPayLauncherViewModel>(),
        paymentProcessCallback
    )

    public override fun launch(yPayContractParams: YPayContractParams) {
        this.internalContractLauncher.launch(yPayContractParams)
    }

    /**
     * Results passed here go to the same callback as results from the registered contract.
     */
    override fun onResult(yPayResult: YPayResult) {
        this.paymentProcessCallback.onResult(yPayResult)
    }
}
