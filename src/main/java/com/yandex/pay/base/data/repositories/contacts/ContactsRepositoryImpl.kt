/*
 * Declares two session-scoped, injectable contacts repositories that add no members and inherit
 * all behaviour.
 */
package com.yandex.pay.base.data.repositories.contacts

import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class ContactsRepositoryImpl @Inject constructor() : ContactsRepository()

/**
 * A separate type from ContactsRepositoryImpl, so billing contacts live in their own instance.
 */
@SessionScope
internal class BillingContactsRepositoryImpl @Inject constructor() : BillingContactsRepository()
