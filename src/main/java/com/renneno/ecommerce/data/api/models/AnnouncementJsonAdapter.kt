/*
 * Converts between a JSON object with the keys id, description and image and an Announcement,
 * passing each value to an adapter obtained from the supplied Moshi instance. Reading walks the
 * object's keys and collects the three values into nullable locals, then builds the Announcement
 * only once the whole object has been consumed. Writing emits the same three keys in a fixed
 * order.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnnouncementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Announcement>() {
    /**
     * The position of each name here is the branch number that the when in fromJson matches, so
     * any reordering or insertion must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "image")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")
    private val imageUrlAdapter: JsonAdapter<ImageUrl> = moshi.adapter(ImageUrl::class.java,
        emptySet(), "image")
    /**
     * An explicit JSON null fails at once through unexpectedNull, while a key that never appears
     * fails after endObject through missingProperty. A repeated key keeps its last value. Example:
     * {"id":1,"description":"x"} reads both keys, then throws because image is missing.
     */
    override fun fromJson(reader: JsonReader): Announcement {
        var id: Int? = null
        var description: String? = null
        var image: ImageUrl? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> description = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> image = this.imageUrlAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the value as well as the name keeps the reader positioned on the
                    // next key, even when the skipped value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Announcement(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    /**
     * A null argument throws instead of producing JSON null; callers that need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Announcement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        this.imageUrlAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * The capacity of 34 equals the length of "GeneratedJsonAdapter(Announcement)": 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Announcement").append(')')
    }
}
