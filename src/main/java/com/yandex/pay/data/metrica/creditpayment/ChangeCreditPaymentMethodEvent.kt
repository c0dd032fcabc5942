/*
 * Defines the analytics events for changing the card charged under a credit split: start, required
 * 3-DS, success and error. Each subtype supplies a fixed name and description. Only the error and
 * 3-DS events carry a flat parameter, and none sets complex parameters. Start and success are
 * objects because they carry no data.
 */
package com.yandex.pay.data.metrica.creditpayment

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event

public sealed class ChangeCreditPaymentMethodEvent : Event {

    public class ChangeCreditPaymentMethodError(
        type: ErrorType,
    ) : ChangeCreditPaymentMethodEvent() {
        override val name: String = "change_credit_payment_method_error"
        override val description: String = "Cмена карты для списаний по кредитному сплиту завершилась с ошибкой"
        /**
         * The enum constant's name is sent; for example, ErrorType.UNKNOWN yields errorType =
         * "UNKNOWN".
         */
        override val additionalParams: Map<String, String> = mapOf("errorType" to type.name)
        override val additionalParamsComplex: ComplexObjectParam? = null

        /**
         * The constant names become the reported errorType values, so renaming one changes what
         * analytics receives.
         */
        public enum class ErrorType {
            EMPTY_OR_NULL_3DS_URL,
            UNKNOWN,
            NULL_CREDIT_PAYMENT_METHOD,
        }
    }

    public class ChangeCreditPaymentMethod3ds(
        url3ds: String?,
    ) : ChangeCreditPaymentMethodEvent() {
        override val name: String = "change_credit_payment_method_3ds"
        override val description: String = "Банк вернул, что необходимо пройти 3дс для смены карты"
        /**
         * Calling toString on a null url gives the string "null", so the url_3ds key is present
         * even without a url.
         */
        override val additionalParams: Map<String, String> = mapOf("url_3ds" to url3ds.toString())
        override val additionalParamsComplex: ComplexObjectParam? = null
    }

    public object ChangeCreditPaymentMethodStart : ChangeCreditPaymentMethodEvent() {
        override val name: String = "change_credit_payment_method_start"
        override val description: String = "Пользователь начал сценарий смены карты для списаний по кредитному сплиту"
        override val additionalParams: Map<String, String> = emptyMap()
        override val additionalParamsComplex: ComplexObjectParam? = null
    }

    public object ChangeCreditPaymentMethodSuccess : ChangeCreditPaymentMethodEvent() {
        override val name: String = "change_credit_payment_method_success"
        override val description: String = "Пользователь успешно сменил карту для списаний по кредитному сплиту"
        override val additionalParams: Map<String, String> = emptyMap()
        override val additionalParamsComplex: ComplexObjectParam? = null
    }
}
