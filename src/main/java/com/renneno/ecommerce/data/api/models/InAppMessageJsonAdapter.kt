/*
 * Turns an in-app message JSON object into an InAppMessage and back, using one Int adapter and one
 * String adapter shared by the six text fields. fromJson records in a bit mask which keys
 * appeared. It builds the object directly when all seven keys appeared; otherwise it uses a
 * defaults constructor, found reflectively and cached in constructorRef. Values may be null in
 * both directions, and an explicit JSON null still counts as read.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class InAppMessageJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessage>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson must keep
     * the same order; a key that is not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "content",
        "text_color",
        "query_link",
        "gradient_color_1",
        "gradient_color_2"
    )

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    /**
     * One adapter serves all six String properties, though it is named after title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Set on the first use of the defaults path; concurrent first calls may each look it up, and
     * the last write is kept.
     */
    @Volatile private var constructorRef: Constructor<InAppMessage>? = null

    /**
     * The capacity 34 is the exact length of "GeneratedJsonAdapter(InAppMessage)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("InAppMessage").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): InAppMessage {
        var id: Int? = null
        var title: String? = null
        var content: String? = null
        var textColor: String? = null
        var queryLink: String? = null
        var gradientColor1: String? = null
        var gradientColor2: String? = null
        // A set bit marks a property that was not read and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values; a repeated key overwrites the
            // earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    queryLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    gradientColor1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    gradientColor2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has the low seven bits clear, meaning every property was read. Example: a
        // body with only id and title leaves mask0 at 0xfffffffc, so the else branch runs with
        // bits 2 to 6 still set.
        if (mask0 == 0xffffff80.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return InAppMessage(
                id = id,
                title = title,
                content = content,
                textColor = textColor,
                queryLink = queryLink,
                gradientColor1 = gradientColor1,
                gradientColor2 = gradientColor2
            )
        } else {
            // The defaults constructor takes the seven values, then the mask, then a marker passed
            // as null; each set mask bit makes it use the declared default for that position.
            val localConstructor: Constructor<InAppMessage> = this.constructorRef ?:
                InAppMessage::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                title,
                content,
                textColor,
                queryLink,
                gradientColor1,
                gradientColor2,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InAppMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether such a name appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("text_color")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("query_link")
        stringAdapter.toJson(writer, value.queryLink)
        writer.name("gradient_color_1")
        stringAdapter.toJson(writer, value.gradientColor1)
        writer.name("gradient_color_2")
        stringAdapter.toJson(writer, value.gradientColor2)
        writer.endObject()
    }
}
