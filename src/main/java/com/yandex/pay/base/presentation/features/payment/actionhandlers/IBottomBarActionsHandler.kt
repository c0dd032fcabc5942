package com.yandex.pay.base.presentation.features.payment.actionhandlers

/**
 * The bottom bar: the agreement's links and the Plus points' info.
 */
internal interface IBottomBarActionsHandler {

    fun openLicenseAgreement(url: String)

    fun openPlusPointsInfo()
}
