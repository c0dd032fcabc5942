/*
 * Declares what the bank SDK feature offers to the rest of the app. It has flows for SDK state,
 * SDK events and split upgrade status, and suspend calls that initialise the SDK, load and list
 * credit payment methods, and set the default method and credit parameters. Other calls start UI
 * flows (user upgrade, Plus card top-up, opening the Plus card) inside an activity and container
 * that the caller supplies.
 */
package com.yandex.pay.feature.bank.sdk.api

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleEventObserver
import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.feature.bank.sdk.api.models.BankSdkEvent
import com.yandex.pay.feature.bank.sdk.api.models.BankSdkTopUpSum
import com.yandex.pay.feature.bank.sdk.api.models.payment.CreditPaymentData
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.CreditPaymentMethod
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault.InitialPaymentMethodSettingState
import com.yandex.pay.feature.bank.sdk.api.models.paymentmethod.setdefault.PaymentMethodSettingState
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitInfo
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus
import com.yandex.pay.feature.bank.sdk.api.models.states.BankSdkFeatureState
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

internal interface BankSdkFeature : Feature {

    val bankSdkStateFlow: Flow<BankSdkFeatureState>
    val bankSdkEventFlow: Flow<BankSdkEvent>
    /**
     * Elements are nullable, so collectors must handle a null status as well as real values.
     */
    val splitUpgradeStatusFlow: Flow<SplitUpgradeStatus?>
    /**
     * A synchronous snapshot that may be null, while getSplitInfo is the suspend call that fetches
     * split info for a given loan amount.
     */
    val cachedSplitInfo: SplitInfo?

    /**
     * Проверить доступность BankSdk
     */
    val isAvailable: Boolean

    /**
     * Создание BankSdkComponent
     */
    fun createBankSdkComponent(): LifecycleEventObserver?

    fun pollDefaultCreditPaymentMethodSetting(
        creditPaymentMethod: CreditPaymentMethod,
        paymentId: String
    ): Flow<PaymentMethodSettingState>

    /**
     * Инициализация SDK
     */
    suspend fun init()

    /**
     * Загрузка доступных кредитных реквизитов
     *
     * @return [Result] успешный или нет
     */
    suspend fun updatePaymentMethods(): Result<List<String>>

    /**
     * Returns full payment method objects, while the result of updatePaymentMethods holds only a
     * list of strings.
     */
    suspend fun getAvailableCreditPaymentMethods(): List<CreditPaymentMethod>

    /**
     * Получить срок кредита в месяцах
     * @return в случае, если не получилось получить, то NULL
     */
    fun getCreditPlanInMonths(paymentId: String): Int?

    suspend fun startUserUpgrade(
        fragmentActivity: FragmentActivity,
        container: ViewGroup
    )

    /**
     * Like startUserUpgrade and openPlusCard, it needs a FragmentActivity and a ViewGroup
     * container to host its UI.
     */
    suspend fun startPlusCardTopUp(
        fragmentActivity: FragmentActivity,
        container: ViewGroup,
        bankSdkTopUpSum: BankSdkTopUpSum
    )

    suspend fun openPlusCard(
        fragmentActivity: FragmentActivity,
        container: ViewGroup
    )

    /**
     * Установить г-о "Способ оплаты по умолчанию"
     */
    suspend fun setDefaultCreditPaymentMethod(creditPaymentMethod: CreditPaymentMethod): InitialPaymentMethodSettingState

    /**
     * Credit length is a plain month count, the same unit that getCreditPlanInMonths returns.
     */
    suspend fun setCreditPaymentParams(
        creditLengthInMonth: Int,
        creditPaymentData: CreditPaymentData
    )

    /**
     * The loan is a BigDecimal, so money amounts stay exact decimals with no floating-point
     * rounding.
     */
    suspend fun getSplitInfo(loan: BigDecimal): SplitInfo
}
