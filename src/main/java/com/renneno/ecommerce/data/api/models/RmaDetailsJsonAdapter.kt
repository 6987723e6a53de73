/*
 * Converts between JSON objects and RmaDetails, reading nineteen known keys and skipping any
 * others. fromJson matches each key against the options table and decodes its value with one of
 * the adapters built in the constructor. For each property it reads, it clears one bit in a mask.
 * If every bit is cleared, the primary constructor is called directly. Otherwise the mask goes to
 * a constructor that is looked up once by reflection and cached in constructorRef. toJson walks
 * the same keys in the same order and hands each value to the matching adapter.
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

/**
 * Apart from the cached constructor, all working state lives in locals of fromJson and toJson, so
 * one instance can serve repeated reads and writes.
 */
class RmaDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RmaDetails>() {
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RmaDetails").append(')')
    }

    /**
     * selectName returns the position of a key in this list. The when branches in fromJson and the
     * mask bit positions both depend on that position, so inserting or reordering a key here
     * shifts every later branch and bit.
     */
    private val options: Options = Options.of(
        "city",
        "created_at",
        "custom_fields",
        "email",
        "firstname",
        "id",
        "increment_id",
        "lastname",
        "orders",
        "postcode",
        "region",
        "return_method",
        "status",
        "street",
        "telephone",
        "store",
        "priceIncludingTax",
        "type",
        "type_id"
    )

    /**
     * Shared by all thirteen String properties. It is typed as nullable, so a JSON null simply
     * becomes null and no string property is checked for null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "city"
    )

    /**
     * Moshi does not handle java.time types itself. The Moshi passed in must therefore supply an
     * adapter for LocalDateTime, or this lookup fails when the adapter is built.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(
        LocalDateTime::class.java,
        emptySet(),
        "createdAt"
    )

    /**
     * Elements are decoded as Moshi's generic values (maps, lists, strings, doubles, booleans or
     * null), so callers must inspect their runtime types.
     */
    private val customFieldsAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Any::class.java
        ),
        emptySet(),
        "customFields"
    )

    private val ordersAdapter: JsonAdapter<List<RmaOrder>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            RmaOrder::class.java
        ),
        emptySet(),
        "orders"
    )

    /**
     * This adapter, the orders, store and price adapters, and the others are resolved once when
     * the adapter is built, not per read.
     */
    private val statusAdapter: JsonAdapter<RmaStatusInfo?> = moshi.adapter(
        RmaStatusInfo::class.java,
        emptySet(),
        "status"
    )

    private val storeAdapter: JsonAdapter<RmaRennenoStore?> = moshi.adapter(
        RmaRennenoStore::class.java,
        emptySet(),
        "store"
    )

    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(
        Price::class.java,
        emptySet(),
        "priceIncludingTax"
    )

    /**
     * Filled lazily on the first read that lacks a key. Concurrent first reads may each look it
     * up, and each stores a constructor for the same parameter list.
     */
    @Volatile
    private var constructorRef: Constructor<RmaDetails>? = null

    /**
     * Reads exactly one JSON object. If a key is repeated, it is decoded again and its later value
     * wins; its bit was already cleared.
     */
    public override fun fromJson(reader: JsonReader): RmaDetails {
        // Each bit cleared marks a property that was present in the JSON
        var mask0 = -1
        // Every local starts as null. A key that never appears leaves its local null, and its mask
        // bit stays set.
        var city: String? = null
        var createdAt: LocalDateTime? = null
        var customFields: List<Any?>? = null
        var email: String? = null
        var firstname: String? = null
        var id: String? = null
        var incrementId: String? = null
        var lastname: String? = null
        var orders: List<RmaOrder>? = null
        var postcode: String? = null
        var region: String? = null
        var returnMethod: String? = null
        var status: RmaStatusInfo? = null
        var street: String? = null
        var telephone: String? = null
        var store: RmaRennenoStore? = null
        var priceIncludingTax: Price? = null
        var type: String? = null
        var typeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader is positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null counts as present: the bit is cleared, so null rather than the
                    // property's default reaches the constructor.
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    createdAt = localDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    customFields = customFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    firstname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    incrementId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    lastname = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    orders = ordersAdapter.fromJson(reader)
                    // The bit position equals the option index. orders is index 8, so 1 shl 8 =
                    // 0x100 is the bit cleared.
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    postcode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    region = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    returnMethod = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    telephone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    store = storeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    priceIncludingTax = priceAdapter.fromJson(reader)
                    // Matched only under the literal key priceIncludingTax, unlike the snake_case
                    // keys around it.
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // Index 18 is the last key, so bits 0 through 18 are the only ones ever
                    // cleared.
                    typeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        // Fails if the object is not closed, so a truncated document does not produce an
        // RmaDetails.
        reader.endObject()
        // -524288 is all ones except the low 19 bits, meaning every key appeared. If only city is
        // absent, bit 0 stays set and the mask is -524287, which takes the else branch.
        if (mask0 == -524288) {
            // Every property came from the JSON, so no default is needed and no reflection is
            // used.
            return RmaDetails(
                city = city,
                createdAt = createdAt,
                customFields = customFields,
                email = email,
                firstname = firstname,
                id = id,
                incrementId = incrementId,
                lastname = lastname,
                orders = orders,
                postcode = postcode,
                region = region,
                returnMethod = returnMethod,
                status = status,
                street = street,
                telephone = telephone,
                store = store,
                priceIncludingTax = priceIncludingTax,
                type = type,
                typeId = typeId
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<RmaDetails> = this.constructorRef
                ?: RmaDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    LocalDateTime::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    RmaStatusInfo::class.java,
                    String::class.java,
                    String::class.java,
                    RmaRennenoStore::class.java,
                    Price::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The lookup throws if RmaDetails has no constructor with exactly this parameter list.
            // Under Kotlin's default-argument convention, each set bit in mask0 makes that
            // parameter take its declared default, and the trailing null fills the marker slot.
            // For example, mask -524287 applies the default to city only. Exceptions thrown inside
            // the constructor arrive wrapped by reflection.
            return localConstructor.newInstance(
                city,
                createdAt,
                customFields,
                email,
                firstname,
                id,
                incrementId,
                lastname,
                orders,
                postcode,
                region,
                returnMethod,
                status,
                street,
                telephone,
                store,
                priceIncludingTax,
                type,
                typeId,
                mask0,
                null
            )
        }
    }

    /**
     * Writes one object with all nineteen keys in options order, so its output can be read back by
     * fromJson.
     */
    public override fun toJson(writer: JsonWriter, value_: RmaDetails?) {
        // Only non-null values are accepted here; nullable use has to go through nullSafe() as the
        // message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A property holding null is passed to its adapter as null. Whether the key then appears
        // with a JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("created_at")
        localDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("custom_fields")
        customFieldsAdapter.toJson(writer, value_.customFields)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstname)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("increment_id")
        stringAdapter.toJson(writer, value_.incrementId)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastname)
        writer.name("orders")
        ordersAdapter.toJson(writer, value_.orders)
        writer.name("postcode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("return_method")
        stringAdapter.toJson(writer, value_.returnMethod)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("telephone")
        stringAdapter.toJson(writer, value_.telephone)
        writer.name("store")
        storeAdapter.toJson(writer, value_.store)
        // Written under the same camelCase key that fromJson reads, so the value round-trips to
        // the same property.
        writer.name("priceIncludingTax")
        priceAdapter.toJson(writer, value_.priceIncludingTax)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("type_id")
        stringAdapter.toJson(writer, value_.typeId)
        // Closes the object opened above; every name written before must have been followed by a
        // value for this to succeed.
        writer.endObject()
    }
}
