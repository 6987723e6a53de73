/*
 * Converts ShippingAddress values to and from JSON objects whose keys are the snake_case names in
 * options. fromJson walks the object once, passes each known key's value to a nested adapter taken
 * from the Moshi instance at construction, and skips unknown keys. A bit mask records which of the
 * last three keys were seen. That mask decides between a plain constructor call and a reflective
 * call to the default-argument constructor, which is cached in constructorCache after its first
 * lookup. toJson writes all thirteen keys in the same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingAddress>() {
    /**
     * Positions in this list are the indexes selectName returns, so each when branch in fromJson
     * must keep this order; a key not in the list yields -1.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("firstname", "lastname",
        "region", "country", "street", "postcode", "city", "telephone", "vat_id", "company",
        "available_shipping_methods", "selected_shipping_method", "cheapest_shipping_method_amount")
    /**
     * One String adapter serves every string property, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "firstName")
    private val addressAreaAdapter: JsonAdapter<AddressArea?> =
        moshi.adapter(AddressArea::class.java, emptySet(), "region")
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "street")
    private val shippingMethodListAdapter: JsonAdapter<List<ShippingMethod>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShippingMethod::class.java),
        emptySet(), "availableShippingMethods")
    private val shippingMethodAdapter: JsonAdapter<ShippingMethod?> =
        moshi.adapter(ShippingMethod::class.java, emptySet(), "selectedShippingMethod")
    private val priceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(),
        "cheapestShippingMethodAmount")

    @Volatile
    private var constructorCache: Constructor<ShippingAddress>? = null

    override fun fromJson(reader: JsonReader): ShippingAddress {
        var firstName: String? = null
        var lastName: String? = null
        var region: AddressArea? = null
        var country: AddressArea? = null
        var street: List<String>? = null
        var postcode: String? = null
        var city: String? = null
        var telephone: String? = null
        var vatId: String? = null
        var company: String? = null
        var availableShippingMethods: List<ShippingMethod>? = null
        var selectedShippingMethod: ShippingMethod? = null
        var cheapestShippingMethodAmount: Price? = null
        // Starts with every bit set, and only bits 10, 11 and 12, matching the parameter indexes
        // of the three shipping fields, are ever cleared. Keys 0 to 9 clear nothing, so a missing
        // one just leaves its variable null.
        var mask = 0xFFFFFFFF.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null value stores null here, the same as an absent
                // key; a repeated key overwrites the earlier value.
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> region = addressAreaAdapter.fromJson(reader)
                3 -> country = addressAreaAdapter.fromJson(reader)
                4 -> street = stringListAdapter.fromJson(reader)
                5 -> postcode = stringAdapter.fromJson(reader)
                6 -> city = stringAdapter.fromJson(reader)
                7 -> telephone = stringAdapter.fromJson(reader)
                8 -> vatId = stringAdapter.fromJson(reader)
                9 -> company = stringAdapter.fromJson(reader)
                10 -> {
                    availableShippingMethods = shippingMethodListAdapter.fromJson(reader)
                    // Clearing bit 10 (0x400) marks available_shipping_methods as seen even when
                    // its value was null, so its default is not used.
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    selectedShippingMethod = shippingMethodAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    cheapestShippingMethodAmount = priceAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffe3ff is all ones minus bits 10, 11 and 12, so this holds only when all three
        // shipping keys appeared. For example, an object with only selected_shipping_method leaves
        // the mask at 0xfffff7ff and fails the test.
        if (mask == 0xffffe3ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return ShippingAddress(
                firstName,
                lastName,
                region,
                country,
                street,
                postcode,
                city,
                telephone,
                vatId,
                company,
                availableShippingMethods,
                selectedShippingMethod,
                cheapestShippingMethodAmount
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ShippingAddress> =
                this.constructorCache ?:
                ShippingAddress::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, AddressArea::class.java, AddressArea::class.java,
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java,
                    ShippingMethod::class.java, Price::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            // The mask after the thirteen values tells the constructor which parameters to replace
            // with their declared defaults, where a set bit means use the default. In the example
            // above, bits 10 and 12 stay set, so availableShippingMethods and
            // cheapestShippingMethodAmount take their defaults. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                firstName,
                lastName,
                region,
                country,
                street,
                postcode,
                city,
                telephone,
                vatId,
                company,
                availableShippingMethods,
                selectedShippingMethod,
                cheapestShippingMethodAmount,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShippingAddress?) {
        if (value == null) {
            // Null is rejected rather than written; wrapping this adapter with nullSafe() makes
            // null an accepted value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is handed to the writer, null or not, and the writer's own null setting
        // decides whether a null value appears.
        writer.name("firstname")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("region")
        addressAreaAdapter.toJson(writer, value.region)
        writer.name("country")
        addressAreaAdapter.toJson(writer, value.country)
        writer.name("street")
        stringListAdapter.toJson(writer, value.street)
        writer.name("postcode")
        stringAdapter.toJson(writer, value.postcode)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("telephone")
        stringAdapter.toJson(writer, value.telephone)
        writer.name("vat_id")
        stringAdapter.toJson(writer, value.vatId)
        writer.name("company")
        stringAdapter.toJson(writer, value.company)
        writer.name("available_shipping_methods")
        shippingMethodListAdapter.toJson(writer, value.availableShippingMethods)
        writer.name("selected_shipping_method")
        shippingMethodAdapter.toJson(writer, value.selectedShippingMethod)
        writer.name("cheapest_shipping_method_amount")
        priceAdapter.toJson(writer, value.cheapestShippingMethodAmount)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ShippingAddress").append(')')
    }
}
