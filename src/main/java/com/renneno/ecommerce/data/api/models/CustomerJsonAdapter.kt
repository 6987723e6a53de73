/*
 * Reads and writes Customer as a JSON object with lowercase keys such as "firstname" and
 * "live_chat_data". It uses one sub-adapter per value type, taken from Moshi at construction.
 * fromJson collects recognised keys into locals in whatever order they arrive and skips unknown
 * keys. It builds the Customer only after endObject, so required fields are checked once the whole
 * object has been read. toJson writes every key in the options order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Customer>() {

    /**
     * Indices 0 to 6 returned by selectName follow this order; reordering these names shifts the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "suffix",
            "firstname", "lastname", "subscription", "live_chat_data")

    /**
     * Looked up for the primitive int type; fromJson still reports a null result from it as
     * unexpectedNull for "id".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * One non-null string adapter serves email, firstName and lastName alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "suffix")

    private val subscriptionAdapter: JsonAdapter<CustomerSubscription?> =
            moshi.adapter(CustomerSubscription::class.java, emptySet(), "subscription")

    /**
     * Built with Types.newParameterizedType so Moshi resolves an adapter for Map<String, String>
     * rather than a raw Map.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "liveChatData")

    override fun toString(): String = "GeneratedJsonAdapter(Customer)"

    override fun fromJson(reader: JsonReader): Customer {
        // Every value starts as a nullable local, even id, so that a null after the loop means the
        // key never appeared.
        var id: Int? = null
        var email: String? = null
        var suffix: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var subscription: CustomerSubscription? = null
        var liveChatData: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)
                2 -> suffix = nullableStringAdapter.fromJson(reader)
                // The first argument is the Kotlin property name and the second the JSON key, so a
                // null here reports firstName together with firstname.
                3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName", "firstname", reader)
                4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastname", reader)
                // For subscription and liveChatData, an absent key and a JSON null both end up as
                // null in the Customer.
                5 -> subscription = subscriptionAdapter.fromJson(reader)
                6 -> liveChatData = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so an object holding only "id" and "email" throws
        // missingProperty for firstName.
        return Customer(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                suffix = suffix,
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstname",
                        reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
                subscription = subscription,
                liveChatData = liveChatData
        )
    }

    /**
     * Null suffix, subscription or live chat data is written as an explicit JSON null; all seven keys are always
     * emitted.
     */
    override fun toJson(writer: JsonWriter, value: Customer?) {
        // A null Customer is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value.suffix)
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("subscription")
        subscriptionAdapter.toJson(writer, value.subscription)
        writer.name("live_chat_data")
        nullableMapOfStringStringAdapter.toJson(writer, value.liveChatData)
        writer.endObject()
    }
}
