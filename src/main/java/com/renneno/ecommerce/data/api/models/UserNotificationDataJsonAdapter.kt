/*
 * Reads and writes UserNotificationData for Moshi, mapping twelve JSON keys to the constructor
 * parameters in declaration order. While reading, a bitmask records which optional keys appeared.
 * When all of them did, the normal constructor is called. Otherwise a reflected Kotlin defaults
 * constructor receives the mask, so unseen fields take their declared defaults. id has no default
 * and must be present and non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserNotificationDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserNotificationData>() {

    /**
     * Option indexes must match the when branches and the constructor parameter order, so
     * reordering this list alone would put values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "content",
            "emoji",
            "background_color",
            "text_color",
            "query_link",
            "www_deeplink",
            "utm_source",
            "utm_medium",
            "utm_campaign",
            "ma_campaign"
        )
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * One nullable String adapter serves all eleven optional fields, and the lookup is labelled
     * with the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    @Volatile
    private var constructorRef: Constructor<UserNotificationData>? = null

    override fun fromJson(reader: JsonReader): UserNotificationData {
        reader.beginObject()
        // Bit n stands for constructor parameter n. -1 sets every bit, which marks every optional
        // parameter as using its default until its key is read.
        var mask0 = -1
        var id: Int? = null
        var title: String? = null
        var content: String? = null
        var emoji: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
        var queryLink: String? = null
        var wwwDeeplink: String? = null
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmCampaign: String? = null
        var maCampaign: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails at once, while a missing id is caught only when the
                // object is built.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    // Clears bit 1 because title is parameter 1. Each branch below clears its own
                    // parameter's bit, up to bit 11 for ma_campaign. An explicit JSON null still
                    // clears the bit, so null is passed instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    emoji = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    queryLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    wwwDeeplink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    utmSource = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    utmMedium = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    utmCampaign = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    maCampaign = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4095 is -1 with bits 1 to 11 cleared (-1 - 4094), meaning all eleven optional keys were
        // read and no default is needed.
        if (mask0 == -4095) {
            return UserNotificationData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                content = content,
                emoji = emoji,
                backgroundColor = backgroundColor,
                textColor = textColor,
                queryLink = queryLink,
                wwwDeeplink = wwwDeeplink,
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmCampaign = utmCampaign,
                maCampaign = maCampaign
            )
        } else {
            // Some optional key was absent, so this uses the synthetic constructor Kotlin
            // generates for default arguments, which takes the mask and a marker after the regular
            // parameters.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<UserNotificationData>? = this.constructorRef
            if (localConstructor == null) {
                // Parameter types are the twelve fields in order, then the Int mask and the marker
                // type, and they must track any change to the data class signature.
                localConstructor = UserNotificationData::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Example: with only id and title read, mask0 is -3, so content through maCampaign get
            // their defaults and the nulls passed for them are ignored. The trailing null fills
            // the marker slot.
            return localConstructor!!.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                title,
                content,
                emoji,
                backgroundColor,
                textColor,
                queryLink,
                wwwDeeplink,
                utmSource,
                utmMedium,
                utmCampaign,
                maCampaign,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserNotificationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in the same order as reading, and null optional values
        // are handed to the string adapter unchanged.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("emoji")
        stringAdapter.toJson(writer, value_.emoji)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("text_color")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("query_link")
        stringAdapter.toJson(writer, value_.queryLink)
        writer.name("www_deeplink")
        stringAdapter.toJson(writer, value_.wwwDeeplink)
        writer.name("utm_source")
        stringAdapter.toJson(writer, value_.utmSource)
        writer.name("utm_medium")
        stringAdapter.toJson(writer, value_.utmMedium)
        writer.name("utm_campaign")
        stringAdapter.toJson(writer, value_.utmCampaign)
        writer.name("ma_campaign")
        stringAdapter.toJson(writer, value_.maCampaign)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the result length: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UserNotificationData")
        append(')')
    }
}
