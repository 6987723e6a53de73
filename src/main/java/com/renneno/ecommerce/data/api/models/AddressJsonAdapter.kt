/*
 * Converts Address objects to and from JSON objects, mapping snake_case keys such as "country_id"
 * and "telephone" to constructor parameters. fromJson reads keys in any order into locals and
 * records in a bit mask which defaulted parameters were seen. It then calls the plain constructor
 * when all of them were seen, or a cached reflective default-argument constructor otherwise.
 * toJson writes all sixteen keys in a fixed order through the same delegate adapters, which are
 * created once from the Moshi instance. "street" is the only key checked here for a null or
 * missing value.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Address>() {
    /**
     * Each name's index here is the case number of its branch in fromJson, so inserting or
     * reordering a name shifts every later case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "firstname",
            "lastname",
            "region",
            "country_id",
            "street",
            "postcode",
            "city",
            "telephone",
            "vat_id",
            "company",
            "customer_id",
            "description",
            "default_shipping",
            "default_billing",
            "nip_should_be_verified",
        )
    /**
     * Delegate adapters are looked up once per adapter instance and shared by both directions; the
     * last argument only names a property for Moshi's messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(), "id",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "firstName",
        )
    private val nullableRegionAdapter: JsonAdapter<Region?> =
        moshi.adapter(
            Region::class.java, emptySet(), "region",
        )
    /**
     * The element type is non-null, but the list itself may come back null for a JSON null, which
     * fromJson then rejects.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "street",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isDefaultDelivery",
        )

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    /**
     * Capacity 29 is the length of "GeneratedJsonAdapter(Address)": 21 plus 7 plus 1 characters.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Address {
        var id: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var region: Region? = null
        var countryId: String? = null
        var street: List<String>? = null
        var postcode: String? = null
        var city: String? = null
        var phone: String? = null
        var vatId: String? = null
        var company: String? = null
        var customerId: Int? = null
        var description: String? = null
        var isDefaultDelivery: Boolean? = null
        var isDefaultBilling: Boolean? = null
        var nipShouldBeVerified: Boolean? = null
        // Starts with all 32 bits set; each tracked key clears its own bit, and a bit still set
        // later means "use the constructor default" for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, including nested
                    // objects or arrays, so reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // Only nine parameters are tracked, at bit positions 0, 4 and 9 through 15.
                    // The other keys are passed as read, or as null when absent, with street as
                    // the exception.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> region = nullableRegionAdapter.fromJson(reader)
                4 -> {
                    countryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    street = stringListAdapter.fromJson(reader)
                    // An explicit JSON null for street fails here, while reading; a street key
                    // that never appears fails later, when the constructor arguments are built.
                    if (street == null) {
                        throw Util.unexpectedNull("street", "street", reader)
                    }
                }
                6 -> postcode = nullableStringAdapter.fromJson(reader)
                7 -> city = nullableStringAdapter.fromJson(reader)
                8 -> phone = nullableStringAdapter.fromJson(reader)
                9 -> {
                    vatId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    customerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isDefaultDelivery = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    isDefaultBilling = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    nipShouldBeVerified = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFF01EE keeps bits 1, 2, 3, 5, 6, 7 and 8 set, exactly the positions no branch
        // clears, so equality holds only when all nine tracked keys appeared. Example: an object
        // with every key clears bits 0, 4 and 9 to 15, giving 0xFFFF01EE, and takes this path.
        // Omitting "company" leaves bit 10 set and goes to the reflective branch.
        if (mask0 == 0xFFFF01EE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Address(
                id = id,
                firstName = firstName,
                lastName = lastName,
                region = region,
                countryId = countryId,
                street = street ?: throw Util.missingProperty("street", "street", reader),
                postcode = postcode,
                city = city,
                telephone = phone,
                vatId = vatId,
                company = company,
                customerId = customerId,
                description = description,
                isDefaultDelivery = isDefaultDelivery,
                isDefaultBilling = isDefaultBilling,
                nipShouldBeVerified = nipShouldBeVerified,
            )
        } else {
            // The sixteen property types are followed by the Int mask and the marker that Kotlin
            // adds to a constructor with default arguments. If this list stops matching Address's
            // parameters, getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Address> = constructorRef ?:
                Address::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Region::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Each set bit in mask0 makes the synthetic constructor substitute the declared
            // default, so the null local passed in that slot is ignored; the trailing null fills
            // the marker slot.
            return localConstructor.newInstance(
                id,
                firstName,
                lastName,
                region,
                countryId,
                street ?: throw Util.missingProperty("street", "street", reader),
                postcode,
                city,
                phone,
                vatId,
                company,
                customerId,
                description,
                isDefaultDelivery,
                isDefaultBilling,
                nipShouldBeVerified,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            // A null Address is refused rather than written as JSON null, so nullable values need
            // the wrapping adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null value appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("region")
        nullableRegionAdapter.toJson(writer, value_.region)
        writer.name("country_id")
        nullableStringAdapter.toJson(writer, value_.countryId)
        writer.name("street")
        stringListAdapter.toJson(writer, value_.street)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("telephone")
        // Property telephone is written under "telephone", the same key that fromJson stores in
        // its phone local.
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("vat_id")
        nullableStringAdapter.toJson(writer, value_.vatId)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("customer_id")
        nullableIntAdapter.toJson(writer, value_.customerId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("default_shipping")
        nullableBooleanAdapter.toJson(writer, value_.isDefaultDelivery)
        writer.name("default_billing")
        nullableBooleanAdapter.toJson(writer, value_.isDefaultBilling)
        writer.name("nip_should_be_verified")
        nullableBooleanAdapter.toJson(writer, value_.nipShouldBeVerified)
        writer.endObject()
    }
}
