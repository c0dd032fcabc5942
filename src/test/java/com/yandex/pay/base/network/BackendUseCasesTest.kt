/*
 * Calls the user backend use cases against a local PaymentBackend through the StandInSession's pay
 * client and checks their domain results. Each test builds a domain use case over its Backend
 * implementation. It reads user details and saved contacts, then validates an order and checks it
 * out. Validation and checkout share one PaymentSheetOrderConverter.
 */
package com.yandex.pay.base.network

import com.yandex.pay.base.network.converters.UserContactConverter
import com.yandex.pay.StandInSession
import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.token.Amount
import com.yandex.pay.base.api.token.Order
import com.yandex.pay.base.api.token.OrderItem
import com.yandex.pay.base.api.token.OrderItemType
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.models.paytoken.TokenParams
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.tools.NetworkDrawableLoader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The user's backend use cases: the stand-in's answers as domain models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendUseCasesTest {

    /**
     * Each test instance starts its own backend, and tearDown stops it.
     */
    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)

    @After
    fun tearDown() {
        backend.stop()
        // Also clears the backend URL system property, so no later test reads a value left by this
        // one.
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun theUsersDetailsAndSavedContactsAreConverted() = runBlocking {
        // The contact is created first, so the list holds exactly this one entry, identified by
        // the id the server assigned.
        val saved = session.pay.createContact(ContactDto(firstName = "Ann", email = "ann@example.com")).getOrThrow()

        // The avatar would load through NetworkDrawableLoader; this user is expected to have none.
        val user = RequestUserDetailsUseCase(BackendGetUserDetailsUseCase(session.dispatchers, session.pay, NetworkDrawableLoader(RuntimeEnvironment.getApplication(), session.dispatchers))).execute(Unit).getOrThrow()
        val contacts = GetContactsUseCase(BackendGetContactsUseCase(session.dispatchers, UserContactConverter(), session.pay)).execute(Unit).getOrThrow()

        // The expected name is built from the returned uid, so the test does not fix the uid
        // itself.
        assertEquals(UserDetails(user.uid, "Stand-in user ${user.uid}", null, null), user)
        assertEquals(listOf(Contact(ContactId(saved.id!!), "Ann", null, "ann@example.com", null)), contacts)
    }

    private val merchant = MerchantData(MerchantId("m-1"), MerchantName("Shop"), null)

    @Test
    fun aPaymentTokenIsGivenForAnOrderWhoseItemsMakeItsTotalPaidWithTheUsersCard() = runBlocking {
        val converter = PaymentSheetOrderConverter()
        val validate = ValidatePaymentSheetUseCase(BackendValidateUseCase(session.dispatchers, converter, session.pay))
        val checkout = CheckoutUseCase(BackendCheckoutUseCase(session.dispatchers, converter, session.pay))
        // A discount goes as a negative amount: the items make the total only so.
        val items = listOf(OrderItem("Cake", Amount("100.00")), OrderItem("Coupon", Amount("10.00"), OrderItemType.Discount))
        // The total is 100.00 minus the 10.00 discount, which gives 90.00.
        val order = TokenData(CurrencyCode.RUB, Order(Order.Id("o-1"), Amount("90.00"), items))

        // getOrThrow turns a validation failure into a test failure.
        validate.execute(TokenParams(merchant, order)).getOrThrow()

        // Binds a card and fetches it as the domain card that checkout takes.
        val card = session.userCard(session.bindCard())
        // A successful checkout returns a non-empty payment token.
        assertTrue(checkout.execute(TokenDetails(order, card, null, merchant)).getOrThrow().isNotEmpty())
        // Without a card, checkout returns a failed Result rather than throwing.
        assertTrue(checkout.execute(TokenDetails(order, null, null, merchant)).isFailure)
    }
}
