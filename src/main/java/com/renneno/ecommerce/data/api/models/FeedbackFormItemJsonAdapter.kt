/*
 * Converts FeedbackFormItem to and from JSON objects with Moshi. fromJson reads keys in any order
 * into locals and clears a bit in mask for each defaulted property it meets. It then builds the
 * item with the primary constructor, or, when a defaulted key was absent, through the Kotlin
 * default-arguments constructor found by reflection and cached in constructorRef. toJson writes
 * all five keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackFormItemJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackFormItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "kind", "title", "description", "placeholder"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val kindAdapter: JsonAdapter<FeedbackFormItemKind?> =
        moshi.adapter(FeedbackFormItemKind::class.java, emptySet(), "kind")
    /**
     * One String adapter serves title, description and placeholder, all of them nullable.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Reflective lookup is costly, so the constructor is kept once found; concurrent first calls
     * may each look it up and store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<FeedbackFormItem>? = null

    override fun fromJson(reader: JsonReader): FeedbackFormItem {
        var id: Int? = null
        var kind: FeedbackFormItemKind? = null
        var title: String? = null
        var description: String? = null
        var placeholder: String? = null
        // All bits start set, meaning "use the default"; bits 2, 3 and 4 stand for title,
        // description and placeholder and are cleared when the key is read, even if its value is
        // null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no default, so a JSON null fails at once and an absent key fails when the
                // item is built.
                0 -> id = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    kind = kindAdapter.fromJson(reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    placeholder = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4, 8 and 16 cleared is -29, so this holds only when all three defaulted
        // keys appeared; for example, a missing placeholder leaves mask at -13 and takes the
        // reflective path.
        if (mask == -29) {
            return FeedbackFormItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                kind = kind,
                title = title,
                description = description,
                placeholder = placeholder
            )
        } else {
            val localConstructor: Constructor<FeedbackFormItem> =
                this.constructorRef ?:
                FeedbackFormItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    FeedbackFormItemKind::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing mask and null marker fill the synthetic constructor's extra parameters;
            // set bits make it apply the declared default of null.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                kind,
                title,
                description,
                placeholder,
                mask,
                null
            )
        }
    }

    /**
     * Every key is written; how null values appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackFormItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value_.placeholder)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackFormItem)"
    }
}
