/*
 * Maps a JSON object with ten snake_case keys to an AnnouncementScreen and back. The properties
 * fall into six required ones (five strings and the elements list) and four optional ones (kind
 * and three strings). Required values go through adapters whose null results are rejected, and
 * optional values go through adapters whose nulls are kept. The elements array is handed to a
 * List<Announcement> adapter, which reads each item with the adapter Moshi supplies for
 * Announcement. fromJson fills locals as keys arrive in any order and builds the screen after the
 * object closes, while toJson writes all ten keys in the order given by options.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.AnnouncementScreenKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AnnouncementScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnnouncementScreen>() {
    /**
     * A name's index in this list is the number tested by the when in fromJson (index 9 is
     * elements), so adding or moving a key here also requires changing the matching branch.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "platform_version", "platform", "updated_at",
                    "query_link", "kind", "analytics_id", "button_text", "link_text", "elements")
    /**
     * This one instance is shared by all five required string properties, not only title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")
    private val announcementScreenKindAdapter: JsonAdapter<AnnouncementScreenKind?> =
            moshi.adapter(AnnouncementScreenKind::class.java, emptySet(), "kind")
    /**
     * This adapter is shared by analytics_id, button_text and link_text. Its results are stored
     * without a null check, so an explicit null and an absent key both end up as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "analyticsId")
    private val listOfAnnouncementAdapter: JsonAdapter<List<Announcement>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Announcement::class.java),
            emptySet(), "elements")
    /**
     * Only the six required properties are checked: an explicit null throws unexpectedNull while
     * reading, and an absent key throws missingProperty after endObject. Example: an object
     * holding only the five required strings plus "elements":[] builds a screen with an empty
     * list, and kind, analyticsId, buttonText and linkText are all null. A key that appears twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AnnouncementScreen {
        var title: String? = null
        var platformVersion: String? = null
        var platform: String? = null
        var updatedAt: String? = null
        var queryLink: String? = null
        var kind: AnnouncementScreenKind? = null
        var analyticsId: String? = null
        var buttonText: String? = null
        var linkText: String? = null
        var elements: List<Announcement>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> platformVersion = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platformVersion", "platform_version", reader)
                2 -> platform = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platform", "platform", reader)
                3 -> updatedAt = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                4 -> queryLink = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("queryLink", "query_link", reader)
                // kind has no null check, so a JSON null here leaves the property null, exactly as
                // a missing key would.
                5 -> kind = this.announcementScreenKindAdapter.fromJson(reader)
                6 -> analyticsId = this.nullableStringAdapter.fromJson(reader)
                7 -> buttonText = this.nullableStringAdapter.fromJson(reader)
                8 -> linkText = this.nullableStringAdapter.fromJson(reader)
                9 -> elements = this.listOfAnnouncementAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("elements", "elements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its entire value, including any nested arrays or
                    // objects, keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnnouncementScreen(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            platformVersion = platformVersion ?: throw Util.missingProperty("platformVersion",
                    "platform_version", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            queryLink = queryLink ?: throw Util.missingProperty("queryLink", "query_link", reader),
            kind = kind,
            analyticsId = analyticsId,
            buttonText = buttonText,
            linkText = linkText,
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader)
        )
    }

    /**
     * A null argument throws instead of writing JSON null. Nullable properties are passed to their
     * adapters even when they are null, and whether those keys then appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AnnouncementScreen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("platform_version")
        this.stringAdapter.toJson(writer, value_.platformVersion)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.name("updated_at")
        this.stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("query_link")
        this.stringAdapter.toJson(writer, value_.queryLink)
        writer.name("kind")
        this.announcementScreenKindAdapter.toJson(writer, value_.kind)
        writer.name("analytics_id")
        this.nullableStringAdapter.toJson(writer, value_.analyticsId)
        writer.name("button_text")
        this.nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("link_text")
        this.nullableStringAdapter.toJson(writer, value_.linkText)
        writer.name("elements")
        this.listOfAnnouncementAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the length of "GeneratedJsonAdapter(AnnouncementScreen)": 21 + 18 + 1
     * characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AnnouncementScreen").append(')')
    }
}
