package com.yandex.pay.presentation.features.checkoutwebview.di

import dagger.Module

/** The checkout web view's bindings: its classes are constructor-injected. */
@Module
internal object CheckoutWebViewModule
