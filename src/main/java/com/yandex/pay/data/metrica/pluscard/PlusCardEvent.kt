/*
 * Defines the fixed set of Plus card analytics events, each giving the name, description and
 * string parameters that Event requires. Subclasses only pass constructor values to the base
 * class, so each event's data is fixed when it is created. Creation events cover opening, success,
 * failure and desynchronization, and top-up events cover start, pending, success and failure.
 */
package com.yandex.pay.data.metrica.pluscard

import com.yandex.pay.core.analytics.api.ComplexObjectParam
import com.yandex.pay.core.analytics.api.Event

/**
 * With no parameters passed, an event gets an empty map, and additionalParamsComplex stays null
 * for every subclass here, since none passes it.
 */
internal sealed class PlusCardEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = mapOf(),
    override val description: String,
    override val additionalParamsComplex: ComplexObjectParam? = null
): Event {

    /**
     * The flag is sent as its toString form, so OpenPlusCard(true) carries isSplit = "true".
     */
    class OpenPlusCard(isSplitEnabled: Boolean): PlusCardEvent(
        name = "start_open_plus_card",
        additionalParams = mapOf("isSplit" to isSplitEnabled.toString()),
        description = "Открытие карты Пэй. Нажали на \"Открыть\" на экране со списком карт"
    )

    /**
     * The Long is turned into a string, so 1500 becomes "1500". Creation events use the key
     * time_from_begin, while the top-up events below use timeFromBegin.
     */
    class PlusCardCreatedSuccessful(timeFromBegin: Long): PlusCardEvent(
        name = "plus_card_created_successful",
        additionalParams = mapOf("time_from_begin" to timeFromBegin.toString()),
        description = "BankSDK успешно создал карту. Вызываем после успешного завершения флоу создания карты"
    )

    class PlusCardCreatedFailure(timeFromBegin: Long) : PlusCardEvent(
        name = "plus_card_created_failure",
        additionalParams = mapOf("time_from_begin" to timeFromBegin.toString()),
        description = "BankSDK не смог создать карту. Вызываем после завершения флоу создания карты с ошибкой"
    )

    /**
     * This is an object because it takes no arguments, so its additionalParams is the empty
     * default map.
     */
    object PlusCardDesynchronization : PlusCardEvent(
        name = "plus_card_desynchronization",
        description = "BankSDK рассинхронизирован с бэкендом (карта плюса есть только в банке)."
    )

    class StartTopUpPlusCard(isSplitEnabled: Boolean) : PlusCardEvent(
        name = "start_top_up_plus_card",
        additionalParams = mapOf("isSplit" to isSplitEnabled.toString()),
        description = "Пополнение карты Пэй. Пользователь нажимает кнопку пополнить при оформлении заказа (если недостаточно средств для покупки)"
    )

    class TopUpPlusCardPending(timeFromBegin: Long) : PlusCardEvent(
        name = "top_up_plus_card_pending",
        additionalParams = mapOf("timeFromBegin" to timeFromBegin.toString()),
        description = "После пополнения показан экран \"Нужно еще подождать\""
    )

    class TopUpPlusCardSuccess(timeFromBegin: Long) : PlusCardEvent(
        name = "top_up_plus_card_success",
        additionalParams = mapOf("timeFromBegin" to timeFromBegin.toString()),
        description = "После пополнения баланса показан экран с успехом"
    )

    class TopUpPlusCardFailure(timeFromBegin: Long) : PlusCardEvent(
        name = "top_up_plus_card_failure",
        additionalParams = mapOf("timeFromBegin" to timeFromBegin.toString()),
        description = "После пополнения баланса показан экран с ошибкой"
    )
}
