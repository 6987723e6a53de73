/*
 * Converts a button's JSON object into a VideoTemplateButton and back, where __typename selects
 * one of three kinds. fromJson first finds __typename. For each kind that the typename matches, it
 * rewinds and reads a caption plus one kind-specific string. A kind that does not match stays
 * null, so an unknown typename leaves only __typename set. toJson writes __typename and then the
 * fields of whichever kinds are set, into an object the caller opens and closes.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.CallFieldNames as CallFieldNamesUnion
import app.announcement.actions.UrlFieldNames as UrlFieldNamesUnion
import app.announcement.actions.DefaultFieldNames as AttachmentError

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * Same reading steps as the other button adapters, but it builds VideoTemplateButton.
 */
object ActionButtonUnionAdapter : Adapter<VideoTemplateButton> {
    /**
     * Used only by the first pass, which stops on any result other than 0.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): VideoTemplateButton {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails with IllegalStateException before any kind is examined if __typename is absent.
        check(__typename != null) { "__typename was not found" }

        var onActionButtonDefault: VideoActionButtonDefault? = null
        // Matches only the typename ActionButtonDefault. For
        // {"__typename":"ActionButtonCall","caption":"Ring","phoneNumber":"1"} this check and the
        // URL check are false, and only the call check below is true.
        if (possibleTypes("ActionButtonDefault").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            // Starts again from the beginning of the object, since the first pass may have moved
            // past these fields.
            reader.rewind()
            var caption: String? = null
            var buttonId: String? = null
            while (true) {
                // AttachmentError is DefaultFieldNames under an import alias; index 0 is stored as
                // caption and 1 as buttonId.
                when (reader.selectName(AttachmentError.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> buttonId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws, so a matched kind with either field absent fails the whole read
            // rather than leaving that kind null.
            if (caption == null) missingField(reader, "caption")

            if (buttonId == null) missingField(reader, "buttonId")

            onActionButtonDefault = VideoActionButtonDefault(
                caption = caption,
                buttonId = buttonId
            )
        }

        var onActionButtonUrl: ActionButtonUrlThird? = null
        if (possibleTypes("ActionButtonUrl").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            var caption: String? = null
            var url: String? = null
            while (true) {
                // UrlFieldNamesUnion is UrlFieldNames under an import alias; index 0 is caption
                // and 1 is url.
                when (reader.selectName(UrlFieldNamesUnion.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (caption == null) missingField(reader, "caption")

            if (url == null) missingField(reader, "url")

            onActionButtonUrl = ActionButtonUrlThird(
                caption = caption,
                url = url
            )
        }

        var onActionButtonCall: VideoActionButtonCall? = null
        if (possibleTypes("ActionButtonCall").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            var caption: String? = null
            var phoneNumber: String? = null
            while (true) {
                // CallFieldNamesUnion is CallFieldNames under an import alias; index 0 is caption
                // and 1 is phoneNumber.
                when (reader.selectName(CallFieldNamesUnion.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (caption == null) missingField(reader, "caption")

            if (phoneNumber == null) missingField(reader, "phoneNumber")

            onActionButtonCall = VideoActionButtonCall(
                caption = caption,
                phoneNumber = phoneNumber
            )
        }

        // Each kind field is non-null only if its typename check passed and both of its strings
        // were present.
        return VideoTemplateButton(
            __typename = __typename,
            onActionButtonDefault = onActionButtonDefault,
            onActionButtonUrl = onActionButtonUrl,
            onActionButtonCall = onActionButtonCall
        )
    }

    /**
     * Writes names and values into an object the caller must already have begun and must end
     * afterwards.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VideoTemplateButton,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // A null kind is skipped; a set kind adds caption and its second field after __typename.
        value.onActionButtonDefault.let {
            if (it == null) return@let

            writer.name("caption")
            StringAdapter.toJson(writer, customScalarAdapters, it.caption)
            writer.name("buttonId")
            StringAdapter.toJson(writer, customScalarAdapters, it.buttonId)
        }

        value.onActionButtonUrl.let {
            if (it == null) return@let

            writer.name("caption")
            StringAdapter.toJson(writer, customScalarAdapters, it.caption)
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, it.url)
        }

        value.onActionButtonCall.let {
            if (it == null) return@let

            writer.name("caption")
            StringAdapter.toJson(writer, customScalarAdapters, it.caption)
            writer.name("phoneNumber")
            StringAdapter.toJson(writer, customScalarAdapters, it.phoneNumber)
        }
    }
}
