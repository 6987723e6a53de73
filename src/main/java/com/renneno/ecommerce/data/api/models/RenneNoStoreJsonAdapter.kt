/*
 * Turns a JSON object into a RenneNoStore and back, matching keys against a fixed name table and
 * handing each value to a Moshi adapter for its type. fromJson collects the values in locals while
 * a bit mask records which defaulted fields were seen. When every field arrived it calls the plain
 * constructor; when any is missing it calls the Kotlin synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes every field under the same keys in the
 * same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

/**
 * Reads and writes RenneNoStore by JSON name; the names in options must stay in the same order as
 * the when branches in fromJson.
 */
class RenneNoStoreJsonAdapter(moshi: Moshi) : JsonAdapter<RenneNoStore>() {

    /**
     * selectName returns a key's index in this table, or -1 for a name not listed; that index is
     * also the constructor parameter position whose bit fromJson clears in the mask.
     */
    private val options: Options = Options.of(
        "id", "wms_id", "name", "country_id", "city",
        "postcode", "street", "telephone", "email", "description",
        "latitude", "longitude", "store_type", "short_code", "favourite"
    )

    /**
     * Int::class.java is the primitive int, so this adapter is used only for the required id; the
     * last argument names the property in Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Built from the same String type as nullableStringAdapter, so wms_id stays non-null only
     * because fromJson checks the result itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "wmsId")

    /**
     * Shared by every optional string field; a JSON null reads as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Uses the boxed Integer so a JSON null can be read; shared by country_id and store_type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "countryId")

    /**
     * An Any adapter lets description take any JSON value, which Moshi turns into maps, lists,
     * strings, numbers, booleans or null.
     */
    private val nullableObjectAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "description")

    /**
     * Boxed Boolean so favourite can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "favourite")

    @Volatile
    private var constructorRef: Constructor<RenneNoStore>? = null

    /**
     * Expects the reader at the start of an object; any other token makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): RenneNoStore? {
        reader.beginObject()
        // Starts with every bit set. Each defaulted parameter that appears in the JSON clears its
        // own bit, and the bits still set later tell the synthetic constructor to use that
        // parameter's default.
        var mask: Int = -1
        var id: Int? = null
        var wmsId: String? = null
        var name: String? = null
        var countryId: Int? = null
        var city: String? = null
        var postcode: String? = null
        var street: String? = null
        var telephone: String? = null
        var email: String? = null
        var description: Any? = null
        var latitude: String? = null
        var longitude: String? = null
        var storeType: Int? = null
        var shortCode: String? = null
        var favourite: Boolean? = null

        // A repeated key is read again and the last value wins; its mask bit simply stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipValue passes over a nested object or array as a whole.
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for id throws here, naming both the property and the JSON key;
                    // an id that never appears is caught after the loop instead.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    wmsId = stringAdapter.fromJson(reader)
                    wmsId ?: throw Util.unexpectedNull("wmsId", "wms_id", reader)
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 marks name as given even when its JSON value is null; because
                    // the default is also null, the result is the same either way.
                    mask = (mask) and 0xfffffffb.toInt()
                }
                3 -> {
                    countryId = nullableIntAdapter.fromJson(reader)
                    mask = (mask) and 0xfffffff7.toInt()
                }
                4 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 0xffffffef.toInt()
                }
                5 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 0xffffffdf.toInt()
                }
                6 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 0xffffffbf.toInt()
                }
                7 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 0xffffff7f.toInt()
                }
                8 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 0xfffffeff.toInt()
                }
                9 -> {
                    description = nullableObjectAdapter.fromJson(reader)
                    mask = (mask) and 0xfffffdff.toInt()
                }
                10 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 0xfffffbff.toInt()
                }
                11 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 0xfffff7ff.toInt()
                }
                12 -> {
                    storeType = nullableIntAdapter.fromJson(reader)
                    mask = (mask) and 0xffffefff.toInt()
                }
                13 -> {
                    shortCode = nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 0xffffdfff.toInt()
                }
                14 -> {
                    favourite = nullableBooleanAdapter.fromJson(reader)
                    mask = (mask) and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff8003 is the mask with bits 2 to 14 cleared, meaning all thirteen defaulted fields
        // appeared; bits 0 and 1 belong to id and wms_id, which are never cleared. For example,
        // JSON lacking only city leaves bit 4 set, giving 0xffff8013, so the reflective branch
        // runs.
        return if (mask == 0xffff8003.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RenneNoStore(
                id ?: throw Util.missingProperty("id", "id", reader),
                wmsId ?: throw Util.missingProperty("wmsId", "wms_id", reader),
                name,
                countryId,
                city,
                postcode,
                street,
                telephone,
                email,
                description,
                latitude,
                longitude,
                storeType,
                shortCode,
                favourite
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: RenneNoStore::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Any::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments mirror the parameter types looked up above: the fifteen fields, then
            // the mask, then null for the marker parameter. id is checked before wmsId, so if both
            // are missing the error names id.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                wmsId ?: throw Util.missingProperty("wmsId", "wms_id", reader),
                name,
                countryId,
                city,
                postcode,
                street,
                telephone,
                email,
                description,
                latitude,
                longitude,
                storeType,
                shortCode,
                favourite,
                mask,
                null
            )
        }
    }

    /**
     * Writes all fifteen keys in a fixed order whatever their values; whether a null field is
     * emitted as null or dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RenneNoStore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("wms_id")
        stringAdapter.toJson(writer, value.wmsId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("country_id")
        nullableIntAdapter.toJson(writer, value.countryId)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value.telephone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("description")
        nullableObjectAdapter.toJson(writer, value.description)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("store_type")
        nullableIntAdapter.toJson(writer, value.storeType)
        writer.name("short_code")
        nullableStringAdapter.toJson(writer, value.shortCode)
        writer.name("favourite")
        nullableBooleanAdapter.toJson(writer, value.favourite)
        writer.endObject()
    }

    /**
     * Produces the label GeneratedJsonAdapter(RenneNoStore); 32 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RenneNoStore").append(')')
    }
}
