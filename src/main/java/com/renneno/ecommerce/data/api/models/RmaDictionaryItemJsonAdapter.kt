/*
 * Converts between JSON objects and RmaDictionaryItem. fromJson reads six known keys, rejects a
 * null result for the four required ones, and records in a bit mask only whether color and
 * is_visible appeared. When both appeared it calls the primary constructor. Otherwise it calls a
 * constructor found by reflection and cached in constructorRef, so the absent ones take their
 * declared defaults. toJson writes all six keys in the same order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

class RmaDictionaryItemJsonAdapter(moshi: Moshi) : JsonAdapter<RmaDictionaryItem>() {
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RmaDictionaryItem").append(')')
    }

    /**
     * The order fixes the selectName indices. color (4) and is_visible (5) therefore own mask bits
     * 0x10 and 0x20.
     */
    private val options: Options = Options.of(
        "id",
        "name",
        "is_active",
        "sort_order",
        "color",
        "is_visible"
    )

    /**
     * Serves both Int properties, id and sort_order.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val isActiveAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isActive"
    )

    private val colorAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "color"
    )

    /**
     * Uses the boxed Boolean type to match the nullable isVisible parameter.
     */
    private val isVisibleAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isVisible"
    )

    /**
     * Looked up only when an optional key is absent, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<RmaDictionaryItem>? = null

    public override fun fromJson(reader: JsonReader): RmaDictionaryItem {
        // Each bit cleared marks an optional property that was present in the JSON
        var mask0 = -1
        // The required locals use nullable types so that a null after the loop can signal a key
        // that never appeared.
        var id: Int? = null
        var name: String? = null
        var isActive: Boolean? = null
        var sortOrder: Int? = null
        var color: String? = null
        var isVisible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, whatever their shape.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key whose adapter returns null fails immediately, naming both the
                // Kotlin property and the JSON key. Required keys never touch the mask.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                2 -> isActive = isActiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isActive", "is_active", reader
                )
                3 -> sortOrder = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sortOrder", "sort_order", reader
                )
                4 -> {
                    // A JSON null still clears bit 4, so color is passed as null and not as its
                    // default.
                    color = colorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit "is_visible": null clears bit 5 and stores null, so the default
                    // true is not applied.
                    isVisible = isVisibleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -49 is all ones except bits 4 and 5, so it holds only when both optional keys appeared.
        // If color is absent, the mask is -49 or 0x10 = -33.
        if (mask0 == -49) {
            // A required key that never appeared is reported here, after the whole object has been
            // read.
            return RmaDictionaryItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
                sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
                color = color,
                isVisible = isVisible
            )
        } else {
            // Missing optional properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<RmaDictionaryItem> = this.constructorRef
                ?: RmaDictionaryItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The required values are still checked first, so a missing required key fails before
            // reflection runs. With mask -33 only color takes its default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
                sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
                color,
                isVisible,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null values are accepted here; nullable use has to go through nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: RmaDictionaryItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("is_active")
        isActiveAdapter.toJson(writer, value_.isActive)
        writer.name("sort_order")
        // sort_order is written through the same Int adapter as id.
        idAdapter.toJson(writer, value_.sortOrder)
        writer.name("color")
        colorAdapter.toJson(writer, value_.color)
        writer.name("is_visible")
        // A null isVisible is written as null, not replaced by true.
        isVisibleAdapter.toJson(writer, value_.isVisible)
        writer.endObject()
    }
}
