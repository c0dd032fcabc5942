package com.yandex.pay.core.analytics.api

/**
 * On a key clash, event params override base params.
 */
interface Event {

    /**
     * Будет указано как имя события при логгировании
     */
    val name: String

    /**
     * This is not sent to the reporter; only the name and params are.
     */
    val description: String

    /**
     * Дополнительные произвольные параметры. Суммируются с базовыми параметрами
     */
    val additionalParams: Map<String, String>

    /**
     * Дополнительные структурированные произвольные параметры. Суммируются с базовыми параметрами.
     * Преобразуются во внутреннюю структуру данных с помощью [ComplexValue.unWrapArgs]
     */
    val additionalParamsComplex: ComplexObjectParam? get() = null
}
