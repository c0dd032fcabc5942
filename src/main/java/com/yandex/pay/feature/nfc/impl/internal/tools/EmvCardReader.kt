package com.yandex.pay.feature.nfc.impl.internal.tools

import com.yandex.pay.feature.nfc.api.models.NfcResult

/**
 * Reads a payment card's number and expiry date with the EMV contactless commands: select the
 * payment environment (PPSE), select the first application that it lists, get the processing
 * options, then read the records that they point to until the track 2 data or the number and
 * expiry date turn up. [transceive] sends one command and returns the card's answer.
 */
internal class EmvCardReader(private val transceive: (ByteArray) -> ByteArray) {

    fun read(): NfcResult? {
        val ppse = command(SELECT + byteArrayOf(PPSE.size.toByte()) + PPSE + 0) ?: return null
        val aid = find(ppse, 0x4F) ?: return null
        val fci = command(SELECT + byteArrayOf(aid.size.toByte()) + aid + 0) ?: return null
        val pdolData = find(fci, 0x9F38)?.let(::pdolLength)?.let { ByteArray(it) } ?: ByteArray(0)
        val gpo = command(
            byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0, 0, (pdolData.size + 2).toByte(), 0x83.toByte(), pdolData.size.toByte()) +
                pdolData + 0
        ) ?: return null
        cardOf(gpo)?.let { return it }
        val afl = find(gpo, 0x94) ?: find(gpo, 0x80)?.drop(2)?.toByteArray() ?: return null
        val records = ArrayList<ByteArray>()
        for (entry in afl.toList().chunked(4)) {
            if (entry.size < 4) break
            val sfi = (entry[0].toInt() and 0xFF) shr 3
            for (record in (entry[1].toInt() and 0xFF)..(entry[2].toInt() and 0xFF)) {
                val answer = command(byteArrayOf(0, 0xB2.toByte(), record.toByte(), ((sfi shl 3) or 4).toByte(), 0))
                    ?: continue
                records += answer
                cardOf(*records.toTypedArray())?.let { return it }
            }
        }
        return null
    }

    /** The card's answer without its status word, or null unless the status is 90 00. */
    private fun command(apdu: ByteArray): ByteArray? {
        val answer = transceive(apdu)
        if (answer.size < 2 || answer[answer.size - 2] != 0x90.toByte() || answer[answer.size - 1] != 0.toByte()) return null
        return answer.copyOf(answer.size - 2)
    }

    private fun cardOf(vararg answers: ByteArray): NfcResult? {
        answers.firstNotNullOfOrNull { find(it, 0x57) }?.let { track2 ->
            val digits = track2.hex()
            val separator = digits.indexOf('D')
            if (separator > 0 && digits.length >= separator + 5) {
                return result(digits.substring(0, separator), digits.substring(separator + 1, separator + 5))
            }
        }
        val pan = answers.firstNotNullOfOrNull { find(it, 0x5A) } ?: return null
        val expiry = answers.firstNotNullOfOrNull { find(it, 0x5F24) } ?: return null
        return result(pan.hex().trimEnd('F'), expiry.hex().take(4))
    }

    /** [yymm] as the card input shows an expiry date, MM/YY. */
    private fun result(number: String, yymm: String) = NfcResult(number, "${yymm.substring(2, 4)}/${yymm.substring(0, 2)}")

    private fun pdolLength(pdol: ByteArray): Int {
        var i = 0
        var length = 0
        while (i < pdol.size) {
            i = tagEnd(pdol, i)
            if (i >= pdol.size) break
            length += pdol[i++].toInt() and 0xFF
        }
        return length
    }

    private fun tagEnd(data: ByteArray, start: Int): Int {
        var i = start
        if (data[i++].toInt() and 0x1F == 0x1F) {
            while (i < data.size && data[i].toInt() and 0x80 != 0) i++
            i++
        }
        return i
    }

    /** The value of the first [tag] in the BER-TLV [data], looking inside constructed values. */
    private fun find(data: ByteArray, tag: Int): ByteArray? {
        var i = 0
        while (i < data.size) {
            val tagStart = i
            i = tagEnd(data, i)
            if (i >= data.size) return null
            val name = data.copyOfRange(tagStart, i).fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) }
            var length = data[i++].toInt() and 0xFF
            if (length and 0x80 != 0) {
                val count = length and 0x7F
                length = 0
                repeat(count) { length = (length shl 8) or (data[i++].toInt() and 0xFF) }
            }
            if (i + length > data.size) return null
            val value = data.copyOfRange(i, i + length)
            if (name == tag) return value
            if (data[tagStart].toInt() and 0x20 != 0) find(value, tag)?.let { return it }
            i += length
        }
        return null
    }

    private fun ByteArray.hex() = joinToString("") { "%02X".format(it) }

    private companion object {
        val SELECT = byteArrayOf(0, 0xA4.toByte(), 4, 0)
        val PPSE = "2PAY.SYS.DDF01".toByteArray()
    }
}
