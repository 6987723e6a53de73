/*
 * Converts the generic FlareonResponse envelope to and from JSON objects with eleven known keys.
 * Moshi supplies the single type argument for T. That argument builds one adapter, which decodes
 * every payload slot typed T, while the string and error-list keys use their own adapters.
 * fromJson collects values in any key order and clears one mask bit per key read. A complete
 * object goes straight to the constructor. An incomplete one goes through the reflective defaults
 * constructor, which is cached after the first lookup. toJson emits all eleven keys in declaration
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class FlareonResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<FlareonResponse<T>>() {

    companion object {
        /**
         * The index of each name here is the number matched in fromJson's when, so this order and
         * the branches must change together.
         */
        private val options = JsonReader.Options.of(
            "status",
            "error",
            "errors",
            "message",
            "data",
            "subscription",
            "availabilitiesPerShop",
            "items",
            "stores",
            "newCartId",
            "paymentUrl"
        )
    }

    init {
        // Moshi passes the type arguments of the requested type. For example,
        // FlareonResponse<List<String>> gives exactly one argument, List<String>, which anyAdapter
        // is built from.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.size
        }
    }

    /**
     * Shared by status, error, message and newCartId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val listAdapter: JsonAdapter<List<FlareonError>> = moshi.adapter(Types.newParameterizedType(List::class.java, FlareonError::class.java), emptySet(), "errors")

    /**
     * This one adapter decodes data, subscription, availabilitiesPerShop, items, stores and
     * paymentUrl. Each of those keys, when present, must therefore match the JSON shape of T.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(types[0], emptySet(), "data")

    /**
     * Cached after the first lookup. Threads that race on the lookup each store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FlareonResponse<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FlareonResponse)"

    override fun fromJson(reader: JsonReader): FlareonResponse<T> {
        reader.beginObject()

        var status: String? = null
        var error: String? = null
        var errors: List<FlareonError>? = null
        var message: String? = null
        var data: Any? = null
        var subscription: Any? = null
        var availabilitiesPerShop: Any? = null
        var items: Any? = null
        var stores: Any? = null
        var newCartId: String? = null
        var paymentUrl: Any? = null

        // Each property read clears its bit; when all eleven are cleared no defaults are needed
        var mask = -1
        // Unknown keys (-1) are skipped along with their values. A duplicate key keeps the last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    error = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    errors = listAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    data = anyAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    subscription = anyAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    availabilitiesPerShop = anyAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    items = anyAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    stores = anyAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    newCartId = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    paymentUrl = anyAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -2048 is -1 with the low eleven bits cleared, meaning every key was read. If only status
        // and data arrive, the mask is -1 & ~1 & ~16 = -18, which selects the defaults
        // constructor.
        return if (mask == -2048) {
            // The casts to T? are unchecked because T is erased. A value of the wrong type
            // surfaces only where a caller uses it as T.
            FlareonResponse<T>(
                status = status,
                error = error,
                errors = errors,
                message = message,
                data = data as T?,
                subscription = subscription as T?,
                availabilitiesPerShop = availabilitiesPerShop as T?,
                items = items as T?,
                stores = stores as T?,
                newCartId = newCartId,
                paymentUrl = paymentUrl as T?
            )
        } else {
            // T erases to Object, so the payload parameters are looked up as Any. The Integer.TYPE
            // parameter receives the mask, where set bits mean use the default, and the marker
            // parameter receives null.
            val constructor = constructorRef ?: (FlareonResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                String::class.java,
                Any::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<FlareonResponse<T>>).also { constructorRef = it }

            val instance = constructor.newInstance(
                status,
                error,
                errors,
                message,
                data,
                subscription,
                availabilitiesPerShop,
                items,
                stores,
                newCartId,
                paymentUrl,
                mask,
                null
            )

            instance
        }
    }

    override fun toJson(writer: JsonWriter, value: FlareonResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven keys are written, even when their values are null.
        writer.beginObject()

        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("errors")
        listAdapter.toJson(writer, value.errors)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        anyAdapter.toJson(writer, value.data)
        writer.name("subscription")
        anyAdapter.toJson(writer, value.subscription)
        writer.name("availabilitiesPerShop")
        anyAdapter.toJson(writer, value.availabilitiesPerShop)
        writer.name("items")
        anyAdapter.toJson(writer, value.items)
        writer.name("stores")
        anyAdapter.toJson(writer, value.stores)
        writer.name("newCartId")
        stringAdapter.toJson(writer, value.newCartId)
        writer.name("paymentUrl")
        anyAdapter.toJson(writer, value.paymentUrl)

        writer.endObject()
    }
}
