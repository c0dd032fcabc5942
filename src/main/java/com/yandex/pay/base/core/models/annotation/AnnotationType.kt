/*
 * Lists the kinds of legal annotation, each pairing a string key with a document link, and finds
 * the kind for a key.
 */
package com.yandex.pay.base.core.models.annotation

internal enum class AnnotationType(val value: String, val link: String) {
    TERMS_OF_USE("terms_of_use_link", "https://yandex.ru/legal/token_pay_termsofuse/"),
    CONTRACT("contract_link", "https://yandex.ru/legal/yandexpay_b2c/"),
    USER_AGREEMENT("user_agreement_link", "https://yandex.ru/legal/yandex_split/"),
    THIRD_PARTY("third_party_link", "https://yandex.ru/legal/yandex_split/#index__7"),
    CONDITION("condition_link", "https://yandex.ru/legal/yandex_split/"),
    TERMS("terms_link", "https://yandex.ru/legal/bank_sbp_token/");

    companion object {
        /**
         * Scans the constants in declaration order and matches on the value key, not the constant
         * name. "contract_link" yields CONTRACT, "CONTRACT" yields null, and any unknown key
         * yields null, so callers must handle the missing case.
         */
        fun fromString(value: String): AnnotationType? {
            val values = values()
            for (i in values.indices) {
                if (values[i].value == value) return values[i]
            }
            return null
        }
    }
}
