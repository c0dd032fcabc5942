package com.yandex.pay.base.network

import com.yandex.pay.StandInSession
import com.yandex.pay.backend.PaymentBackend
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase
import com.yandex.pay.base.network.usecases.user.BackendGetUserDetailsUseCase
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.contacts.ContactId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The user's backend use cases: the stand-in's answers as domain models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendUseCasesTest {

    private val backend = PaymentBackend().start()
    private val session = StandInSession(backend)

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ypay.backend.url")
    }

    @Test
    fun theUsersDetailsAndSavedContactsAreConverted() = runBlocking {
        val saved = session.pay.createContact(ContactDto(firstName = "Ann", email = "ann@example.com")).getOrThrow()

        val user = RequestUserDetailsUseCase(BackendGetUserDetailsUseCase(session.dispatchers, session.pay)).execute(Unit).getOrThrow()
        val contacts = GetContactsUseCase(BackendGetContactsUseCase(session.dispatchers, session.pay)).execute(Unit).getOrThrow()

        assertEquals(UserDetails(user.uid, "Stand-in user ${user.uid}", null, null), user)
        assertEquals(listOf(Contact(ContactId(saved.id!!), "Ann", null, "ann@example.com", null)), contacts)
    }
}
