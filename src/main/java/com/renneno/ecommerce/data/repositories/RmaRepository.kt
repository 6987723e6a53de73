/*
 * Wraps the RMA network API for returns and claims, awaiting each Rx response inside a suspend
 * function and unwrapping its data payload. Read methods fail when the payload is absent, either
 * with NullPointerException from !! or with IllegalArgumentException carrying a fixed message. The
 * online create methods build their request body from the companion helpers createReturnOrder or
 * createClaimOrder, createAgreements, createCustomFields and createShipment, and only then send
 * it. Because the body is built first, a missing reason or resolution fails before any request
 * goes out. Signed-in variants take the shipment email from AppPreferences, while guest variants
 * take a token and an email from the caller.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.RmaApi
import com.renneno.ecommerce.data.api.models.Agreement
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.InStoreRma
import com.renneno.ecommerce.data.api.models.RmaAllowed
import com.renneno.ecommerce.data.api.models.RmaCreateAgreement
import com.renneno.ecommerce.data.api.models.RmaCreateBody
import com.renneno.ecommerce.data.api.models.RmaCreateCustomField
import com.renneno.ecommerce.data.api.models.RmaCreateGuestBody
import com.renneno.ecommerce.data.api.models.RmaCreateItem
import com.renneno.ecommerce.data.api.models.RmaCreateMessage
import com.renneno.ecommerce.data.api.models.RmaCreateOrder
import com.renneno.ecommerce.data.api.models.RmaCreateResponse
import com.renneno.ecommerce.data.api.models.RmaCreateShipment
import com.renneno.ecommerce.data.api.models.RmaCreateShipmentAddress
import com.renneno.ecommerce.data.api.models.RmaDefect
import com.renneno.ecommerce.data.api.models.RmaDetails
import com.renneno.ecommerce.data.api.models.RmaDictionary
import com.renneno.ecommerce.data.api.models.RmaInStoreCreateBody
import com.renneno.ecommerce.data.api.models.RmaInStoreCreateItem
import com.renneno.ecommerce.data.api.models.RmaInStoreCreateItemReason
import com.renneno.ecommerce.data.api.models.RmaInStoreCreateResponse
import com.renneno.ecommerce.data.api.models.RmaScheduleItem
import com.renneno.ecommerce.data.api.models.RmaTypeItem
import com.renneno.ecommerce.data.api.models.RmaTypeItemShipping
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import com.renneno.ecommerce.ui.modules.account.rma.claim.RmaClaimItem
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItem
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel
import kotlinx.coroutines.rx3.await
import app.cart5.AppPreferences
import app.paging.formatDate
import java.time.LocalDate

/**
 * Holds no state beyond the API client and the preferences, which are read only for the signed-in
 * user's email.
 */
class RmaRepository(
    private val rmaService: RmaApi,
    private val preferencesRepository: AppPreferences
) {
    /**
     * Sends the increment id and the email as a two-entry map. The method returns normally only
     * when the server reports success.
     */
    suspend fun initializeGuest(incrementId: String, email: String) {
        val request = buildMap {
            put("increment_id", incrementId)
            put("email", email)
        }
        // A missing data payload throws NullPointerException. A payload with success false throws
        // IllegalArgumentException carrying the server message.
        rmaService.initializeGuestRma(request).await().data!!.let {
            if (!it.success) {
                throw IllegalArgumentException(it.message)
            }
        }
    }

    /**
     * Both a null data payload and a null items list end in NullPointerException from the trailing
     * !!.
     */
    suspend fun getOnlineRmas() =
        rmaService.getCustomerRmas().await().data?.items!!

    /**
     * Passes Int.MAX_VALUE as the only argument of the in-store list call. A null payload throws
     * NullPointerException.
     */
    suspend fun getInStoreRmas(): List<InStoreRma> {
        return rmaService.getInStoreReturns(Int.MAX_VALUE).await().data!!
    }

    /**
     * Reads a single online RMA by id. A null payload throws NullPointerException, as
     * getInStoreRmaDetails does for in-store returns, which share the RmaDetails type.
     */
    suspend fun getOnlineRmaDetails(orderId: String): RmaDetails {
        return rmaService.getRmaById(orderId).await().data!!
    }

    suspend fun getInStoreRmaDetails(orderId: String): RmaDetails {
        return rmaService.getInStoreReturnById(orderId).await().data!!
    }

    /**
     * Unlike the !! lookups, a null payload here raises IllegalArgumentException with a readable
     * message. getAgreements, getTypeList, getDictionary and both initialization calls behave the
     * same way.
     */
    suspend fun getDefects(): List<RmaDefect> {
        return rmaService.getRmaDefects().await().data
            ?: throw IllegalArgumentException("RMA defects cannot be null")
    }

    /**
     * websiteId defaults to null and is forwarded unchanged, so callers may omit it.
     */
    suspend fun getAgreements(websiteId: Int? = null): List<Agreement> {
        return rmaService.getRmaAgreements(websiteId).await().data
            ?: throw IllegalArgumentException("RMA agreements cannot be null")
    }

    /**
     * The customer's default address for a return parcel of [weight] kg (written from the shipment details' calls),
     * by any method, DPD or InPost; null when the shop has none for that carrier and weight.
     */
    suspend fun getRmaDefaultAddress(weight: Float): CartAddress? =
        rmaService.getRmaDefaultAddress(weight).await().data

    /**
     * The carrier-specific address lookups pass a null payload through as null instead of
     * throwing.
     */
    suspend fun getRmaDefaultAddressDpd(weight: Float): CartAddress? =
        rmaService.getRmaDefaultAddressDpd(weight).await().data

    suspend fun getRmaDefaultAddressInPost(weight: Float): CartAddress? =
        rmaService.getRmaDefaultAddressInPost(weight).await().data

    /**
     * getReturnShipping also calls this method and turns its exception into a failed Result.
     */
    suspend fun getTypeList(): List<RmaTypeItem> {
        return rmaService.getRmaTypeList().await().data
            ?: throw IllegalArgumentException("RMA types cannot be null")
    }

    /**
     * The shipping methods of a return (written from the shipping method step's call): those of the first
     * type whose code is "refund", as the step's other loader picks them; none without such a type.
     */
    suspend fun getReturnShipping(): Result<List<RmaTypeItemShipping>> = runCatching {
        // A refund type whose shippingMethods is null also yields an empty list through orEmpty.
        // Only exceptions raised while loading the types become a failed Result.
        getTypeList().firstOrNull { it.code == "refund" }?.shippingMethods.orEmpty()
    }

    suspend fun getDictionary(): RmaDictionary {
        return rmaService.getRmaDictionary().await().data
            ?: throw IllegalArgumentException("RMA dictionary cannot be null")
    }

    /**
     * The signed-in lookup keys the request by order_id, while guestInitializationOrderData keys
     * it by token.
     */
    suspend fun initializationOrderData(orderId: String): RmaAllowed {
        val request = mapOf("order_id" to orderId)
        return rmaService.getRmaInitializationOrderData(request).await().data
            ?: throw IllegalArgumentException("RMA init data cannot be null")
    }

    suspend fun guestInitializationOrderData(token: String): RmaAllowed {
        val request = mapOf("token" to token)
        return rmaService.getRmaGuestInitializationOrderData(request).await().data
            ?: throw IllegalArgumentException("RMA guest init data cannot be null")
    }

    /**
     * Builds a return with rmaType 4 for a signed-in customer. agreeBox is always true, and the
     * shipment email is the one stored in AppPreferences.
     */
    suspend fun createReturnRma(
        orderNo: String,
        account: String?,
        accountOwner: String?,
        agreements: ArrayList<Int>,
        items: List<RmaReturnItem>,
        address: CartAddress?,
        shippingMethodType: RmaShippingMethodType,
        date: LocalDate?,
        timetable: ReturnTimeUiModel?,
        storeId: Int?
    ): RmaCreateResponse {
        // accountsHolderNameCheckbox is true only when both account and accountOwner are non-null,
        // and null otherwise. For example, account "123" with a null owner gives null. The defect
        // id is null because return items carry a reason each instead.
        val request = RmaCreateBody(
            rmaOrders = createReturnOrder(orderNo, storeId, items),
            agreeBox = true,
            agreements = createAgreements(agreements),
            customFields = createCustomFields(null, account, accountOwner),
            accountsHolderNameCheckbox = account?.let { a -> accountOwner?.let { _ -> true } },
            rmaType = 4,
            shipment = createShipment(
                shippingMethodType,
                date,
                timetable,
                address,
                preferencesRepository.getUserEmail()
            )
        )

        return rmaService.createRma(request).await().data
            ?: throw IllegalArgumentException("RMA create response cannot be null")
    }

    /**
     * Builds the same body as createReturnRma but adds the guest token and uses the caller's email
     * for the shipment, then posts through createGuestRma.
     */
    suspend fun createGuestReturnRma(
        token: String,
        email: String,
        orderNo: String,
        account: String?,
        accountOwner: String?,
        agreements: ArrayList<Int>,
        items: List<RmaReturnItem>,
        address: CartAddress?,
        shippingMethodType: RmaShippingMethodType,
        date: LocalDate?,
        timetable: ReturnTimeUiModel?,
        storeId: Int?
    ): RmaCreateResponse {
        val request = RmaCreateGuestBody(
            token = token,
            rmaOrders = createReturnOrder(orderNo, storeId, items),
            agreeBox = true,
            agreements = createAgreements(agreements),
            customFields = createCustomFields(null, account, accountOwner),
            accountsHolderNameCheckbox = account?.let { a -> accountOwner?.let { _ -> true } },
            rmaType = 4,
            shipment = createShipment(
                shippingMethodType,
                date,
                timetable,
                address,
                email
            )
        )

        return rmaService.createGuestRma(request).await().data
            ?: throw IllegalArgumentException("RMA create response cannot be null")
    }

    /**
     * Sends the order id, the store name and one entry per item. The body uses no agreements,
     * custom fields or shipment.
     */
    suspend fun createInStoreRma(
        orderId: String,
        storeName: String,
        items: List<RmaReturnItem>
    ): RmaInStoreCreateResponse {
        val request = RmaInStoreCreateBody(
            orderId,
            storeName,
            items.map {
                // Each item must carry a reason. If any item lacks one, mapping throws
                // IllegalArgumentException, so nothing is sent for the whole list.
                RmaInStoreCreateItem(
                    sku = it.sku,
                    quantity = it.quantity,
                    reason = it.reason?.let { reason ->
                        RmaInStoreCreateItemReason(
                            id = reason.id,
                            name = reason.name
                        )
                    } ?: throw IllegalArgumentException("RMA reason cannot be null")
                )
            }
        )

        return rmaService.createInStoreRma(request).await().data
            ?: throw IllegalArgumentException("In-store RMA create response cannot be null")
    }

    /**
     * A claim covers exactly one item and always lists agreement id 99 as accepted. A null or
     * blank message is left out of the body rather than sent empty. The item's defectId goes into
     * the custom fields.
     */
    suspend fun createClaimRma(
        orderId: String,
        account: String?,
        accountOwner: String?,
        message: String?,
        item: RmaClaimItem
    ): RmaCreateResponse {
        // Claims always ship manually, with no date, time window or address, so address is
        // null.
        val request = RmaCreateBody(
            rmaOrders = createClaimOrder(orderId, item),
            agreeBox = true,
            agreements = createAgreements(listOf(99)),
            customFields = createCustomFields(item.defectId, account, accountOwner),
            accountsHolderNameCheckbox = (account != null && accountOwner != null).takeIf { it },
            message = message?.takeIf(String::isNotBlank)?.let(::RmaCreateMessage),
            rmaType = 1,
            shipment = createShipment(
                shippingMethodType = RmaShippingMethodType.MANUAL,
                date = null,
                timetable = null,
                address = null,
                preferencesRepository.getUserEmail()
            )
        )

        return rmaService.createRma(request).await().data
            ?: throw IllegalArgumentException("RMA create response cannot be null")
    }

    /**
     * Builds the same body as createClaimRma but adds the guest token, takes the shipment email
     * from guestEmail and posts through createGuestRma.
     */
    suspend fun createGuestClaimRma(
        guestToken: String,
        guestEmail: String,
        orderId: String,
        account: String?,
        accountOwner: String?,
        message: String?,
        item: RmaClaimItem
    ): RmaCreateResponse {
        val request = RmaCreateGuestBody(
            token = guestToken,
            rmaOrders = createClaimOrder(orderId, item),
            agreeBox = true,
            agreements = createAgreements(listOf(99)),
            customFields = createCustomFields(item.defectId, account, accountOwner),
            accountsHolderNameCheckbox = (account != null && accountOwner != null).takeIf { it },
            message = message?.takeIf(String::isNotBlank)?.let(::RmaCreateMessage),
            rmaType = 1,
            shipment = createShipment(
                shippingMethodType = RmaShippingMethodType.MANUAL,
                date = null,
                timetable = null,
                address = null,
                guestEmail
            )
        )

        return rmaService.createGuestRma(request).await().data
            ?: throw IllegalArgumentException("RMA create response cannot be null")
    }

    /**
     * Looks up the schedule by the address's country code and postcode, in that order. A null
     * payload throws NullPointerException.
     */
    suspend fun getTimetableScheduleList(address: CartAddress): List<RmaScheduleItem> {
        val postcode = address.postcode
        val countryId = address.countryCode
        return rmaService.getRmaTimetableSchedule(countryId, postcode).await().data!!
    }

    /**
     * The constants are the keys under which custom field values are sent.
     */
    private companion object {
        private const val FIELD_ACCOUNT_NO = "account_number"
        private const val FIELD_ACCOUNT_OWNER = "accounts_holder_name"
        private const val FIELD_DEFECT_ID = "defect"

        /**
         * storeId falls back to 1 when null. Every item gets resolutionId 2 and conditionId 1
         * whatever its reason. If one of two items lacks a reason, the whole order build throws
         * IllegalArgumentException.
         */
        fun createReturnOrder(
            orderNumber: String,
            storeId: Int?,
            items: List<RmaReturnItem>
        ): RmaCreateOrder {
            return RmaCreateOrder(
                orderId = orderNumber,
                storeId = storeId ?: 1,
                items = items.map {
                    RmaCreateItem(
                        orderItemId = it.orderItemId,
                        productSku = it.sku,
                        qtyRequested = it.quantity,
                        reasonId = it.reason?.id
                            ?: throw IllegalArgumentException("Return RMA reason cannot be null"),
                        resolutionId = 2,
                        conditionId = 1
                    )
                }
            )
        }

        /**
         * Store id is fixed at 1 and the list holds only the given item. The resolution comes from
         * the item and must be non-null. No reasonId is set here.
         */
        fun createClaimOrder(orderId: String, item: RmaClaimItem): RmaCreateOrder {
            return RmaCreateOrder(
                orderId = orderId,
                storeId = 1,
                items = listOf(
                    RmaCreateItem(
                        orderItemId = item.orderItemId,
                        productSku = item.sku,
                        qtyRequested = item.quantity,
                        resolutionId = item.resolutionId
                            ?: throw IllegalArgumentException("Claim RMA resolution cannot be null"),
                        conditionId = 1
                    )
                )
            )
        }

        /**
         * Turns each id into an entry marked true and keeps the input order. For example, [3, 7]
         * gives two accepted agreements.
         */
        fun createAgreements(agreements: List<Int>) = agreements.map {
            RmaCreateAgreement(
                true,
                it
            )
        }

        /**
         * Adds fields in the order account, owner, defect and skips any that are null. For
         * example, account "123", a null owner and defect 5 give account_number "123" and defect
         * "5". When no fields remain, the method returns null rather than an empty list.
         */
        fun createCustomFields(
            defectId: Int?,
            account: String?,
            accountOwner: String?
        ): List<RmaCreateCustomField>? {
            return listOfNotNull(
                account?.let { RmaCreateCustomField(FIELD_ACCOUNT_NO, it) },
                accountOwner?.let { RmaCreateCustomField(FIELD_ACCOUNT_OWNER, it) },
                defectId?.let { RmaCreateCustomField(FIELD_DEFECT_ID, defectId.toString()) },
            ).takeIf { it.isNotEmpty() }
        }

        /**
         * Any method other than INPOST sends the address telephone unchanged. A null address
         * leaves both the telephone and the shipment address null.
         */
        fun createShipment(
            shippingMethodType: RmaShippingMethodType,
            date: LocalDate?,
            timetable: ReturnTimeUiModel?,
            address: CartAddress?,
            email: String?
        ): RmaCreateShipment {
            // InPost shipments send only the last 9 characters of the phone number
            val skipPostfix =
                shippingMethodType == RmaShippingMethodType.INPOST && address?.telephone?.length != 9
            // Example for INPOST: "0012345678" has 10 characters and becomes "012345678". A number
            // of exactly 9 characters is kept whole, and a shorter one is also kept whole because
            // takeLast returns the entire string.
            val telephone =
                if (skipPostfix) address?.telephone?.takeLast(9) else address?.telephone

            // The date is formatted with the pattern yyyy-MM-dd. Both time bounds stay null when
            // no timetable is given, as happens for claims and for manual shipping.
            return RmaCreateShipment(
                method = shippingMethodType.code,
                date = date?.let { date.formatDate("yyyy-MM-dd") },
                timeFrom = timetable?.from,
                timeTo = timetable?.to,
                address = address?.let {
                    // The street list is split by position into street, building and local. Any
                    // missing entry becomes an empty string, so a single-line street sends empty
                    // building and local.
                    RmaCreateShipmentAddress(
                        email = email,
                        city = it.city,
                        firstname = it.firstName,
                        lastname = it.lastName,
                        postcode = it.postcode,
                        region = it.region,
                        street = it.street.getOrElse(0) { "" },
                        building = it.street.getOrElse(1) { "" },
                        local = it.street.getOrElse(2) { "" },
                        telephone = telephone
                    )
                }
            )
        }
    }
}
