package com.yandex.pay.base.core.repositories.order

import com.yandex.pay.base.core.models.renderdetails.RenderDetails

/** The rendered cart of the activity's payment sheet, or null when rendering failed. */
internal interface IRenderDetailsRepository {
    suspend fun getRenderDetails(): RenderDetails?
}
