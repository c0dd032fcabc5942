/*
 * Implements the pay backend calls. Each call's arguments go into their own Request class, which
 * is passed with the matching serializer to BaseApi.execute under NetworkName.Pay. BaseApi sends
 * it through the network facade and reports each outcome to the requests logger before returning
 * the Result unchanged. Most methods make a single request, but checkTransaction hands a request
 * lambda and the caller's handler to the injected PollingOptions, so the same check can be sent
 * many times. Methods without a declared return type take it from the serializer passed to
 * execute.
 */
package com.yandex.pay.core.network.api.pay

import com.yandex.pay.core.network.api.BaseApi
import com.yandex.pay.core.network.common.NetworkFacade
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.logger.RequestsLogger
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
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.polling.PollingStep
import com.yandex.pay.core.network.polling.poll
import com.yandex.pay.core.network.request.cards.GetBankLogosRequest
import com.yandex.pay.core.network.request.cards.GetPaymentMethodsRequest
import com.yandex.pay.core.network.request.cards.SyncCardRequest
import com.yandex.pay.core.network.request.cashback.CashbackRequest
import com.yandex.pay.core.network.request.contacts.CreateContactRequest
import com.yandex.pay.core.network.request.contacts.DeleteContactRequest
import com.yandex.pay.core.network.request.contacts.GetContactRequest
import com.yandex.pay.core.network.request.contacts.GetContactsRequest
import com.yandex.pay.core.network.request.contacts.UpdateContactRequest
import com.yandex.pay.core.network.request.merchant.GetButtonCashbackRequest
import com.yandex.pay.core.network.request.merchant.GetPublicDataRequest
import com.yandex.pay.core.network.request.merchant.GetSplitMerchantDataRequest
import com.yandex.pay.core.network.request.paytoken.CheckoutRequest
import com.yandex.pay.core.network.request.paytoken.ValidatePaymentSheetRequest
import com.yandex.pay.core.network.request.split.GetSplitPlansRequest
import com.yandex.pay.core.network.request.transaction.CheckTransactionRequest
import com.yandex.pay.core.network.request.transaction.CreateRequest
import com.yandex.pay.core.network.request.transaction.GetMerchantIdByUrlRequest
import com.yandex.pay.core.network.request.transaction.GetOrderByUrlRequest
import com.yandex.pay.core.network.request.transaction.RenderRequest
import com.yandex.pay.core.network.request.transaction.SessionBindingRequest
import com.yandex.pay.core.network.request.transaction.SetUserSettingsRequest
import com.yandex.pay.core.network.request.transaction.StartTransactionRequest
import com.yandex.pay.core.network.request.user.GetUserDetailsRequest
import com.yandex.pay.core.network.request.user.GetUserSettingsRequest
import com.yandex.pay.core.network.serializer.Serializer
import javax.inject.Inject
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Every call here goes to NetworkName.Pay; pollingOptions is used only by checkTransaction.
 */
internal class YPayApiImpl @Inject constructor(
    networkFacade: NetworkFacade,
    requestsLogger: RequestsLogger,
    private val pollingOptions: PollingOptions,
    @Suppress("UNUSED_PARAMETER") serializer: Serializer,
) : BaseApi(NetworkName.Pay, networkFacade, requestsLogger), YPayApi {

    /**
     * The inferred return type comes from the serializer: UserDetailsDto.serializer() yields
     * Result<UserDetailsDto>, which must match the interface, so pairing another serializer stops
     * this override from compiling.
     */
    override suspend fun getUserDetails() = execute(GetUserDetailsRequest(), UserDetailsDto.serializer())

    /**
     * Getting and setting settings both decode with the same UserSettingsDto serializer.
     */
    override suspend fun getUserSettings() = execute(GetUserSettingsRequest(), UserSettingsDto.serializer())

    /**
     * The settings travel inside SetUserSettingsRequest, and the Result holds the backend's
     * decoded answer.
     */
    override suspend fun setUserSettings(settings: UserSettingsDto) =
        execute(SetUserSettingsRequest(settings), UserSettingsDto.serializer())

    override suspend fun getPaymentMethods() = execute(GetPaymentMethodsRequest(), PaymentMethodsDto.serializer())

    /**
     * A map has no serializer() of its own, so MapSerializer is built from a String key serializer
     * and a BankLogoDto value serializer; a response object with keys a and b decodes to a
     * two-entry map from a and b to their logos.
     */
    override suspend fun getBankLogos(): Result<Map<String, BankLogoDto>> =
        execute(GetBankLogosRequest(), MapSerializer(String.serializer(), BankLogoDto.serializer()))

    /**
     * The card data is wrapped in SyncCardRequest, and the answer decodes as one UserCardDto.
     */
    override suspend fun syncCard(request: SyncUserCardRequestDto): Result<UserCardDto> =
        execute(SyncCardRequest(request), UserCardDto.serializer())

    override suspend fun getContacts() = execute(GetContactsRequest(), ContactsDto.serializer())

    /**
     * The contact id goes to GetContactRequest; the same kind of id drives update and delete
     * below.
     */
    override suspend fun getContact(contactId: String) = execute(GetContactRequest(contactId), ContactDto.serializer())

    override suspend fun createContact(contact: ContactDto) =
        execute(CreateContactRequest(contact), ContactDto.serializer())

    /**
     * Update passes both the id and the full ContactDto, and the answer decodes as the contact.
     */
    override suspend fun updateContact(contactId: String, contact: ContactDto) =
        execute(UpdateContactRequest(contactId, contact), ContactDto.serializer())

    /**
     * Delete decodes a ContactsDto, unlike the other single-contact calls.
     */
    override suspend fun deleteContact(contactId: String) =
        execute(DeleteContactRequest(contactId), ContactsDto.serializer())

    /**
     * render, cashback and create each wrap their DTO in the matching request class and decode one
     * response DTO.
     */
    override suspend fun render(request: RenderRequestDto): Result<RenderResponseDto> =
        execute(RenderRequest(request), RenderResponseDto.serializer())

    override suspend fun cashback(request: CashbackRequestDto): Result<CashbackResponseDto> =
        execute(CashbackRequest(request), CashbackResponseDto.serializer())

    override suspend fun create(request: CreateRequestDto): Result<OrderResponseDto> =
        execute(CreateRequest(request), OrderResponseDto.serializer())

    /**
     * The order id goes to StartTransactionRequest beside the body. The answer uses the same
     * CheckTrxResponseDto type as each polling round in checkTransaction.
     */
    override suspend fun startTransaction(checkoutOrderId: String, request: StartTrxRequestDto) =
        execute(StartTransactionRequest(checkoutOrderId, request), CheckTrxResponseDto.serializer())

    /**
     * poll receives a lambda, so each time poll invokes it a fresh CheckTransactionRequest is
     * built and sent through execute, and every round is logged on its own. Each decoded
     * CheckTrxResponseDto goes to handler, whose PollingStep steers the loop. The Unit Result
     * carries no response, so callers keep what they need from inside handler.
     */
    override suspend fun checkTransaction(
        transactionId: String,
        handler: suspend (CheckTrxResponseDto) -> PollingStep,
    ): Result<Unit> = pollingOptions.poll(
        request = { execute(CheckTransactionRequest(transactionId), CheckTrxResponseDto.serializer()) },
        handler = handler,
    )

    /**
     * The split plans, order-by-url and merchant-by-url requests each wrap one DTO and decode one
     * response.
     */
    override suspend fun getSplitPlans(request: SplitPlansRequestDto): Result<SplitPlansDto> =
        execute(GetSplitPlansRequest(request), SplitPlansDto.serializer())

    override suspend fun getOrderByUrl(request: GetOrderByUrlRequestDto): Result<OrderResponseDto> =
        execute(GetOrderByUrlRequest(request), OrderResponseDto.serializer())

    override suspend fun getMerchantIdByUrl(request: GetMerchantIdByUrlRequestDto): Result<MerchantDto> =
        execute(GetMerchantIdByUrlRequest(request), MerchantDto.serializer())

    /**
     * As in startTransaction, the order id is passed apart from the body; the answer decodes as an
     * OrderResponseDto, the same type create returns.
     */
    override suspend fun sessionBinding(checkoutOrderId: String, request: SessionBindingRequestDto) =
        execute(SessionBindingRequest(checkoutOrderId, request), OrderResponseDto.serializer())

    override suspend fun validate(request: ValidatePaymentSheetDto): Result<ValidatePaymentSheetDto> =
        execute(ValidatePaymentSheetRequest(request), ValidatePaymentSheetDto.serializer())

    /**
     * The checkout DTO goes out and a PaymentTokenDto comes back.
     */
    override suspend fun checkout(request: CheckoutDto): Result<PaymentTokenDto> =
        execute(CheckoutRequest(request), PaymentTokenDto.serializer())

    /**
     * The three merchant calls below take only a merchant id, each with its own request class and
     * response DTO.
     */
    override suspend fun getPublicData(merchantId: String) =
        execute(GetPublicDataRequest(merchantId), MerchantPublicDataDto.serializer())

    override suspend fun getSplitMerchantData(merchantId: String) =
        execute(GetSplitMerchantDataRequest(merchantId), SplitMerchantDto.serializer())

    override suspend fun getButtonCashback(merchantId: String) =
        execute(GetButtonCashbackRequest(merchantId), ButtonCashbackDto.serializer())
}
