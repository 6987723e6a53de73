/*
 * Converts SearchStorePoint values to and from JSON objects through Moshi, with one shared adapter
 * per value type. fromJson matches each key against a fixed name table, and the table's index
 * picks the branch that fills a nullable local. Once the object is closed, it builds the result
 * and throws if any required key was missing or held null. description is the only field allowed
 * to be absent or null. toJson writes all 21 keys in the same order as the name table.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Holds no state beyond adapters resolved once from the given Moshi instance, so one adapter can
 * serve any number of reads and writes.
 */
class SearchStorePointJsonAdapter(moshi: Moshi) : JsonAdapter<SearchStorePoint>() {
    /**
     * The position of each name is the number selectName returns and the branch taken in fromJson.
     * For example, "description" is 9 and "bearing" is 20, so inserting or reordering a name
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "postcode", "country_id", "city",
            "street", "address", "telephone", "email", "description", "latitude", "longitude", "store_type", "active",
            "personal_collection_enabled", "wms_id", "short_code", "created_at", "updated_at", "distance", "bearing")
    /**
     * Shared by id, country_id, store_type and bearing, not just id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Shared by all thirteen string fields, including latitude, longitude and the two timestamps,
     * which are kept as raw text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Typed as Any so description can hold whatever JSON value arrives, such as an object, list,
     * string, number or boolean, without a fixed shape.
     */
    private val descriptionAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "description")
    /**
     * Serves both active and personal_collection_enabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")
    /**
     * Used only for distance, the sole floating-point field.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "distance")

    /**
     * A fixed label for debugging output; it has no part in reading or writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SearchStorePoint)"

    /**
     * Expects the reader to be positioned at the start of an object and consumes it through its
     * closing brace. It either returns a complete instance or throws, leaving no partially built
     * result.
     */
    override fun fromJson(reader: JsonReader): SearchStorePoint {
        reader.beginObject()
        // Each local stays null until its key is seen, so a null after the loop can only mean the
        // key never appeared.
        var id: Int? = null
        var name: String? = null
        var postcode: String? = null
        var country_id: Int? = null
        var city: String? = null
        var street: String? = null
        var address: String? = null
        var telephone: String? = null
        var email: String? = null
        var description: Any? = null
        var latitude: String? = null
        var longitude: String? = null
        var store_type: Int? = null
        var active: Boolean? = null
        var personal_collection_enabled: Boolean? = null
        var wms_id: String? = null
        var short_code: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var distance: Double? = null
        var bearing: Int? = null
        // If a key repeats, each occurrence is decoded again and the last value read is the one
        // kept.
        while(reader.hasNext()) {
            // Returns the key's index in options, or -1 for any name not in the table.
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull right away, which is distinct
                    // from the missingProperty error for an absent key. The first argument is the
                    // Kotlin property name and the second is the JSON key, as in "countryId" and
                    // "country_id".
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    postcode = stringAdapter.fromJson(reader)
                    if (postcode == null) {
                        throw Util.unexpectedNull("postcode", "postcode", reader)
                    }
                }
                3 -> {
                    country_id = intAdapter.fromJson(reader)
                    if (country_id == null) {
                        throw Util.unexpectedNull("countryId", "country_id", reader)
                    }
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                5 -> {
                    street = stringAdapter.fromJson(reader)
                    if (street == null) {
                        throw Util.unexpectedNull("street", "street", reader)
                    }
                }
                6 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                7 -> {
                    telephone = stringAdapter.fromJson(reader)
                    if (telephone == null) {
                        throw Util.unexpectedNull("telephone", "telephone", reader)
                    }
                }
                8 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                // No null check here, so an explicit null and a missing key both leave description
                // as null and cannot be told apart afterwards.
                9 -> description = descriptionAdapter.fromJson(reader)
                10 -> {
                    // Coordinates are decoded with the string adapter, so they stay text in the
                    // model.
                    latitude = stringAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                11 -> {
                    longitude = stringAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                12 -> {
                    store_type = intAdapter.fromJson(reader)
                    if (store_type == null) {
                        throw Util.unexpectedNull("storeType", "store_type", reader)
                    }
                }
                13 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                }
                14 -> {
                    personal_collection_enabled = booleanAdapter.fromJson(reader)
                    if (personal_collection_enabled == null) {
                        throw Util.unexpectedNull("personalCollectionEnabled", "personal_collection_enabled", reader)
                    }
                }
                15 -> {
                    wms_id = stringAdapter.fromJson(reader)
                    if (wms_id == null) {
                        throw Util.unexpectedNull("wmsId", "wms_id", reader)
                    }
                }
                16 -> {
                    short_code = stringAdapter.fromJson(reader)
                    if (short_code == null) {
                        throw Util.unexpectedNull("shortCode", "short_code", reader)
                    }
                }
                17 -> {
                    created_at = stringAdapter.fromJson(reader)
                    if (created_at == null) {
                        throw Util.unexpectedNull("createdAt", "created_at", reader)
                    }
                }
                18 -> {
                    updated_at = stringAdapter.fromJson(reader)
                    if (updated_at == null) {
                        throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                    }
                }
                19 -> {
                    // The only branch decoded with doubleAdapter.
                    distance = doubleAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                }
                20 -> {
                    bearing = intAdapter.fromJson(reader)
                    if (bearing == null) {
                        throw Util.unexpectedNull("bearing", "bearing", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are discarded, name first and then value, so the reader lands
                    // on the next key. Skipping only the name would leave the value in place for
                    // the next selectName call.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace after hasNext reports no more keys, leaving the reader after
        // this object.
        reader.endObject()
        // Arguments are evaluated top to bottom, so only the first missing required key is
        // reported. For input holding only "id", the error names "name" and the later fields are
        // not checked.
        var result = SearchStorePoint(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader),
                countryId = country_id ?: throw Util.missingProperty("countryId", "country_id", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                street = street ?: throw Util.missingProperty("street", "street", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                telephone = telephone ?: throw Util.missingProperty("telephone", "telephone", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                description = description,
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                storeType = store_type ?: throw Util.missingProperty("storeType", "store_type", reader),
                active = active ?: throw Util.missingProperty("active", "active", reader),
                personalCollectionEnabled = personal_collection_enabled ?: throw
                        Util.missingProperty("personalCollectionEnabled", "personal_collection_enabled",
                                reader),
                wmsId = wms_id ?: throw Util.missingProperty("wmsId", "wms_id", reader),
                shortCode = short_code ?: throw Util.missingProperty("shortCode", "short_code", reader),
                createdAt = created_at ?: throw Util.missingProperty("createdAt", "created_at", reader),
                updatedAt = updated_at ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                bearing = bearing ?: throw Util.missingProperty("bearing", "bearing", reader)
        )

        // Reached only when every required field was present and non-null.
        return result
    }

    /**
     * Accepts a nullable value only to fit JsonAdapter's signature; a null throws instead of
     * writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SearchStorePoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call in the same order as options, so output from this
        // method can be read back by fromJson.
        writer.beginObject()
        writer.name("id")
        // Each value goes through the same shared adapter that decodes it, keeping the JSON types
        // the same in both directions.
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("postcode")
        stringAdapter.toJson(writer, value_.postcode)
        writer.name("country_id")
        // The Kotlin property countryId is written under the snake_case key that fromJson expects.
        intAdapter.toJson(writer, value_.countryId)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("telephone")
        stringAdapter.toJson(writer, value_.telephone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("description")
        // Whatever value description holds is passed through as is, with no check on its shape.
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("latitude")
        // Latitude and longitude are written back as JSON strings, matching how they are read.
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("store_type")
        intAdapter.toJson(writer, value_.storeType)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("personal_collection_enabled")
        booleanAdapter.toJson(writer, value_.personalCollectionEnabled)
        writer.name("wms_id")
        stringAdapter.toJson(writer, value_.wmsId)
        writer.name("short_code")
        stringAdapter.toJson(writer, value_.shortCode)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("distance")
        // distance is written as a JSON number through the Double adapter.
        doubleAdapter.toJson(writer, value_.distance)
        writer.name("bearing")
        intAdapter.toJson(writer, value_.bearing)
        // Closes the object; the caller owns the writer and any enclosing structure.
        writer.endObject()
    }
}
