/*
 * Converts FeedbackForm to and from JSON with Moshi. fromJson collects the four keys in any order,
 * rejects a null or absent id, title or form_items, and records in mask whether video_url
 * appeared. If it did, the primary constructor is called; otherwise the Kotlin default-arguments
 * constructor supplies videoUrl's default. That constructor is located by reflection once and
 * cached in constructorRef. toJson writes every key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeedbackFormJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackForm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "form_items",
        "video_url")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Built for List<FeedbackFormItem>, so each element goes through whatever item adapter Moshi
     * resolves for that type.
     */
    private val feedbackFormItemsAdapter: JsonAdapter<List<FeedbackFormItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackFormItem::class.java),
            emptySet(), "feedbackFormItems")
    private val videoUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoUrl")
    @Volatile
    private var constructorRef: Constructor<FeedbackForm>? = null

    override fun fromJson(reader: JsonReader): FeedbackForm {
        var id: Int? = null
        var title: String? = null
        var feedbackFormItems: List<FeedbackFormItem>? = null
        var videoUrl: String? = null
        // Starts with every bit set; only bit 3, for videoUrl as the fourth parameter, is ever
        // cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> feedbackFormItems = feedbackFormItemsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("feedbackFormItems", "form_items", reader)
                3 -> {
                    videoUrl = videoUrlAdapter.fromJson(reader)
                    // -9 is ~8, so this clears bit 3 even when the value read is null.
                    mask = mask and -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 3 cleared is -9, so this branch means video_url was present; an absent key
        // leaves mask at -1 and takes the reflective path.
        if (mask == -9) {
            return FeedbackForm(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                feedbackFormItems = feedbackFormItems ?: throw Util.missingProperty(
                    "feedbackFormItems", "form_items", reader),
                videoUrl = videoUrl
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the four
            // properties, then an int mask, then the marker class.
            val localConstructor: Constructor<FeedbackForm> =
                this.constructorRef ?:
                FeedbackForm::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // A mask of -1 tells the constructor to apply videoUrl's default of null; the final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                feedbackFormItems ?: throw Util.missingProperty("feedbackFormItems", "form_items",
                    reader),
                videoUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackForm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("form_items")
        feedbackFormItemsAdapter.toJson(writer, value_.feedbackFormItems)
        writer.name("video_url")
        videoUrlAdapter.toJson(writer, value_.videoUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackForm)"
    }
}
