package com.yandex.pay.base.presentation.features.payment.actionhandlers

/**
 * The bottom bar of a payment screen: the licence agreement's link and the Plus points.
 */
public interface IBottomBarActionsHandler {

    public fun openLicenseAgreement(url: String)

    public fun openPlusPointsInfo()
}
