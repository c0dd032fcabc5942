package com.yandex.pay;

public final class R {
    private R() {
        /* The class is not supposed to be instantiated. */
    }
}
