/*
 * Lists the calls to the pay backend: user details and settings, cards and bank logos, contacts,
 * cashback, orders and transactions, split plans, merchants and payment tokens. YPayApiImpl
 * answers each method with one request through BaseApi.execute, decoding into that method's DTO
 * inside a Result. checkTransaction is the exception: it repeats its request through polling and
 * passes responses only to its handler.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.models.BankLogoDto
import com.yandex.pay.core.network.models.ButtonCashbackDto
import com.yandex.pay.core.network.models.CashbackRequestDto
import com.yandex.pay.core.network.models.CashbackResponseDto
import com.yandex.pay.core.network.models.CheckTrxResponseDto
import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.ContactsDto
import com.yandex.pay.core.network.models.CreateRequestDto
import com.yandex.pay.core.network.models.GetMerchantIdByUrlRequestDto
import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto
import com.yandex.pay.core.network.models.MerchantDto
import com.yandex.pay.core.network.models.MerchantPublicDataDto
import com.yandex.pay.core.network.models.OrderResponseDto
import com.yandex.pay.core.network.models.PaymentMethodsDto
import com.yandex.pay.core.network.models.RenderRequestDto
import com.yandex.pay.core.network.models.RenderResponseDto
import com.yandex.pay.core.network.models.SessionBindingRequestDto
import com.yandex.pay.core.network.models.SplitMerchantDto
import com.yandex.pay.core.network.models.StartTrxRequestDto
import com.yandex.pay.core.network.models.SyncUserCardRequestDto
import com.yandex.pay.core.network.models.UserCardDto
import com.yandex.pay.core.network.models.UserDetailsDto
import com.yandex.pay.core.network.models.UserSettingsDto
import com.yandex.pay.core.network.models.paytoken.CheckoutDto
import com.yandex.pay.core.network.models.paytoken.PaymentTokenDto
import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto
import com.yandex.pay.core.network.models.split.SplitPlansDto
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto
import com.yandex.pay.core.network.polling.PollingStep

/** The pay backend. */
internal interface YPayApi {
    suspend fun getUserDetails(): Result<UserDetailsDto>
    suspend fun getUserSettings(): Result<UserSettingsDto>
    /**
     * The returned settings are decoded from the backend's answer, not copied from the argument.
     */
    suspend fun setUserSettings(settings: UserSettingsDto): Result<UserSettingsDto>
    suspend fun getPaymentMethods(): Result<PaymentMethodsDto>
    /**
     * Keys of the returned map are the string keys of the response object, and each value decodes
     * as a BankLogoDto.
     */
    suspend fun getBankLogos(): Result<Map<String, BankLogoDto>>
    suspend fun syncCard(request: SyncUserCardRequestDto): Result<UserCardDto>
    suspend fun getContacts(): Result<ContactsDto>
    suspend fun getContact(contactId: String): Result<ContactDto>
    suspend fun createContact(contact: ContactDto): Result<ContactDto>
    suspend fun updateContact(contactId: String, contact: ContactDto): Result<ContactDto>
    /**
     * Answers with a ContactsDto, not the single ContactDto the other contact calls return.
     */
    suspend fun deleteContact(contactId: String): Result<ContactsDto>
    suspend fun render(request: RenderRequestDto): Result<RenderResponseDto>
    suspend fun cashback(request: CashbackRequestDto): Result<CashbackResponseDto>
    suspend fun create(request: CreateRequestDto): Result<OrderResponseDto>
    /**
     * The answer has the same CheckTrxResponseDto type that checkTransaction hands to its handler.
     */
    suspend fun startTransaction(checkoutOrderId: String, request: StartTrxRequestDto): Result<CheckTrxResponseDto>

    /** Polls the transaction's status, handing each answer to [handler] until it is done. */
    suspend fun checkTransaction(
        transactionId: String,
        handler: suspend (CheckTrxResponseDto) -> PollingStep,
    ): Result<Unit>

    suspend fun getSplitPlans(request: SplitPlansRequestDto): Result<SplitPlansDto>
    suspend fun getOrderByUrl(request: GetOrderByUrlRequestDto): Result<OrderResponseDto>
    suspend fun getMerchantIdByUrl(request: GetMerchantIdByUrlRequestDto): Result<MerchantDto>
    /**
     * Like create and getOrderByUrl, it answers with an OrderResponseDto; the order id is passed
     * apart from the body.
     */
    suspend fun sessionBinding(checkoutOrderId: String, request: SessionBindingRequestDto): Result<OrderResponseDto>
    /**
     * Request and answer share the ValidatePaymentSheetDto type.
     */
    suspend fun validate(request: ValidatePaymentSheetDto): Result<ValidatePaymentSheetDto>
    suspend fun checkout(request: CheckoutDto): Result<PaymentTokenDto>
    /**
     * getPublicData, getSplitMerchantData and getButtonCashback each take only the merchant id.
     */
    suspend fun getPublicData(merchantId: String): Result<MerchantPublicDataDto>
    suspend fun getSplitMerchantData(merchantId: String): Result<SplitMerchantDto>
    suspend fun getButtonCashback(merchantId: String): Result<ButtonCashbackDto>
}
