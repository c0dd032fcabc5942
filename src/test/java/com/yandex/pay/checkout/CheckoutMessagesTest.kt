/*
 * Checks how a connection message from the checkout page is decoded. Each JSON string goes through
 * the Kotlin serializer as a ConnectionMessageDto of CheckoutEventDto, and only its payload is
 * compared. The payload's type field picks the event. Any message that cannot be decoded must
 * throw instead of returning a value.
 */
package com.yandex.pay.checkout

import com.yandex.pay.checkout.models.CheckoutEventDto
import com.yandex.pay.checkout.models.ConnectionMessageDto
import com.yandex.pay.core.network.serializer.decodeFromJson
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CheckoutMessagesTest {

    private val serializer = KotlinSerializer()

    /**
     * Unwraps the envelope, so source and any other outer fields are never compared.
     */
    private fun parse(message: String) = serializer.decodeFromJson<ConnectionMessageDto<CheckoutEventDto>>(message).payload

    @Test
    fun thePagesEventsAreReadByTheirType() {
        // The unknown extra field must not break decoding: the success still comes out as order-1
        // with metadata m.
        assertEquals(
            CheckoutEventDto.Success("order-1", "m"),
            parse("""{"source":"checkout","payload":{"type":"success","orderId":"order-1","metadata":"m","extra":1}}"""),
        )
        // Source may be absent from the envelope, and the absent second field of the error comes
        // back as null.
        assertEquals(CheckoutEventDto.Error("DECLINED", null), parse("""{"payload":{"type":"error","reason":"DECLINED"}}"""))
        assertEquals(
            CheckoutEventDto.Abort(CheckoutEventDto.Abort.Reason.MANUAL_CLOSE),
            parse("""{"payload":{"type":"abort","reason":"MANUAL_CLOSE"}}"""),
        )
        assertEquals(CheckoutEventDto.OpenExternalLink("https://example.org/terms"), parse("""{"payload":{"type":"openExternalLink","url":"https://example.org/terms"}}"""))
        // assertSame, not assertEquals: events without fields must decode to the single object
        // instance.
        assertSame(CheckoutEventDto.UserChangeClicked, parse("""{"payload":{"type":"userChangeClicked"}}"""))
        assertSame(CheckoutEventDto.Ready, parse("""{"payload":{"type":"ready"}}"""))
    }

    @Test
    fun unknownOrMalformedEventsFailToParse() {
        // Each case must throw: an unknown type, a success without its orderId, an abort reason
        // outside the enum, and text that is not JSON.
        listOf(
            """{"payload":{"type":"somethingElse"}}""",
            """{"payload":{"type":"success"}}""",
            """{"payload":{"type":"abort","reason":"TIMEOUT"}}""",
            "not json",
        ).forEach { message ->
            try {
                parse(message)
                // Reached only if parse returned. AssertionError is caught by neither handler
                // below, so it fails the test.
                throw AssertionError("parsed $message")
            } catch (e: SerializationException) {
                // the view model logs it and drops the message
            } catch (e: IllegalArgumentException) {
                // kotlinx reports malformed JSON so
            }
        }
    }
}
