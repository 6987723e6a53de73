/*
 * Converts between JSON objects with snake_case keys and DhlPoint values using Moshi's streaming
 * reader and writer. Reading matches each key against a fixed 33-name table and hands its value to
 * one of three shared delegate adapters, for text, integers or untyped values. Each result is kept
 * in a local until the object closes, and then DhlPoint is built from all the locals at once.
 * Writing walks the same keys, in the same alphabetical order, through the same delegates. Every
 * local is nullable, so an absent or unknown key leaves its property null instead of failing,
 * while a value a delegate cannot read still throws.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DhlPointJsonAdapter(moshi: Moshi) : JsonAdapter<DhlPoint>() {

    /**
     * The position of each name in this table is the index selectName returns, so the when
     * branches in fromJson depend on this exact order, and inserting a key shifts every later
     * index. Names are matched exactly, so a key spelled "City" falls into the unknown branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "apartment_number",
        "city",
        "country",
        "created_at",
        "description",
        "external_id",
        "fri_close",
        "fri_open",
        "house_number",
        "id",
        "is_cod",
        "latitude",
        "longitude",
        "mon_close",
        "mon_open",
        "name",
        "point_type",
        "postcode",
        "sap",
        "sat_close",
        "sat_open",
        "street",
        "sun_close",
        "sun_open",
        "thu_close",
        "thu_open",
        "tue_close",
        "tue_open",
        "updated_at",
        "wed_close",
        "wed_open",
        "work_in_holiday"
    )
    /**
     * Shared by the 29 text keys in both directions. The third argument only names the field in
     * Moshi's lookup error messages and does not change how values are read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")
    /**
     * Used for apartment_number and point_type, whose JSON kind is not fixed. Moshi's Object
     * adapter yields a String, Double, Boolean, List, Map or null depending on the token, so a
     * numeric 12 arrives as the Double 12.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "apartmentNumber")
    /**
     * The boxed Integer type lets a JSON null decode to null for external_id and id instead of
     * failing. A value that is not a whole number within Int range, such as 3.5, makes the
     * delegate throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "externalId")

    /**
     * Each local stays null until its key is seen, and a repeated key overwrites the earlier value
     * because the assignment runs on every occurrence. Example: {"id":5,"city":"X","foo":[1,2]}
     * sets id to 5 and city to "X", skips foo, and leaves the other 31 properties null.
     */
    override fun fromJson(reader: JsonReader): DhlPoint {
        var address: String? = null
        var apartmentNumber: Any? = null
        var city: String? = null
        var country: String? = null
        var createdAt: String? = null
        var description: String? = null
        var externalId: Int? = null
        var friClose: String? = null
        var friOpen: String? = null
        var houseNumber: String? = null
        var id: Int? = null
        var isCod: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var monClose: String? = null
        var monOpen: String? = null
        var name: String? = null
        var pointType: Any? = null
        var postcode: String? = null
        var sap: String? = null
        var satClose: String? = null
        var satOpen: String? = null
        var street: String? = null
        var sunClose: String? = null
        var sunOpen: String? = null
        var thuClose: String? = null
        var thuOpen: String? = null
        var tueClose: String? = null
        var tueOpen: String? = null
        var updatedAt: String? = null
        var wedClose: String? = null
        var wedOpen: String? = null
        var workInHoliday: String? = null
        // Throws if the next token is not an object start, so a JSON array or a bare string cannot
        // be read as a point.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key when it matches and returns its table index. When
            // nothing matches it returns -1 and leaves the key unread, which is why the unknown
            // branch must skip the name before the value.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    apartmentNumber = nullableAnyAdapter.fromJson(reader)
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    externalId = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    friClose = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    friOpen = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    houseNumber = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    isCod = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    monClose = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    monOpen = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    pointType = nullableAnyAdapter.fromJson(reader)
                }
                18 -> {
                    postcode = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    sap = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    satClose = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    satOpen = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    street = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    sunClose = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    sunOpen = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    thuClose = nullableStringAdapter.fromJson(reader)
                }
                26 -> {
                    thuOpen = nullableStringAdapter.fromJson(reader)
                }
                27 -> {
                    tueClose = nullableStringAdapter.fromJson(reader)
                }
                28 -> {
                    tueOpen = nullableStringAdapter.fromJson(reader)
                }
                29 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                }
                30 -> {
                    wedClose = nullableStringAdapter.fromJson(reader)
                }
                31 -> {
                    wedOpen = nullableStringAdapter.fromJson(reader)
                }
                32 -> {
                    workInHoliday = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested arrays and objects included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned after this object when
        // it reads on.
        reader.endObject()
        // Every argument is passed explicitly, so an absent key yields null even where the
        // constructor declares a default value.
        return DhlPoint(
            address = address,
            apartmentNumber = apartmentNumber,
            city = city,
            country = country,
            createdAt = createdAt,
            description = description,
            externalId = externalId,
            friClose = friClose,
            friOpen = friOpen,
            houseNumber = houseNumber,
            id = id,
            isCod = isCod,
            latitude = latitude,
            longitude = longitude,
            monClose = monClose,
            monOpen = monOpen,
            name = name,
            pointType = pointType,
            postcode = postcode,
            sap = sap,
            satClose = satClose,
            satOpen = satOpen,
            street = street,
            sunClose = sunClose,
            sunOpen = sunOpen,
            thuClose = thuClose,
            thuOpen = thuOpen,
            tueClose = tueClose,
            tueOpen = tueOpen,
            updatedAt = updatedAt,
            wedClose = wedClose,
            wedOpen = wedOpen,
            workInHoliday = workInHoliday,
        )
    }

    /**
     * Writes every property under its snake_case key in table order, so output keys appear
     * alphabetically whatever the input order was. A null property goes through its delegate as a
     * JSON null, and with Moshi's default writer settings its key is then dropped. The key is kept
     * only when the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: DhlPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("apartment_number")
        // The value is written according to its runtime type, so an apartment number read as 12.0
        // is written back as 12.0, not 12.
        nullableAnyAdapter.toJson(writer, value.apartmentNumber)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("external_id")
        // Ids are always written as JSON numbers, even if they arrived as quoted strings, because
        // nextInt also accepts a numeric string on read.
        nullableIntAdapter.toJson(writer, value.externalId)
        writer.name("fri_close")
        nullableStringAdapter.toJson(writer, value.friClose)
        writer.name("fri_open")
        nullableStringAdapter.toJson(writer, value.friOpen)
        writer.name("house_number")
        nullableStringAdapter.toJson(writer, value.houseNumber)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("is_cod")
        nullableStringAdapter.toJson(writer, value.isCod)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value.longitude)
        writer.name("mon_close")
        nullableStringAdapter.toJson(writer, value.monClose)
        writer.name("mon_open")
        nullableStringAdapter.toJson(writer, value.monOpen)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("point_type")
        nullableAnyAdapter.toJson(writer, value.pointType)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("sap")
        nullableStringAdapter.toJson(writer, value.sap)
        writer.name("sat_close")
        nullableStringAdapter.toJson(writer, value.satClose)
        writer.name("sat_open")
        nullableStringAdapter.toJson(writer, value.satOpen)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("sun_close")
        nullableStringAdapter.toJson(writer, value.sunClose)
        writer.name("sun_open")
        nullableStringAdapter.toJson(writer, value.sunOpen)
        writer.name("thu_close")
        nullableStringAdapter.toJson(writer, value.thuClose)
        writer.name("thu_open")
        nullableStringAdapter.toJson(writer, value.thuOpen)
        writer.name("tue_close")
        nullableStringAdapter.toJson(writer, value.tueClose)
        writer.name("tue_open")
        nullableStringAdapter.toJson(writer, value.tueOpen)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("wed_close")
        nullableStringAdapter.toJson(writer, value.wedClose)
        writer.name("wed_open")
        nullableStringAdapter.toJson(writer, value.wedOpen)
        writer.name("work_in_holiday")
        nullableStringAdapter.toJson(writer, value.workInHoliday)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(DhlPoint). The capacity 30 only presizes the
     * builder and matches that text's length.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DhlPoint").append(')')
    }
}
