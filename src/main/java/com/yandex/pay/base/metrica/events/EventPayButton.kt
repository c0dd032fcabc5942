/*
 * Defines the analytics events for the pay button: showing, personalization, clicks and receiving
 * payment data from the host app. Each event is a fixed name and description plus a flat map of
 * string parameters, handed to the PayEvent base in its constructor. Booleans are stored as the
 * strings "true" or "false", and a null cashback amount is reported as "no_cashback". DataReceived
 * stores the simple class name of the PaymentData it gets, not its contents. Only
 * PaymentMethodsComplianceError extends EventPayButton and fills additionalParamsComplex; the
 * other events extend PayEvent directly.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.buildParam

/**
 * Описывает события, связанные с пользовательским интерфейсом кнопки - состояния, лейаут, взаимодействие.
 */
open class EventPayButton(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val additionalParamsComplex: ComplexObjectParam? = null
) : PayEvent(name, additionalParams, description) {

    /**
     * Кнопка отобразилась пользователю.
     */
    class Shown(
        theme: String,
        size: String
    ) : PayEvent(
        name = "pay_button_shown",
        description = "Кнопка показана пользователю",
        additionalParams = mapOf("theme" to theme, "size" to size),
    )

    /**
     * Персонализация кнопки завершена.
     */
    class PersonalizationFinished(
        theme: String,
        size: String,
        type: String,
        hasSplit: Boolean,
        isCashBackShown: Boolean,
        cashBackAmount: String?
    ) : PayEvent(
        name = "pay_button_personalization_finished",
        description = "Кнопка завершила персонализацию",
        additionalParams = mapOf(
            "theme" to theme,
            "size" to size,
            "type" to type,
            "has_split" to hasSplit.toString(),
            "cash_back_shown" to isCashBackShown.toString(),
            "cash_back_amount" to (cashBackAmount ?: "no_cashback")
        )
    )

    /**
     * Клик по кнопке "Yandex Pay". Начато ожидание данных от хост-приложения
     */
    object Click : PayEvent(
        name = "pay_button_click",
        description = "Клик по кнопке 'Yandex Pay'. Начато ожидание данных от хост-приложения"
    )

    /**
     * Группа событий, описывающих получение данных от хост-приложения.
     */
    object DataReceiving {

        /**
         * Хост приложение прислало данные для оплаты
         * @param data Данные для оплаты, присланные хост-приложением
         * @param time Время, прошедшее до момента данного события
         */
        internal class DataReceived(
            private val data: PaymentData,
            private val time: Long
        ) : PayEvent(
            name = "pay_data_received",
            description = "Хост предоставил данные",
            additionalParams = mapOf(
                "data_type" to data::class.simpleName.toString(),
                "time" to time.toString()
            )
        )

        /**
         * Данные хост-приложения не прошли валидацию
         */
        object DataValidationError : PayEvent(
            name = "pay_data_validation_error",
            description = "Данные хост-приложения не прошли валидацию"
        )

        /**
         * Таймаут на получение данных от хост-приложения
         */
        object DataReceiveTimeout : PayEvent(
            name = "pay_data_receive_error",
            description = "Таймаут на получение данных от хост-приложения"
        )

        /**
         * Выбранные способы оплаты не согласуются с доступными
         */
        class PaymentMethodsComplianceError(
            merchantId: String,
            selectedPaymentMethods: List<String>,
            availablePaymentMethods: List<String>,
            paymentType: String,
        ) : EventPayButton(
            name = "pay_payment_methods_validation_error",
            description = "Данные хост-приложения имеют ошибки",
            additionalParams = mapOf(
                "merchant_id" to merchantId,
                "payment_type" to paymentType
            ),
            additionalParamsComplex = buildParam {
                /**
                 * Each selected method becomes its own object keyed by its list index as a string,
                 * so ["card", "split"] becomes the objects {"0": "card"} and {"1": "split"}. The
                 * lambda returns the list built by mapIndexed, and an empty list maps to no
                 * objects.
                 */
                appendArray(name = "selected_payment_methods") {
                    selectedPaymentMethods.mapIndexed { index, paymentMethod ->
                        toObject(mapOf(index.toString() to paymentMethod))
                    }
                }

                /**
                 * Available methods get the same index-keyed shape as the selected ones, so both
                 * arrays in one event can be read side by side.
                 */
                appendArray(name = "available_payment_methods") {
                    availablePaymentMethods.mapIndexed { index, paymentMethod ->
                        toObject(mapOf(index.toString() to paymentMethod))
                    }
                }
            }
        )
    }
}
