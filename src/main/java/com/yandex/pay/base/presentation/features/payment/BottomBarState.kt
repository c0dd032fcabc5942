/*
 * Immutable snapshot of what the payment bottom bar shows: legal text kind, connection presence,
 * pay button state and label, and the plus points view with its visibility flag. Enums and a
 * sealed interface keep button state, label and legal text to fixed sets.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.view.PlusStateView

public data class BottomBarState(
    val legalTextType: LegalTextType,
    val hasConnections: Boolean,
    val buttonState: PayButtonState,
    val buttonClickText: PayButtonText,
    val plusPointsState: PlusStateView,
    val isPlusViewVisible: Boolean,
) {

    public enum class PayButtonState {
        DISABLED,
        LOADING,
        ERROR,
        ENABLED,
    }

    public enum class PayButtonText {
        PAY,
        CHECKOUT,
        CONTINUE,
        IN_PAYMENT,
        PLUS_CARD,
        NEED_UPGRADE,
        UPGRADED_PAY,
    }

    /**
     * Only CreditSplit carries its own text, so it is a data class; the other variants are
     * singletons compared by identity.
     */
    public sealed interface LegalTextType {

        public data class CreditSplit(
            val legalText: String,
        ) : LegalTextType

        public object DefaultSplit : LegalTextType

        public object Card : LegalTextType

        public object Sbp : LegalTextType
    }
}
