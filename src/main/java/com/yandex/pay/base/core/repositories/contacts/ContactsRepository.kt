/*
 * Two state-flow holders, one for the user's contacts and one for billing contacts, each starting
 * in its own Initial state.
 */
package com.yandex.pay.base.core.repositories.contacts

import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.core.mvi.repository.BaseStateFlowRepository

internal abstract class ContactsRepository : BaseStateFlowRepository<ContactsState>(ContactsState.Initial)

internal abstract class BillingContactsRepository : BaseStateFlowRepository<BillingContactsState>(BillingContactsState.Initial)
