package com.yandex.pay.base.core.models.cards

import java.security.interfaces.RSAPublicKey

/** The cipher that encrypts a card for binding, and the hash name that the backend is told. */
class CipherInfo(
    val algorithm: String,
    val hashAlgorithm: String,
) {
    companion object {
        /**
         * RSA with OAEP padding, with the strongest hash whose padding still leaves room for
         * [dataSize] bytes in one block of [publicKey].
         */
        fun from(dataSize: Int, publicKey: RSAPublicKey): CipherInfo {
            val keyBytes = (publicKey.modulus.bitLength() + 7) / 8
            // SHA-1's digest is 20 bytes; the others' are their bits / 8.
            val hash = listOf(512, 384, 256, 224).firstOrNull { keyBytes - it / 4 - 2 >= dataSize } ?: 1
            return CipherInfo("RSA/ECB/OAEPWithSHA-${hash}AndMGF1Padding", "SHA$hash")
        }
    }
}
