/*
 * Contact requests around one path: list and create use the collection, while get, update and
 * delete append the contact id. Only create (POST) and update (PUT) send a body, which is the
 * ContactDto encoded with default Json.
 */
package com.yandex.pay.core.network.request.contacts

import com.yandex.pay.core.network.common.RestMethod
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.network.request.RequestEncoding
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal class GetContactsRequest : Request() {
    override val requestName = "get_contacts"
    override val method = RestMethod.GET
    override val requestPath = "api/mobile/v1/contacts"
    override val requestEncoding = RequestEncoding.Query
}

/**
 * The id string is placed in the path unchanged.
 */
internal class GetContactRequest(contactId: String) : Request() {
    override val requestName = "get_contact"
    override val method = RestMethod.GET
    override val requestPath = "api/mobile/v1/contacts/$contactId"
    override val requestEncoding = RequestEncoding.Query
}

internal class CreateContactRequest(private val contact: ContactDto) : Request() {
    override val requestName = "create_contact"
    override val method = RestMethod.POST
    override val requestPath = "api/mobile/v1/contacts"
    override val requestEncoding = RequestEncoding.Body
    /**
     * With encodeDefaults off, every field left null is dropped, so ContactDto(firstName = "A")
     * posts {"first_name":"A"}.
     */
    override fun params() = Json.encodeToJsonElement(contact).jsonObject
}

/**
 * The id travels in the path; a non-null id inside the dto would be sent in the body as well.
 */
internal class UpdateContactRequest(contactId: String, private val contact: ContactDto) : Request() {
    override val requestName = "update_contact"
    override val method = RestMethod.PUT
    override val requestPath = "api/mobile/v1/contacts/$contactId"
    override val requestEncoding = RequestEncoding.Body
    override fun params() = Json.encodeToJsonElement(contact).jsonObject
}

/**
 * Keeps empty params, so the id in the path is the call's only argument.
 */
internal class DeleteContactRequest(contactId: String) : Request() {
    override val requestName = "delete_contact"
    override val method = RestMethod.DELETE
    override val requestPath = "api/mobile/v1/contacts/$contactId"
    override val requestEncoding = RequestEncoding.Query
}
