/*
 * Checks two rules of the payment screen by calling them directly. Split plans turned into a split
 * view state are grouped into containers. The selected plan follows the default constructor or,
 * without one, the first plan. SBP tokens sorted with SbpTokenComparator put the token already
 * listed in the payment state first and keep the rest in input order.
 */
package com.yandex.pay.base.presentation.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanAnnotation
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.split.SplitPlanPayment
import com.yandex.pay.base.core.models.split.SplitPlanPaymentStatus
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.base.presentation.features.payment.split.toSplitViewState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserSbpTokenInfo
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.presentation.features.paymentflow.payment.SbpTokenComparator
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Plain JUnit: no runner annotation, and the code under test is called directly.
 */
class SplitAndSbpRulesTest {

    /**
     * Every plan shares the same loan, fee and single expected payment; only its id, first-pay
     * flag and upgrade flag differ.
     */
    private fun plan(id: String, firstPay: Boolean, upgrade: Boolean = false) = SplitPlan(
        annotation = SplitPlanAnnotation(loan = "1000", fee = "0"),
        constructorSplit = SplitPlanConstructor(id),
        payments = listOf(SplitPlanPayment(SplitPlanPaymentStatus.EXPECTED, "250", Date(0))),
        isFirstPayRequired = firstPay,
        isUpgradeRequired = upgrade,
    )

    @Test
    fun plansAreGroupedByFirstPaymentAndTheDefaultOrFirstPlanIsChosen() {
        // a and c require a first payment, b and d do not, and d also requires an upgrade.
        val plans = listOf(plan("a", true), plan("b", false), plan("c", true), plan("d", false, upgrade = true))
        val state = SplitPlans(plans, SplitPlanConstructor("d")).toSplitViewState(CurrencyCode.RUB, isEnabled = true)
        assertEquals("RUB", state.splitCurrency.currencyCode)
        // With both kinds present, the expected containers are a holding c and b holding d,
        // compared as root id to nested ids.
        assertEquals(
            listOf("a" to listOf("c"), "b" to listOf("d")),
            state.plansState.planContainers.map { c -> c.rootSplitPlan.constructorId.value to c.nestedPlans.map { it.constructorId.value } },
        )
        // d is the default constructor, so it is selected even though it comes last.
        assertEquals(ConstructorId("d"), state.plansState.selectedPlan?.constructorId)
        assertTrue(state.plansState.selectedPlan!!.isUpgradeRequired)
        // The flag follows the selected plan d, which needs no first payment.
        assertFalse(state.isFirstPayRequiredForSelectedPlan)

        // Without a default the first plan is chosen; one kind of plan gives a container each.
        val noDefault = SplitPlans(listOf(plan("x", true), plan("y", true))).toSplitViewState(CurrencyCode.RUB)
        // x is chosen as the first plan, since there is no default.
        assertEquals(ConstructorId("x"), noDefault.plansState.selectedConstructor)
        assertTrue(noDefault.isFirstPayRequiredForSelectedPlan)
        // Two same-kind plans give two containers rather than one container nesting y.
        assertEquals(2, noDefault.plansState.planContainers.size)
        // An empty plan list gives no selected plan rather than an error.
        assertNull(SplitPlans(emptyList()).toSplitViewState(CurrencyCode.RUB).plansState.selectedPlan)
    }

    @Test
    fun theSbpTokenShownFirstStaysFirstAndTheOthersKeepTheirOrder() {
        // Every field of the token is built from its id, so tokens differ only by id.
        fun token(id: String) = UserSbpToken(
            UserSbpToken.Id(id), id, UserSbpToken.MemberId(id), UserSbpToken.BankName(id, id), id, null,
        )
        // A default payment state whose SBP token list holds only c.
        val shown = PaymentUiState().let {
            it.copy(
                contentState = it.contentState.copy(
                    sbpTokensState = it.contentState.sbpTokensState.copy(
                        sbpTokens = listOf(UserSbpTokenInfo(UserSbpTokenInfo.Id("c"), null, "c", UserSbpTokenInfo.Amount("0"))),
                    ),
                ),
            )
        }
        val tokens = listOf(token("a"), token("b"), token("c"), token("d"))
        // c moves to the front, while a, b and d keep their input order.
        assertEquals(listOf("c", "a", "b", "d"), tokens.sortedWith(SbpTokenComparator(StateContext(shown))).map { it.id.value })
        // With the default state no token is listed, and the input order is kept.
        assertEquals(listOf("a", "b", "c", "d"), tokens.sortedWith(SbpTokenComparator(StateContext(PaymentUiState()))).map { it.id.value })
    }
}
