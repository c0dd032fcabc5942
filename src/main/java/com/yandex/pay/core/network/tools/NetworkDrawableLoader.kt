package com.yandex.pay.core.network.tools

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** An image from the network, such as the user's avatar, as a drawable; null when it cannot be fetched or read. */
class NetworkDrawableLoader @Inject constructor(
    private val context: Context,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun load(url: String): Drawable? = withContext(dispatchers.io) {
        runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
            ?.let { BitmapDrawable(context.resources, it) }
    }
}
