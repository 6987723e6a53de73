/*
 * Reads and writes EnhancementImage as a JSON object with the single key file_url, and ignores any
 * other keys on input. While reading, fromJson uses a bit mask to record whether file_url was
 * seen. If it was, the plain constructor is called. If not, the default-argument constructor is
 * looked up once by reflection and kept in a volatile field for later reads.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class EnhancementImageJsonAdapter(moshi: Moshi) : JsonAdapter<EnhancementImage>() {
    private val options = JsonReader.Options.of("file_url")
    private val fileUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fileUrl")

    override fun fromJson(reader: JsonReader): EnhancementImage {
        var fileUrl: String? = null
        // Bit 0 stays set while "file_url" is absent, so the default-argument constructor fills it in
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fileUrl = fileUrlAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask is -2 only after file_url was read, since that clears bit 0 from -1. Every field is
        // then known, so no default is needed.
        return if (mask == -2) {
            EnhancementImage(fileUrl)
        } else {
            @Suppress("DEPRECATION") val constructorRef = this.constructorRef ?: EnhancementImage::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Passing the mask with bit 0 still set makes the constructor use the declared default
            // null for fileUrl. The trailing null fills the marker parameter.
            constructorRef.newInstance(fileUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EnhancementImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file_url")
        fileUrlAdapter.toJson(writer, value.fileUrl)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EnhancementImage)"

    @Volatile
    private var constructorRef: Constructor<EnhancementImage>? = null
}
