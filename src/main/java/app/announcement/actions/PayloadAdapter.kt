/*
 * Reads and writes an ImageTemplateButton, a button whose concrete kind is chosen by __typename.
 * fromJson first scans the object for __typename. Then, for each of the three kinds (default, URL,
 * call), it runs a possibleTypes check; when that check passes, it rewinds the reader and scans
 * the same object again, this time for that kind's fields. A variant whose check fails stays null.
 * toJson writes __typename and then the fields of every non-null variant into the same flat
 * object. The field-name lists come from DefaultFieldNames, UrlFieldNames and CallFieldNames
 * through aliased imports.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.DefaultFieldNames as QuickReplyMessage
import app.announcement.actions.UrlFieldNames as ItemActionCoroutine
import app.announcement.actions.CallFieldNames as ComponentUtils

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as ResponseAdapter

object PayloadAdapter: ResponseAdapter<ImageTemplateButton> {
    /**
     * The first pass looks only for __typename, and the scan ends as soon as selectName returns
     * anything other than 0.
     */
    val RESPONSE_NAMES = listOf("__typename")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageTemplateButton) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Variant fields go inline after __typename, with no nested object, which is the flat
        // shape that fromJson scans for.
        value.onActionButtonDefault?.let {
            it.let {
                QuickReplyMessage.FIELD_NAMES.let { _ ->
                    writer.name("caption")
                    StringAdapter.toJson(writer, customScalarAdapters, it.caption)
                    writer.name("buttonId")
                    StringAdapter.toJson(writer, customScalarAdapters, it.buttonId)
                }
            }
        }
        value.onActionButtonUrl?.let {
            it.let {
                ItemActionCoroutine.FIELD_NAMES.let { _ ->
                    writer.name("caption")
                    StringAdapter.toJson(writer, customScalarAdapters, it.caption)
                    writer.name("url")
                    StringAdapter.toJson(writer, customScalarAdapters, it.url)
                }
            }
        }
        value.onActionButtonCall?.let {
            it.let {
                ComponentUtils.FIELD_NAMES.let { _ ->
                    writer.name("caption")
                    StringAdapter.toJson(writer, customScalarAdapters, it.caption)
                    writer.name("phoneNumber")
                    StringAdapter.toJson(writer, customScalarAdapters, it.phoneNumber)
                }
            }
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageTemplateButton {
        var __typename: String? = null
        loop@while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without a __typename no variant can be chosen, so decoding fails here rather than
        // returning an empty ImageTemplateButton.
        check(__typename != null) { "__typename was not found" }
        var onActionButtonDefault: app.announcement.actions.ActionButtonDefault? = null
        // possibleTypes passes only when __typename is one of the listed types, here just
        // ActionButtonDefault. falseVariables and deferredFragmentIdentifiers are taken from
        // customScalarAdapters.
        if (possibleTypes("ActionButtonDefault").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // rewind returns the reader to the start of the object, so variant fields that come
            // before __typename can still be found. Without it, the scan would resume wherever the
            // first pass stopped.
            reader.rewind()
            onActionButtonDefault = QuickReplyMessage.FIELD_NAMES.let {
                var caption: String? = null
                var buttonId: String? = null
                while(true) {
                    when (reader.selectName(it)) {
                        0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> buttonId = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // If a default button lacks caption or buttonId, decoding fails through
                // missingField instead of returning a partial variant.
                app.announcement.actions.ActionButtonDefault(caption ?: missingField(reader, "caption"), buttonId ?: missingField(reader, "buttonId"))
            }
        }
        // The URL kind is decoded into ImageActionButtonUrl, not ActionButtonUrl, and both caption
        // and url are required.
        var onActionButtonUrl: app.announcement.actions.ImageActionButtonUrl? = null
        if (possibleTypes("ActionButtonUrl").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onActionButtonUrl = ItemActionCoroutine.FIELD_NAMES.let {
                var caption: String? = null
                var url: String? = null
                while(true) {
                    when (reader.selectName(it)) {
                        0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                app.announcement.actions.ImageActionButtonUrl(caption ?: missingField(reader, "caption"), url ?: missingField(reader, "url"))
            }
        }
        var onActionButtonCall: app.announcement.actions.OnActionButtonCall? = null
        // With a __typename of ActionButtonCall, only this check passes, so the result holds a
        // call variant while the default and URL variants are null.
        if (possibleTypes("ActionButtonCall").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onActionButtonCall = ComponentUtils.FIELD_NAMES.let {
                var caption: String? = null
                var phoneNumber: String? = null
                while(true) {
                    when (reader.selectName(it)) {
                        0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // Both caption and phoneNumber are required here; if either is absent, decoding
                // fails through missingField.
                app.announcement.actions.OnActionButtonCall(caption ?: missingField(reader, "caption"), phoneNumber ?: missingField(reader, "phoneNumber"))
            }
        }
        // The result always carries the __typename that was read, and each variant is null unless
        // its branch ran.
        return ImageTemplateButton(__typename,
            onActionButtonDefault, onActionButtonUrl, onActionButtonCall)
    }
}
