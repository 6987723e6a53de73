/*
 * Converts Order objects to and from JSON with Moshi, handing each property to a delegate adapter
 * fetched once from the Moshi instance. fromJson walks the object's keys with selectName, keeps
 * each value in a local, and clears one bit of mask0 for each key it sees. After endObject it
 * either calls the Order constructor directly, when every key except pickup_code appeared, or
 * calls a cached synthetic constructor that fills declared defaults for the bits still set. toJson
 * writes all 26 keys in the same order as the options table. The delegate adapters and the cached
 * constructor are the only state shared across calls.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

/**
 * The Moshi instance is used only by the property initializers below to look up delegate adapters;
 * it is not kept as a field.
 */
class OrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Order>() {
    /**
     * Each name's position is the index that selectName returns, so the when branches in fromJson
     * (0 to 25) and the bit each branch clears (1 shl index) depend on this order; a key not in
     * the list yields -1, and inserting or reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at",
        "increment_id", "grand_total", "status_code", "wms_documents", "payment_method",
        "labels", "items", "prices", "shipping_method", "available_statuses",
        "billing_address", "shipping_address", "pickup_code", "sfs_packages", "shipments",
        "status_color", "order_type", "canDoRma_refund", "canDoRma_complaint",
        "isRmaAllowed", "can_cancel", "applied_coupons", "applied_cashback_coupons",
        "loyaltyPoints")

    /**
     * One String adapter serves six properties: id, increment_id, status_code, pickup_code,
     * status_color and order_type; the "id" argument only names the property in Moshi's lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    /**
     * javaObjectType asks for the boxed java.lang.Float adapter, which matches the nullable Float
     * local that grand_total is read into.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "grandTotal")

    private val nullableListOfOrderDocumentAdapter: JsonAdapter<List<OrderDocument>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderDocument::class.java),
        emptySet(), "documents")

    private val nullablePaymentMethodAdapter: JsonAdapter<PaymentMethod?> =
        moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

    private val labelsAdapter: JsonAdapter<OrderLabel> = moshi.adapter(OrderLabel::class.java,
        emptySet(), "labels")

    private val listOfOrderItemAdapter: JsonAdapter<List<OrderItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java),
        emptySet(), "items")

    private val pricesAdapter: JsonAdapter<OrderPrice> = moshi.adapter(OrderPrice::class.java,
        emptySet(), "prices")

    private val nullableOrderShippingMethodAdapter: JsonAdapter<OrderShippingMethod?> =
        moshi.adapter(OrderShippingMethod::class.java, emptySet(), "shippingMethod")

    private val listOfOrderStatusAdapter: JsonAdapter<List<OrderStatus>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderStatus::class.java),
        emptySet(), "availableStatuses")

    private val nullableBillingAddressAdapter: JsonAdapter<BillingAddress?> =
        moshi.adapter(BillingAddress::class.java, emptySet(), "billingAddress")

    private val nullableShippingAddressAdapter: JsonAdapter<ShippingAddress?> =
        moshi.adapter(ShippingAddress::class.java, emptySet(), "shippingAddress")

    private val nullableSfsPackagesAdapter: JsonAdapter<SfsPackages?> =
        moshi.adapter(SfsPackages::class.java, emptySet(), "sfsPackages")

    private val listOfOrderShipmentAdapter: JsonAdapter<List<OrderShipment>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderShipment::class.java),
        emptySet(), "shipments")

    /**
     * Shared by the four flags canDoRma_refund, canDoRma_complaint, isRmaAllowed and can_cancel;
     * the boxed Boolean type lets a JSON null come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canDoRmaRefund")

    /**
     * Shared by applied_coupons and applied_cashback_coupons.
     */
    private val nullableListOfAppliedCouponAdapter: JsonAdapter<List<AppliedCoupon>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppliedCoupon::class.java),
        emptySet(), "appliedCoupons")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "loyaltyPoints")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Order)"

    /**
     * Reads one JSON object into an Order. A repeated key overwrites its local, so the last value
     * wins, and its bit stays cleared. Only the shipments branch checks the delegate's result for
     * null.
     */
    override fun fromJson(reader: JsonReader): Order {
        var localDateTime: LocalDateTime? = null
        var grandTotal: Float? = null
        var statusCode: String? = null
        var pickupCode: String? = null
        var shipments: List<OrderShipment>? = null
        var statusColor: String? = null
        var orderType: String? = null
        var loyaltyPoints: Int? = null
        // Bit i set means that key i has not been seen yet; for example, reading only id turns -1
        // into -1 and 1.inv(), which is 0xFFFFFFFE.
        var mask0: Int = -1
        // Inside with, this@with is the reader passed to every delegate adapter, and the value of
        // the block is the Order that is returned.
        return with(reader) {
            var id: String? = null
            var incrementId: String? = null
            var documents: List<OrderDocument>? = null
            var paymentMethod: PaymentMethod? = null
            var labels: OrderLabel? = null
            var items: List<OrderItem>? = null
            var prices: OrderPrice? = null
            var shippingMethod: OrderShippingMethod? = null
            var availableStatuses: List<OrderStatus>? = null
            var billingAddress: BillingAddress? = null
            var shippingAddress: ShippingAddress? = null
            var sfsPackages: SfsPackages? = null
            var canDoRmaRefund: Boolean? = null
            var canDoRmaComplaint: Boolean? = null
            var isRmaAllowed: Boolean? = null
            var canCancel: Boolean? = null
            var appliedCoupons: List<AppliedCoupon>? = null
            var appliedCashbackCoupons: List<AppliedCoupon>? = null
            // beginObject throws unless the next token opens an object, so an array or a primitive
            // is rejected before any field is read.
            beginObject()
            while (hasNext()) {
                // On a match, selectName consumes the key; on -1 the name is left unread, which is
                // why the -1 branch calls skipName before skipValue.
                when (selectName(options)) {
                    0 -> {
                        id = stringAdapter.fromJson(this@with)
                        mask0 = mask0 and (1).inv()
                    }
                    1 -> {
                        localDateTime = localDateTimeAdapter.fromJson(this@with)
                        mask0 = mask0 and (2).inv()
                    }
                    2 -> {
                        incrementId = stringAdapter.fromJson(this@with)
                        mask0 = mask0 and (4).inv()
                    }
                    3 -> {
                        grandTotal = floatAdapter.fromJson(this@with)
                        mask0 = mask0 and (8).inv()
                    }
                    4 -> {
                        statusCode = stringAdapter.fromJson(this@with)
                        mask0 = mask0 and (16).inv()
                    }
                    5 -> {
                        documents = nullableListOfOrderDocumentAdapter.fromJson(this@with)
                        mask0 = mask0 and (32).inv()
                    }
                    6 -> {
                        paymentMethod = nullablePaymentMethodAdapter.fromJson(this@with)
                        mask0 = mask0 and (64).inv()
                    }
                    7 -> {
                        labels = labelsAdapter.fromJson(this@with)
                        mask0 = mask0 and (128).inv()
                    }
                    8 -> {
                        items = listOfOrderItemAdapter.fromJson(this@with)
                        mask0 = mask0 and (256).inv()
                    }
                    9 -> {
                        prices = pricesAdapter.fromJson(this@with)
                        mask0 = mask0 and (512).inv()
                    }
                    10 -> {
                        shippingMethod = nullableOrderShippingMethodAdapter.fromJson(this@with)
                        mask0 = mask0 and (1024).inv()
                    }
                    11 -> {
                        availableStatuses = listOfOrderStatusAdapter.fromJson(this@with)
                        mask0 = mask0 and (2048).inv()
                    }
                    12 -> {
                        billingAddress = nullableBillingAddressAdapter.fromJson(this@with)
                        mask0 = mask0 and (4096).inv()
                    }
                    13 -> {
                        shippingAddress = nullableShippingAddressAdapter.fromJson(this@with)
                        mask0 = mask0 and (8192).inv()
                    }
                    // Unlike every other branch, this one leaves mask0 unchanged, so bit 14
                    // (16384) is never cleared; the value checked after endObject keeps that bit
                    // set to match.
                    14 -> {
                        pickupCode = stringAdapter.fromJson(this@with)
                    }
                    15 -> {
                        sfsPackages = nullableSfsPackagesAdapter.fromJson(this@with)
                        mask0 = mask0 and (32768).inv()
                    }
                    16 -> {
                        shipments = listOfOrderShipmentAdapter.fromJson(this@with)
                        // A JSON null for shipments stops parsing here with the exception built by
                        // Util.unexpectedNull, which names the property and JSON key along with
                        // the reader's path.
                        if (shipments == null) {
                            throw Util.unexpectedNull("shipments", "shipments", this@with)
                        }
                        mask0 = mask0 and (65536).inv()
                    }
                    17 -> {
                        statusColor = stringAdapter.fromJson(this@with)
                        mask0 = mask0 and (131072).inv()
                    }
                    18 -> {
                        orderType = stringAdapter.fromJson(this@with)
                        mask0 = mask0 and (262144).inv()
                    }
                    19 -> {
                        canDoRmaRefund = nullableBooleanAdapter.fromJson(this@with)
                        mask0 = mask0 and (524288).inv()
                    }
                    20 -> {
                        canDoRmaComplaint = nullableBooleanAdapter.fromJson(this@with)
                        mask0 = mask0 and (1048576).inv()
                    }
                    21 -> {
                        isRmaAllowed = nullableBooleanAdapter.fromJson(this@with)
                        mask0 = mask0 and (2097152).inv()
                    }
                    22 -> {
                        canCancel = nullableBooleanAdapter.fromJson(this@with)
                        mask0 = mask0 and (4194304).inv()
                    }
                    23 -> {
                        appliedCoupons = nullableListOfAppliedCouponAdapter.fromJson(this@with)
                        mask0 = mask0 and (8388608).inv()
                    }
                    24 -> {
                        appliedCashbackCoupons =
                                nullableListOfAppliedCouponAdapter.fromJson(this@with)
                        mask0 = mask0 and (16777216).inv()
                    }
                    25 -> {
                        loyaltyPoints = nullableIntAdapter.fromJson(this@with)
                        mask0 = mask0 and (33554432).inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // 0xFC004000 has bits 26 to 31 and bit 14 set and all other bits clear, so this branch
            // runs only when every key but pickup_code was seen; a payload carrying all 26 keys
            // lands here, and no defaults are needed.
            if (mask0 == 0xFC004000.toInt()) {
                // The cast on shipments cannot meet a null here, because bit 16 is cleared only
                // after the null check in branch 16 has passed.
                @Suppress("UNCHECKED_CAST")
                Order(
                        id = id,
                        createdAt = localDateTime,
                        incrementId = incrementId,
                        grandTotal = grandTotal,
                        statusCode = statusCode,
                        documents = documents,
                        paymentMethod = paymentMethod,
                        labels = labels,
                        items = items,
                        prices = prices,
                        shippingMethod = shippingMethod,
                        availableStatuses = availableStatuses,
                        billingAddress = billingAddress,
                        shippingAddress = shippingAddress,
                        pickupCode = pickupCode,
                        sfsPackages = sfsPackages,
                        shipments = shipments as List<OrderShipment>,
                        statusColor = statusColor,
                        orderType = orderType,
                        canDoRmaRefund = canDoRmaRefund,
                        canDoRmaComplaint = canDoRmaComplaint,
                        isRmaAllowed = isRmaAllowed,
                        canCancel = canCancel,
                        appliedCoupons = appliedCoupons,
                        appliedCashbackCoupons = appliedCashbackCoupons,
                        loyaltyPoints = loyaltyPoints
                )
            } else {
                // At least one key was missing. Kotlin's synthetic constructor takes every
                // property, then an int mask, then a marker, and uses the declared default for
                // each parameter whose bit is set. For example, a payload lacking only
                // loyaltyPoints leaves bit 25 (33554432) set, so loyaltyPoints gets Order's
                // default value.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<Order> =
                        this@OrderJsonAdapter.constructorRef ?: run {
                            // The types must match the synthetic constructor exactly: the 26
                            // property types in declaration order, with the raw List class for
                            // every list and boxed classes for nullable numbers and flags, then
                            // the primitive int of the mask, then the marker class.
                            val constructorProperties: Array<Class<*>?> = kotlin.arrayOf(
                                    String::class.java,
                                    LocalDateTime::class.java,
                                    String::class.java,
                                    Float::class.javaObjectType,
                                    String::class.java,
                                    List::class.java,
                                    PaymentMethod::class.java,
                                    OrderLabel::class.java,
                                    List::class.java,
                                    OrderPrice::class.java,
                                    OrderShippingMethod::class.java,
                                    List::class.java,
                                    BillingAddress::class.java,
                                    ShippingAddress::class.java,
                                    String::class.java,
                                    SfsPackages::class.java,
                                    List::class.java,
                                    String::class.java,
                                    String::class.java,
                                    Boolean::class.javaObjectType,
                                    Boolean::class.javaObjectType,
                                    Boolean::class.javaObjectType,
                                    Boolean::class.javaObjectType,
                                    List::class.java,
                                    List::class.java,
                                    Int::class.javaObjectType,
                                    Int::class.java,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            // getDeclaredConstructor throws NoSuchMethodException if no
                            // constructor has exactly this signature; the one it finds is stored
                            // so later calls skip the lookup.
                            Order::class.java.getDeclaredConstructor(*constructorProperties).also {
                                this@OrderJsonAdapter.constructorRef = it
                            }
                        }
                // Arguments follow the order of constructorProperties, mask0 is passed whole, and
                // null fills the marker slot; any exception thrown inside Order's constructor
                // arrives wrapped in InvocationTargetException.
                localConstructor.newInstance(
                        id,
                        localDateTime,
                        incrementId,
                        grandTotal,
                        statusCode,
                        documents,
                        paymentMethod,
                        labels,
                        items,
                        prices,
                        shippingMethod,
                        availableStatuses,
                        billingAddress,
                        shippingAddress,
                        pickupCode,
                        sfsPackages,
                        shipments,
                        statusColor,
                        orderType,
                        canDoRmaRefund,
                        canDoRmaComplaint,
                        isRmaAllowed,
                        canCancel,
                        appliedCoupons,
                        appliedCashbackCoupons,
                        loyaltyPoints,
                        mask0,
                        null
                )
            }
        }
    }

    /**
     * Writes every key in options order through the same delegate that reads it, so output from
     * here can be parsed back by fromJson. A null Order throws instead of being written, and
     * callers that need null output wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Order?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            run {
                name("id")
                stringAdapter.toJson(this@with, value.id)
            }
            run {
                name("created_at")
                localDateTimeAdapter.toJson(this@with, value.createdAt)
            }
            run {
                name("increment_id")
                stringAdapter.toJson(this@with, value.incrementId)
            }
            run {
                name("grand_total")
                floatAdapter.toJson(this@with, value.grandTotal)
            }
            run {
                name("status_code")
                stringAdapter.toJson(this@with, value.statusCode)
            }
            // The documents property goes out under wms_documents, the same key that branch 5
            // reads.
            run {
                name("wms_documents")
                nullableListOfOrderDocumentAdapter.toJson(this@with, value.documents)
            }
            run {
                name("payment_method")
                nullablePaymentMethodAdapter.toJson(this@with, value.paymentMethod)
            }
            run {
                name("labels")
                labelsAdapter.toJson(this@with, value.labels)
            }
            run {
                name("items")
                listOfOrderItemAdapter.toJson(this@with, value.items)
            }
            run {
                name("prices")
                pricesAdapter.toJson(this@with, value.prices)
            }
            run {
                name("shipping_method")
                nullableOrderShippingMethodAdapter.toJson(this@with, value.shippingMethod)
            }
            run {
                name("available_statuses")
                listOfOrderStatusAdapter.toJson(this@with, value.availableStatuses)
            }
            run {
                name("billing_address")
                nullableBillingAddressAdapter.toJson(this@with, value.billingAddress)
            }
            run {
                name("shipping_address")
                nullableShippingAddressAdapter.toJson(this@with, value.shippingAddress)
            }
            run {
                name("pickup_code")
                stringAdapter.toJson(this@with, value.pickupCode)
            }
            run {
                name("sfs_packages")
                nullableSfsPackagesAdapter.toJson(this@with, value.sfsPackages)
            }
            run {
                name("shipments")
                listOfOrderShipmentAdapter.toJson(this@with, value.shipments)
            }
            run {
                name("status_color")
                stringAdapter.toJson(this@with, value.statusColor)
            }
            run {
                name("order_type")
                stringAdapter.toJson(this@with, value.orderType)
            }
            run {
                // These flag keys keep the mixed casing used in options, so a value written here
                // is matched again on read.
                name("canDoRma_refund")
                nullableBooleanAdapter.toJson(this@with, value.canDoRmaRefund)
            }
            run {
                name("canDoRma_complaint")
                nullableBooleanAdapter.toJson(this@with, value.canDoRmaComplaint)
            }
            run {
                name("isRmaAllowed")
                nullableBooleanAdapter.toJson(this@with, value.isRmaAllowed)
            }
            run {
                name("can_cancel")
                nullableBooleanAdapter.toJson(this@with, value.canCancel)
            }
            run {
                name("applied_coupons")
                nullableListOfAppliedCouponAdapter.toJson(this@with, value.appliedCoupons)
            }
            run {
                name("applied_cashback_coupons")
                nullableListOfAppliedCouponAdapter.toJson(this@with, value.appliedCashbackCoupons)
            }
            run {
                name("loyaltyPoints")
                nullableIntAdapter.toJson(this@with, value.loyaltyPoints)
            }
            endObject()
        }
    }
}
