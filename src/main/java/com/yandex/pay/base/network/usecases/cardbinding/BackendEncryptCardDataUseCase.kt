/*
 * Turns a NewCard into an RSA-encrypted, Base64 payload for card binding, running on the io
 * dispatcher because it reads a raw resource. The card fields are copied into NewCardDto and
 * serialized to JSON. The public key is loaded from the raw resource chosen by the trust
 * environment and parsed as X.509-encoded RSA. CipherInfo supplies the cipher transformation and
 * hash algorithm. The hash algorithm travels with the ciphertext into
 * BackendNewCardBindingUseCase's request.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import android.content.Context
import android.util.Base64
import com.yandex.pay.base.core.models.cards.CipherInfo
import com.yandex.pay.base.core.models.cards.EncryptedCardData
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.mvi.usecases.UseCase
import com.yandex.pay.core.network.models.NewCardDto
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.inject.Inject
import kotlin.io.readBytes
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class BackendEncryptCardDataUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val trustEnvironment: TrustEnvironment,
    coroutineDispatchers: CoroutineDispatchers,
) : UseCase<NewCard, EncryptedCardData>(coroutineDispatchers.io) {

    override suspend fun run(params: NewCard): EncryptedCardData {
        // The JSON string becomes bytes using Kotlin's default UTF-8 charset.
        val data = serializeCard(params).toByteArray()

        val stream = context.resources.openRawResource(trustEnvironment.cardBindingEncodedKey.value)
        // use closes the resource stream even when reading throws.
        val keyBytes = stream.use { it.readBytes() }
        val spec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val publicKey = keyFactory.generatePublic(spec) as RSAPublicKey

        // The choice depends on the plaintext length and the key, so it must be made after
        // serialization and key parsing.
        val cipherInfo = CipherInfo.from(data.size, publicKey)
        val cipher = Cipher.getInstance(cipherInfo.algorithm)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // The whole JSON is encrypted in one doFinal call, which throws if it exceeds what the key
        // and padding allow.
        val cipherData = cipher.doFinal(data)

        // NO_WRAP keeps the Base64 output free of line breaks.
        val dataEncryptedBase64 = Base64.encodeToString(cipherData, Base64.NO_WRAP)

        return EncryptedCardData(
            dataEncryptedBase64 = dataEncryptedBase64,
            hashAlgorithm = cipherInfo.hashAlgorithm,
        )
    }

    private fun serializeCard(newCard: NewCard): String {
        return newCard.let {
            NewCardDto(
                cardNumber = it.cardNumber,
                expirationMonth = it.expirationMonth,
                expirationYear = it.expirationYear,
                cvn = it.cvn,
            )
        }.let {
            Json.encodeToString(it)
        }
    }

    private companion object {
        private const val KEY_ALGORITHM = "RSA"
    }
}
