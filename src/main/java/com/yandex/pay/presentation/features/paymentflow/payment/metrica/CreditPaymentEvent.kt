/*
 * Defines the analytics events for the credit payment flow, each an Event with a fixed name, an
 * identical description and optional string parameters. Most are parameterless singletons; two
 * classes each carry one value per instance.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.metrica

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event

/**
 * The defaults give subclasses that pass nothing an empty parameter map and no complex parameter.
 * Being sealed, subclasses stay in this package and module, so a when over CreditPaymentEvent can
 * be exhaustive.
 */
internal sealed class CreditPaymentEvent(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : Event {

    /**
     * The flag is stored as text because additionalParams holds only strings, e.g. true becomes
     * "true" under is_bank_sdk_feature_null.
     */
    class NullUserUpgradeStatus(
        isBankSdkFeatureNull: Boolean,
    ) : CreditPaymentEvent(
        name = "null_user_upgrade_status",
        description = "null_user_upgrade_status",
        additionalParams = mapOf("is_bank_sdk_feature_null" to isBankSdkFeatureNull.toString())
    )

    /**
     * functionName goes in unchanged under function_name.
     */
    class NullBankSdkFeature(
        functionName: String,
    ) : CreditPaymentEvent(
        name = "null_bank_sdk_feature",
        description = "null_bank_sdk_feature",
        additionalParams = mapOf("function_name" to functionName)
    )

    object NullSplitPlan : CreditPaymentEvent(
        name = "null_split_plan",
        description = "null_split_plan"
    )

    object NullSplitPlanMonths : CreditPaymentEvent(
        name = "null_split_plan_months",
        description = "null_split_plan_months"
    )

    object NullCreditPaymentData : CreditPaymentEvent(
        name = "null_credit_payment_data",
        description = "null_credit_payment_data"
    )

    /**
     * Sends no parameters, so the event does not record which payment methods differed.
     */
    object DifferentPaymentMethods : CreditPaymentEvent(
        name = "different_payment_methods",
        description = "different_payment_methods"
    )

    object NullSplitInfo : CreditPaymentEvent(
        name = "null_split_info",
        description = "null_split_info"
    )

    object NullOrderSum : CreditPaymentEvent(
        name = "null_order_sum",
        description = "null_order_sum"
    )

    object SbpWithCredlimPayment : CreditPaymentEvent(
        name = "sbp_with_credlim_payment",
        description = "sbp_with_credlim_payment"
    )
}
