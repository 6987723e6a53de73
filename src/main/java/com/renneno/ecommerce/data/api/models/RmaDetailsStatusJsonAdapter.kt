/*
 * Converts RmaDetailsStatus to and from JSON with the keys color, is_active, is_visible, name and
 * status_id. fromJson accepts null or a missing value for every key and clears one mask bit for
 * each key it finds. With all five keys present it calls the constructor directly. Otherwise it
 * calls Kotlin's defaults constructor, found by reflection and cached in a volatile field, so
 * missing properties get their null defaults. toJson writes the five keys in a fixed order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RmaDetailsStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RmaDetailsStatus>() {

    private val options: JsonReader.Options = JsonReader.Options.of("color", "is_active",
        "is_visible", "name", "status_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "color")

    /**
     * Uses the boxed Boolean type so that a JSON null is read as null rather than rejected. Shared
     * by is_active and is_visible.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "statusId")

    @Volatile
    private var constructorRef: Constructor<RmaDetailsStatus>? = null

    override fun fromJson(reader: JsonReader): RmaDetailsStatus {
        var color: String? = null
        var isActive: Boolean? = null
        var isVisible: Boolean? = null
        var name: String? = null
        var statusId: Int? = null
        // Each property read clears its bit; properties still set take their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isVisible = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    statusId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 through 4 cleared, so all five keys appeared. For example, if only
        // status_id is missing, mask0 stays -16 and the reflective path runs.
        if (mask0 == -32) {
            return RmaDetailsStatus(
                color = color,
                isActive = isActive,
                isVisible = isVisible,
                name = name,
                statusId = statusId
            )
        }
        // The parameter list must match the five properties, followed by the int mask and the
        // marker. The lookup throws if the class's constructor differs.
        val localConstructor: Constructor<RmaDetailsStatus> = this.constructorRef
            ?: RmaDetailsStatus::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            color,
            isActive,
            isVisible,
            name,
            statusId,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of being written. Whether null properties appear as JSON nulls
     * or are left out depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RmaDetailsStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("is_visible")
        booleanAdapter.toJson(writer, value.isVisible)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status_id")
        intAdapter.toJson(writer, value.statusId)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(RmaDetailsStatus). The 38 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RmaDetailsStatus").append(')')
    }
}
