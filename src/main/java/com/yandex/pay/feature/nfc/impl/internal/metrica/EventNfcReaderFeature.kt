/*
 * Defines the analytics events of the NFC reader flow, each an NfcEvent whose name starts with a
 * shared tag. Events that carry a flag are classes, so each report sends its own boolean as a
 * string parameter. Events without parameters are singleton objects, reused on every report.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica

internal object EventNfcReaderFeature {

    /**
     * Prefix for every event name here, so CardDetected is reported as
     * nfc_reader_feature_card_detected.
     */
    private const val EVENT_TAG = "nfc_reader_feature"

    /**
     * Boolean.toString sends is_supported as the string "true" or "false".
     */
    class NfcSupported(
        isSupported: Boolean,
    ) : NfcEvent(
        name = "${EVENT_TAG}_is_supported",
        additionalParams = mapOf("is_supported" to isSupported.toString()),
        description = "Присутствие Nfc модуля на девайсе",
    )

    internal object NfcScannerOpened : NfcEvent(
        name = "${EVENT_TAG}_nfc_scanner_opened",
        description = "Открыт экран Nfc",
    )

    /**
     * Sends is_enabled as "true" or "false", the same way as NfcSupported.
     */
    class NfcAdapterEnabledAtStart(isEnabled: Boolean) : NfcEvent(
        name = "${EVENT_TAG}_nfc_adapter_enabled_at_start",
        additionalParams = mapOf("is_enabled" to isEnabled.toString()),
        description = "Nfc adapter включен при входе на экран сканирования",
    )

    internal object NfcAdapterTurnOn : NfcEvent(
        name = "${EVENT_TAG}_nfc_adapter_turn_on",
        description = "Nfc adapter включен"
    )

    internal object LeaveToSettings : NfcEvent(
        name = "${EVENT_TAG}_leave_to_settings",
        description = "пользователь открыл настройки для включения Nfc",
    )

    internal object CardDetected : NfcEvent(
        "${EVENT_TAG}_card_detected",
        description = "Пользователь поднес карту",
    )

    internal object SuccessScan : NfcEvent(
        "${EVENT_TAG}_success_scan",
        description = "Успешное распознавание"
    )

    internal object CancelScanByNavigation : NfcEvent(
        "${EVENT_TAG}_cancel_scan_by_navigation",
        description = "Процесс сканирования прерван переходом назад"
    )

    internal object CancelScanByButton : NfcEvent(
        "${EVENT_TAG}_cancel_scan_by_button",
        description = "Процесс сканирования прерван переходом через кнопку - 'Ввести вручную'"
    )

}
