package com.yandex.pay.core.strings

enum class LanguageCode {
    RU,
    EN,
}
