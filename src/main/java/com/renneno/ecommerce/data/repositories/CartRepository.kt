/*
 * Keeps the shopping cart in step with the server: it saves the cart id, adds and removes lines,
 * and sets addresses, shipping, payment and order options, then places the order. Most calls read
 * the saved cart id from AppPreferences at the time they run. Those that must have a cart go
 * through loadOnStart when the id is empty, which creates a cart and saves its id. Each answer's
 * data is unwrapped with !!. The line count is published through cartItemCountView, and most
 * successful calls log an analytics event.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.EcommerceApiService
import app.network.api.LoyaltyApi
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.exceptions.CartShippingMethodUnavailableException
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.CartFrameWithId
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.CartProductOption
import com.renneno.ecommerce.data.api.models.CartWithOnlyItems
import com.renneno.ecommerce.data.api.models.PaxyDeliveryPoint
import com.renneno.ecommerce.data.api.models.PayPalExpressRequestBody
import com.renneno.ecommerce.data.api.enums.PaymentMethodType
import com.renneno.ecommerce.data.api.models.PaymentAdditionalData
import com.renneno.ecommerce.data.api.models.PaymentLink
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.data.api.models.SubmitOrderResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import app.cart5.AppPreferences
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.await as awaitCompletion

/**
 * The only state kept in memory is the line count, the cached items and the initialized flag.
 * Everything else is read again from the server or from preferences on each call.
 */
class CartRepository(
    private val flareonService: EcommerceApiService,
    val preferencesRepository: AppPreferences,
    private val subscriptionService: LoyaltyApi,
    private val analytics: Analytics,
) {

    /**
     * Set to true only when refreshCart completes, meaning the cart was loaded and the update was
     * logged. If the load fails, it stays as it was.
     */
    var isInitialized: Boolean = false

    /**
     * The fallback used whenever the saved cart id is empty. It asks the server for a new cart and
     * saves the returned id, so later calls find it in preferences instead of creating another
     * cart.
     */
    val loadOnStart = flareonService.createCart()
        .map { it.data!! }
        .doOnSuccess { cartId -> preferencesRepository.setCartId(cartId) }

    /**
     * Counts cart lines (items.size), not units. A cart with one product at quantity 3 counts as
     * 1. Only this class writes it; observers read cartItemCountView.
     */
    private val cartItemCount = MutableStateFlow(0)
    val cartItemCountView = cartItemCount.asStateFlow()

    /** The Flareon API, for the cart calls that the use cases make themselves (a subscription's coupon). */
    val apiService: EcommerceApiService get() = flareonService

    /**
     * Replaced as a whole by every successful addToCart and cleared after a PayPal order. No other
     * call here touches it, so it can fall behind the server after removals or quantity changes.
     */
    val cachedItems = arrayListOf<CartProduct>()

    /**
     * Throws NullPointerException while the request is being built if the variant has no product
     * SKU. In that case nothing is sent and nothing is logged.
     */
    fun addProduct(
        product: Product,
        productVariant: ProductVariant,
        options: List<CartProductOption>?,
        screenName: AnalyticsScreenName,
    ): Single<List<CartProduct>> {
        // The add-to-cart event is logged only once the request succeeds.
        val addToCartRequest = addToCart(
            parentSku = product.sku,
            variantSku = productVariant.product?.sku!!,
            options = options,
            type = product.frameType,
            screenName = screenName,
        ).doOnSuccess { analytics.logAddToCart(product, productVariant, product.frameType, screenName) }
        return addToCartRequest
    }

    /** An order's line into the cart again (its variant [sku]): each add raises the line by one, [quantity] times. */
    fun addToCart(sku: String, quantity: Int, options: List<CartProductOption>?, type: QuarticonFrameType?, analytics: AnalyticsScreenName) =
        addToCart(sku, sku, options, type, analytics).repeat(quantity.toLong()).lastOrError()

    /** An order's line into the cart again (the older order details'): its product and variant. */
    fun addToCart(parentSku: String, variantSku: String) =
        addToCart(parentSku, variantSku, null, null, AnalyticsScreenName.ORDER_DETAILS)

    /**
     * The single add that every other add path uses. Single.fromCallable reads the cart id when
     * the chain is subscribed, not when it is built. A repeated add (as in the quantity overload)
     * therefore picks up an id that loadOnStart saved on the first pass, instead of creating a new
     * cart each time.
     */
    fun addToCart(
        parentSku: String,
        variantSku: String,
        options: List<CartProductOption>?,
        type: QuarticonFrameType?,
        screenName: AnalyticsScreenName,
    ) = Single.fromCallable { preferencesRepository.getCartId() }
        .flatMap { cartId -> if (cartId.isEmpty()) loadOnStart else Single.just(cartId) }
        .flatMap { cartId ->
            flareonService.updateCart(
                cartId,
                mapOf(
                    "sku" to variantSku,
                    "parentSku" to parentSku,
                    "options" to options,
                ),
            )
        }
        .map { it.data!!.items }
        .doOnSuccess { items ->
            cachedItems.clear()
            // The cache gets the server's full item list from the answer, not just the added line.
            cachedItems.addAll(items)
            cartItemCount.value = items.size
        }

    /**
     * Changes the "size" option of one line. The cart id is used as saved, with no loadOnStart
     * fallback, so this expects a cart that already exists.
     */
    fun setProductSize(product: CartProduct, optionValue: Int) =
        flareonService.changeProductOption(
            cartId = preferencesRepository.getCartId(),
            body = CartProductOption(
                itemId = product.id,
                code = "size",
                optionValue = optionValue,
            ),
        ).map { it.data!! }

    /**
     * Set product quantity
     */
    fun updateQuantity(cartProduct: CartProduct, quantity: Int) =
        flareonService.updateCartItem(
            cartId = preferencesRepository.getCartId(),
            itemId = cartProduct.id,
            quantity = mapOf(Pair("quantity", quantity)),
        )
            .map { it.data!! }
            .doOnSuccess { cart -> cartItemCount.value = cart.items.size }

    /** The cart (the configurator's upsell takes it first). */
    val cartSingle: Single<Cart> get() = getCart()

    /** A configurator's chosen products into the cart, one after another (each by its parent and own SKU); then the cart. */
    fun addProducts(cart: Cart, products: List<com.renneno.ecommerce.data.api.models.ConfiguratorProduct>): Single<Cart> =
        io.reactivex.rxjava3.core.Observable.fromIterable(products)
            .concatMapSingle { addToCart(it.parentSku, it.sku, null, null, AnalyticsScreenName.CONFIGURATOR_GOGGLES_UPSELL) }
            .toList().flatMap { getCart() }

    /**
     * Single.just reads the cart id when getCart() is called, not when it is subscribed. A Single
     * kept and subscribed later uses the id from when it was built. A failed load resets the count
     * to 0.
     */
    fun getCart(): Single<Cart> =
        Single.just(preferencesRepository.getCartId())
            .flatMap { cartId -> if (cartId.isEmpty()) loadOnStart else Single.just(cartId) }
            .flatMap { cartId -> flareonService.getCart(cartId) }
            .doOnError { cartItemCount.value = 0 }
            .map { it.data!! }
            .doOnSuccess { cart -> cartItemCount.value = cart.items.size }

    /**
     * Sends the saved id straight to the server, even an empty one. Any error comes from await().
     */
    suspend fun getCartFrame(): CartFrameWithId {
        return flareonService
            .getCartFrame(preferencesRepository.getCartId())
            .await()
            .data!!
    }

    /**
     * Same chain as getCart.
     */
    fun getCartSummary() =
        Single.just(preferencesRepository.getCartId())
            .flatMap { cartId -> if (cartId.isEmpty()) loadOnStart else Single.just(cartId) }
            .flatMap { cartId -> flareonService.getCart(cartId) }
            .doOnError { cartItemCount.value = 0 }
            .map { it.data!! }
            .doOnSuccess { cart -> cartItemCount.value = cart.items.size }

    /** The cart's estimated delivery time at the stand-in (`estimated_shipping`), for the pick-up points. */
    fun getEstimatedDeliveryTime(): Single<com.renneno.ecommerce.data.api.models.DeliveryTime> =
        Single.just(preferencesRepository.getCartId())
            .flatMap { cartId -> if (cartId.isEmpty()) loadOnStart else Single.just(cartId) }
            .flatMap { cartId -> flareonService.getEstimatedShipping(cartId) }
            .map { it.data!! }

    /**
     * The same load as getCart, except that it leaves cartItemCount alone on both success and
     * failure.
     */
    fun setImplicitCartAndGetPaymentInfo() =
        Single.just(preferencesRepository.getCartId())
            .flatMap { cartId -> if (cartId.isEmpty()) loadOnStart else Single.just(cartId) }
            .flatMap { cartId -> flareonService.getCart(cartId) }
            .map { it.data!! }

    /**
     * The answer's data is returned as given and may be null. Unlike the other calls, it is not
     * unwrapped with !!.
     */
    suspend fun getImportantAmounts(totalPrice: Float) =
        subscriptionService
            .getImportantCartAmounts(totalPrice)
            .data

    /** The number of lines in the cart, kept in cartItemCountView; without a cart it is 0 and none is made. */
    suspend fun getCartItemCount(): Int =
        if (preferencesRepository.getCartId().isEmpty()) 0.also { cartItemCount.value = it } else getCart().await().items.size

    /**
     * Loads the cart, logs a cart update for it, and only then marks the repository initialized.
     */
    fun refreshCart() =
        getCart()
            .flatMapCompletable { cart -> Completable.fromAction { analytics.logCartUpdate(cart) } }
            .doOnComplete { isInitialized = true }

    /**
     * Sends one item id. The cart the server returns sets the count and is logged, and then the
     * removed product is logged.
     */
    suspend fun removeProductFromCart(product: CartProduct): Cart {
        val response = flareonService.removeCartItem(
            cartId = preferencesRepository.getCartId(),
            itemId = mapOf(
                "itemId" to product.id,
            ),
        ).await().data!!
        cartItemCount.value = response.items.size
        analytics.logCartUpdate(response)
        analytics.logRemoveFromCart(listOf(product))
        return response
    }

    /**
     * Removes all the given lines in one request. For example, three products send "itemIds" with
     * three ids, and the count becomes the number of lines the answer still holds.
     */
    suspend fun removeProductsFromCart(products: ArrayList<CartProduct>): CartWithOnlyItems {
        val cartId = preferencesRepository.getCartId()
        val response = flareonService.removeCartItems(
            cartId = cartId,
            itemIds = mapOf(
                "itemIds" to products.map { it.id },
            ),
        ).await().data!!
        cartItemCount.value = response.items.size
        analytics.logCartUpdate(response)
        analytics.logRemoveFromCart(products)
        return response
    }

    /** Takes the discount code off the cart (written from the checkout's call). */
    suspend fun removeDiscountCode(): Cart = flareonService.removeCoupon(preferencesRepository.getCartId()).await().data!!

    /** A guest's e-mail address on the cart. */
    fun setEmailOnCart(email: String) =
        flareonService.setGuestEmail(preferencesRepository.getCartId(), mapOf("email" to email)).map { it.data!! }

    /**
     * "useForShipping" is sent as false, so the shipping address must be set on its own through
     * updateAddress.
     */
    fun setBillingAddress(address: CartAddress) =
        flareonService.setBillingAddress(
            cartId = preferencesRepository.getCartId(),
            addressData = mapOf(
                Pair("address", address),
                Pair("useForShipping", false),
            ),
        ).map { it.data!! }

    /**
     * A failed coupon is logged at debug level and still passed on to the subscriber. The map
     * after it runs only on success.
     */
    fun applyCoupon(discountCoupon: String) =
        flareonService.applyCoupon(
            cartId = preferencesRepository.getCartId(),
            couponData = mapOf(Pair("couponCode", discountCoupon)),
        )
            .doOnError { Timber.d(it.toString()) }
            .map { it.data!! }

    /**
     * Sends the order parameter as a key and a string value: "1" when the payload is wanted,
     * otherwise "0". Only completion or failure is awaited.
     */
    suspend fun setKsefOrderParams(addKsefPayloadToOrder: Boolean) {
        val requestBody = buildMap<String, Any?> {
            put(
                "orderParams",
                buildMap {
                    put("key", "ksef_jst")
                    put("value", if (addKsefPayloadToOrder) "1" else "0")
                },
            )
        }
        flareonService.setOrderParams(
            cartId = preferencesRepository.getCartId(),
            body = requestBody,
        ).awaitCompletion()
    }

    /**
     * The invoice flag is taken from the method itself, while setPaymentMethod takes it as an
     * argument. The PayPal token and payer id go in a nested "paypal_express" map.
     */
    suspend fun setPaypalExpressPayment(
        method: PaymentMethod,
        token: String,
        payerID: String,
    ): Cart {
        val requestBody = buildMap<String, Any?> {
            put("is_invoice", method.isInvoice)
            put("methodCode", method.code)
            put(
                "paypal_express",
                buildMap {
                    put("token", token)
                    put("payer_id", payerID)
                },
            )
        }

        return setPaymentMethodInCart(requestBody)
    }

    /** The bank lists (pay-by-links) of the cart's PayU methods, as the cart answers them now. */
    suspend fun getPayuBanks(): List<PaymentAdditionalData> =
        getCart().await().availablePaymentMethods.filter { it.code == PaymentMethodType.PayU.code }.mapNotNull { it.additionalData }

    /**
     * Nested blocks are added only when their argument is given. For example, dotpayChannelId = 7
     * adds "dotpay_widget" with channel "7". A payuMethod adds "payu_gateway" with its value, and
     * with payuMethodType even when that is null. With neither argument, only methodCode and
     * is_invoice are sent.
     */
    suspend fun setPaymentMethod(
        method: PaymentMethod,
        payuMethod: PaymentLink? = null,
        payuMethodType: String? = null,
        dotpayChannelId: Int? = null,
        isInvoice: Boolean,
    ): Cart {
        val requestBody = buildMap<String, Any?> {
            put("methodCode", method.code)
            put("is_invoice", isInvoice)

            dotpayChannelId?.let { channelId ->
                put(
                    "dotpay_widget",
                    buildMap {
                        put("channel", channelId.toString())
                    },
                )
            }
            payuMethod?.let { linkPayu ->
                put(
                    "payu_gateway",
                    buildMap {
                        put("payu_method", linkPayu.value)
                        put("payu_method_type", payuMethodType)
                    },
                )
            }
        }

        return setPaymentMethodInCart(requestBody)
    }

    /** Sets the cart's [method] again with the invoice asked for or not (the older payment step's invoice switch). */
    fun updateInvoice(method: PaymentMethod, isInvoice: Boolean): Single<Cart> =
        kotlinx.coroutines.rx3.rxSingle { setPaymentMethod(method, isInvoice = isInvoice) }

    /** A guest's billing address is the cart's own (`billing_address`), which the cart in hand holds: nothing more to load. */
    fun loadGuestBillingAddress(): Completable = Completable.complete()

    /**
     * Every payment setter here ends in this call. The cart the server returns is logged as
     * add-payment-info and then returned to the caller.
     */
    suspend fun setPaymentMethodInCart(requestBody: Map<String, Any?>): Cart {
        val orderId = flareonService
            .setPaymentMethod(preferencesRepository.getCartId(), requestBody)
            .await()
            .data!!

        return orderId.also {
            analytics.logAddPaymentInfoEvent(it)
        }
    }

    /**
     * Sets only the shipping address. Billing is sent separately by setBillingAddress.
     */
    fun updateAddress(address: CartAddress) =
        flareonService.setShippingAddress(
            cartId = preferencesRepository.getCartId(),
            addressData = mapOf(Pair("address", address)),
        )
            .map { it.data!! }

    /**
     * Keeps the Paxy point as the saved one and sets the cart's chosen method with it (the point screen's pick).
     */
    suspend fun setSelectedPaxyPoint(point: com.renneno.ecommerce.data.api.models.PaxyPoint?): Cart? {
        // The point's sap is saved first, even when the point is null or no method is chosen
        // later. So the saved point can change while the cart does not.
        preferencesRepository.setPaxyDeliveryPointSap(point?.sap)
        // Returns null without a server call when the cart's first shipping address has no
        // selected method.
        val method = getCart().await().shippingAddresses.firstOrNull()?.selectedShippingMethod ?: return null
        // With no point, the destination code is empty and no Paxy details are sent, so the
        // request carries only the empty alternative code.
        return setShippingMethodInCart(method, point?.sap.orEmpty(), point?.let { PaxyDeliveryPoint(it.address, it.city, it.country, it.name, it.pointType, it.postcode, it.sap, it.kind) })
    }

    /**
     * Builds the shipping request and maps the server's rejection to its own exception type. Both
     * the carrier code and the method code must be non-null.
     */
    suspend fun setShippingMethodInCart(
        shippingMethod: ShippingMethod,
        destinationCode: String,
        paxyDeliveryPoint: PaxyDeliveryPoint?,
    ): Cart {
        Timber.d("Set shipping method in cart: Destination code: $destinationCode, ShippingMethod: $shippingMethod")

        val request = buildMap<String, Any?> {
            // requireNotNull throws IllegalArgumentException before any request if either code is
            // null.
            put("carrierCode", requireNotNull(shippingMethod.carrierCode))
            put("methodCode", requireNotNull(shippingMethod.methodCode))
            put(
                "destinationAttributes",
                buildMap {
                    // With a Paxy point, its sap, name and address go under "paxy_details".
                    // Otherwise the code is sent as "alternative_destination_code".
                    // "destination_code" is sent in both cases.
                    if (paxyDeliveryPoint != null) {
                        put(
                            "paxy_details",
                            buildMap {
                                put("point_id", paxyDeliveryPoint.sap)
                                put("name", paxyDeliveryPoint.name)
                                put("address", paxyDeliveryPoint.address)
                            },
                        )
                    } else {
                        put("alternative_destination_code", destinationCode)
                    }
                    put("destination_code", destinationCode)
                },
            )
        }

        try {
            val shippingMethodResponse = flareonService.setShippingMethod(
                cartId = preferencesRepository.getCartId(),
                methodData = request,
            ).await().data!!
            analytics.logAddShippingInfoEvent(shippingMethodResponse)
            return shippingMethodResponse
        } catch (e: ApiException) {
            // a 400 response means the chosen shipping method cannot be used for this cart
            throw if (e.code == 400) {
                CartShippingMethodUnavailableException(
                    message = e.message,
                )
            } else {
                e
            }
        }
    }

    /**
     * Sends the note and agreements exactly as given. On success the count drops to 0 and a null
     * cart update is logged. The saved cart id is not changed here.
     */
    suspend fun submitOrder(customerNote: String, agreements: List<*>): SubmitOrderResult {
        val requestBody = buildMap<String, Any?> {
            put("customerNote", customerNote)
            put("agreements", agreements)
        }
        val result = flareonService.submitOrder(
            preferencesRepository.getCartId(),
            requestBody,
        ).await().data!!

        cartItemCount.value = 0
        analytics.logCartUpdate(null)
        return result
    }

    /** Takes the cashback coupon off the cart (written from the checkout's call). */
    suspend fun removeCashbackCoupon(): Cart = flareonService.removeCashbackCoupon(preferencesRepository.getCartId()).await().data!!

    /** Starts a PayPal Express payment of the cart: the token and the addresses to pay at (written from the checkout's call). */
    fun startPayPalExpress(request: PayPalExpressRequestBody) =
        flareonService.createPayPalExpressToken(preferencesRepository.getCartId(), request).map { it.data!! }

    /**
     * Places the cart's order paid by PayPal Express (the order payment screen, back from PayPal): the payer's approval
     * is confirmed, then the order is submitted with the overview's comment and agreements, and the next cart starts
     * afresh (written from the order payment's call).
     */
    suspend fun submitOrderWithPayPal(data: com.renneno.ecommerce.ui.modules.orderpayment.PayPalPaymentData, token: String, payerId: String): com.renneno.ecommerce.data.api.models.PaymentRequest {
        // The payer's approval is confirmed first. If this throws, the order is never submitted.
        flareonService.confirmPayPalPayment(com.renneno.ecommerce.data.api.models.PayPalConfirmBody(token, payerId)).await()
        return submitOrder(data.comment.orEmpty(), data.agreements).also {
            // A missing new cart id is saved as an empty string, so the next call that needs a
            // cart creates one through loadOnStart.
            preferencesRepository.setCartId(it.newCartId.orEmpty())
            cachedItems.clear()
        }.order
    }

    /**
     * Sends the line's uid with its current deferred value as "checked", exactly as the caller
     * holds it. Throws IllegalArgumentException if the answer has no data.
     */
    suspend fun toggleCartItemDeferredStatus(product: CartProduct): CartWithOnlyItems {
        return requireNotNull(
            flareonService
                .updateQuoteItem(
                    cartId = preferencesRepository.getCartId(),
                    item = mapOf(
                        "itemId" to product.uid,
                        "checked" to product.deferred,
                    ),
                )
                .await()
                .data,
        )
    }
}
