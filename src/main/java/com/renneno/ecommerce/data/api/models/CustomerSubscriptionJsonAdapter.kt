/*
 * Converts CustomerSubscription objects to and from JSON objects with snake_case keys, using Moshi
 * adapters fetched once when this adapter is built. fromJson reads each known key into a local
 * variable and skips unknown ones. It then builds the object either through the plain constructor
 * or, by reflection, through the synthetic constructor that takes a default mask. The status value
 * is assigned to the built object after construction. toJson writes the keys from type_id to
 * is_first_purchase in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor
import java.time.LocalDateTime

public class CustomerSubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerSubscription>() {
    /**
     * The position of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order; for example "orders" is 9 and "status" is 11.
     */
    private val options: Options = Options.of("type_id", "name",
        "activation_code", "is_active", "is_purchase_allowed", "expires_at", "activated_at",
        "renewed_at", "suspended_at", "orders", "is_first_purchase", "status")

    /**
     * Uses the boxed Integer type, so a JSON null becomes a null typeId instead of failing.
     */
    private val typeIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "typeId")

    private val statusAdapter: JsonAdapter<CustomerSubscriptionStatus?> = moshi.adapter(CustomerSubscriptionStatus::class.java)

    /**
     * Shared by name and activation_code; both are read and written as nullable strings.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Boxed Boolean adapter shared by is_active, is_purchase_allowed and is_first_purchase, so
     * each may be null.
     */
    private val isActiveAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isActive")

    /**
     * One LocalDateTime adapter serves all four timestamps; the supplied Moshi must be able to
     * provide one, or building this adapter fails.
     */
    private val expiresAtAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java,
        emptySet(), "expiresAt")

    /**
     * Built from a parameterized type so the element type LoyaltyOrder is kept when the list is
     * read and written.
     */
    private val loyaltyOrdersAdapter: JsonAdapter<List<LoyaltyOrder>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LoyaltyOrder::class.java), emptySet(), "loyaltyOrders")

    @Volatile
    private var cachedConstructor: Constructor<CustomerSubscription>? = null

    override fun toString(): String {
        // Capacity 42 is the exact length of "GeneratedJsonAdapter(CustomerSubscription)": 20 + 1
        // + 20 + 1.
        return buildString(42) {
            append("GeneratedJsonAdapter")
            append('(')
            append("CustomerSubscription")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CustomerSubscription {
        var typeId: Int? = null
        var name: String? = null
        var activationCode: String? = null
        var isActive: Boolean? = null
        var isPurchaseAllowed: Boolean? = null
        var expiresAt: LocalDateTime? = null
        var activatedAt: LocalDateTime? = null
        var renewedAt: LocalDateTime? = null
        var suspendedAt: LocalDateTime? = null
        var loyaltyOrders: List<LoyaltyOrder>? = null
        var isFirstPurchase: Boolean? = null
        var status: CustomerSubscriptionStatus? = null
        // Starts with every bit set; only the is_first_purchase branch clears a bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1; a key that appears twice overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> typeId = typeIdAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                2 -> activationCode = nameAdapter.fromJson(reader)
                3 -> isActive = isActiveAdapter.fromJson(reader)
                4 -> isPurchaseAllowed = isActiveAdapter.fromJson(reader)
                5 -> expiresAt = expiresAtAdapter.fromJson(reader)
                6 -> activatedAt = expiresAtAdapter.fromJson(reader)
                7 -> renewedAt = expiresAtAdapter.fromJson(reader)
                8 -> suspendedAt = expiresAtAdapter.fromJson(reader)
                9 -> {
                    loyaltyOrders = loyaltyOrdersAdapter.fromJson(reader)
                }
                11 -> status = statusAdapter.fromJson(reader)
                10 -> {
                    isFirstPurchase = isActiveAdapter.fromJson(reader)
                    // Clears bit 10, since 0xfffffbff equals the inverse of 1 shl 10, and
                    // isFirstPurchase is the parameter at index 10.
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // A cleared mask bit marks a parameter that was read; otherwise the synthetic
        // default constructor fills in the default value.
        return (if (mask == 0xfffffbff.toInt()) {
            CustomerSubscription(
                typeId = typeId,
                name = name,
                activationCode = activationCode,
                isActive = isActive,
                isPurchaseAllowed = isPurchaseAllowed,
                expiresAt = expiresAt,
                activatedAt = activatedAt,
                renewedAt = renewedAt,
                suspendedAt = suspendedAt,
                loyaltyOrders = loyaltyOrders,
                isFirstPurchase = isFirstPurchase,
            )
        } else {
            // These types must match the synthetic constructor exactly: the eleven property types,
            // then a primitive int mask, then the marker type.
            val localConstructor: Constructor<CustomerSubscription> = this.cachedConstructor ?:
            CustomerSubscription::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, LocalDateTime::class.java, LocalDateTime::class.java,
                LocalDateTime::class.java, LocalDateTime::class.java, List::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it
                }
            // The final null fills the marker parameter; mask tells the constructor which
            // parameters take their defaults.
            localConstructor.newInstance(
                typeId,
                name,
                activationCode,
                isActive,
                isPurchaseAllowed,
                expiresAt,
                activatedAt,
                renewedAt,
                suspendedAt,
                loyaltyOrders,
                isFirstPurchase,
                mask,
                null
            )
        }).also { it.status = status }
    }

    override fun toJson(writer: JsonWriter, value_: CustomerSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type_id")
        typeIdAdapter.toJson(writer, value_.typeId)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("activation_code")
        nameAdapter.toJson(writer, value_.activationCode)
        writer.name("is_active")
        isActiveAdapter.toJson(writer, value_.isActive)
        writer.name("is_purchase_allowed")
        isActiveAdapter.toJson(writer, value_.isPurchaseAllowed)
        writer.name("expires_at")
        expiresAtAdapter.toJson(writer, value_.expiresAt)
        writer.name("activated_at")
        expiresAtAdapter.toJson(writer, value_.activatedAt)
        writer.name("renewed_at")
        expiresAtAdapter.toJson(writer, value_.renewedAt)
        writer.name("suspended_at")
        expiresAtAdapter.toJson(writer, value_.suspendedAt)
        writer.name("orders")
        loyaltyOrdersAdapter.toJson(writer, value_.loyaltyOrders)
        writer.name("is_first_purchase")
        isActiveAdapter.toJson(writer, value_.isFirstPurchase)
        writer.endObject()
    }
}
