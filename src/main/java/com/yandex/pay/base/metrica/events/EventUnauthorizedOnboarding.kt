package com.yandex.pay.base.metrica.events

/**
 * The sign-in offered to a user who is not signed in: shown, given up or done.
 */
open class EventUnauthorizedOnboarding(name: String, description: String) :
    PayEvent(name = name, description = description) {

    object Shown : EventUnauthorizedOnboarding("unauthorized_onboarding_shown", "Sign-in offered")

    object Cancelled : EventUnauthorizedOnboarding("unauthorized_onboarding_cancelled", "Sign-in cancelled")

    object Success : EventUnauthorizedOnboarding("unauthorized_onboarding_success", "Signed in")
}
