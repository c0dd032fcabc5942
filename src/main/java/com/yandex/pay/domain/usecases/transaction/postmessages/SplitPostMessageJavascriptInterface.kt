package com.yandex.pay.domain.usecases.transaction.postmessages

import android.webkit.JavascriptInterface
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.decodeFromJson
import com.yandex.pay.domain.usecases.transaction.postmessages.models.SplitPostMessage
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The split page's messages: null until the page posts one, then the last that it posted. A message
 * that is no split message (another page's, or malformed) is left out.
 */
internal class SplitPostMessageJavascriptInterface(
    private val serializer: Serializer,
) : PostMessageJavascriptInterface {

    private val messages = MutableStateFlow<SplitPostMessage?>(null)

    val splitMessageFlow: StateFlow<SplitPostMessage?> = messages

    override val interfaceName: String = "YandexPaySplit"

    @JavascriptInterface
    override fun receiveMessage(message: String) {
        runCatching { serializer.decodeFromJson<SplitPostMessage>(message) }
            .getOrNull()
            ?.takeIf { it.type != null }
            ?.let { messages.value = it }
    }
}
