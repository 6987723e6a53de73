/*
 * Converts a button's JSON object into a CarouselElementButton and back, using __typename to pick
 * one of three kinds. After reading __typename, fromJson tests each kind in turn. On a match it
 * rewinds the reader and reads caption plus the kind's other string, failing if either is missing.
 * Kinds that do not match remain null. toJson mirrors this by writing __typename and then the
 * fields of every kind that is set, with the enclosing object left to the caller.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.CallFieldNames as ActiveState
import app.announcement.actions.UrlFieldNames as UrlFieldNamesVariant
import app.announcement.actions.DefaultFieldNames

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * Same reading steps as ActionButtonAdapter, but it builds CarouselElementButton and uses its own field-name
 * lists.
 */
object ActionButtonVariantAdapter : Adapter<CarouselElementButton> {
    /**
     * Only __typename is looked for here; the loop ends on any result other than 0.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CarouselElementButton {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException if no __typename was read, so the typename checks always
        // receive a non-null string.
        check(__typename != null) { "__typename was not found" }

        var onActionButtonDefault: CarouselActionButtonDefault? = null
        // Passes only for the typename ActionButtonDefault; for any other typename this block is
        // skipped and onActionButtonDefault stays null.
        if (possibleTypes("ActionButtonDefault").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            // Rewinding is needed because the first pass may already have consumed these fields
            // while searching for __typename.
            reader.rewind()
            var caption: String? = null
            var buttonId: String? = null
            while (true) {
                // Field indices follow DefaultFieldNames.FIELD_NAMES: 0 is caption and 1 is buttonId.
                when (reader.selectName(DefaultFieldNames.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> buttonId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws, so a matched kind with either field absent ends the whole read
            // with an exception.
            if (caption == null) missingField(reader, "caption")

            if (buttonId == null) missingField(reader, "buttonId")

            onActionButtonDefault = CarouselActionButtonDefault(
                caption = caption,
                buttonId = buttonId
            )
        }

        var onActionButtonUrl: ActionButtonUrlSecond? = null
        // For {"__typename":"ActionButtonUrl","caption":"Go","url":"u"} only this check passes,
        // giving ActionButtonUrlSecond("Go","u") with the other two kinds null.
        if (possibleTypes("ActionButtonUrl").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            var caption: String? = null
            var url: String? = null
            while (true) {
                // UrlFieldNamesVariant is UrlFieldNames under an import alias; index 0 is caption
                // and 1 is url.
                when (reader.selectName(UrlFieldNamesVariant.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (caption == null) missingField(reader, "caption")

            if (url == null) missingField(reader, "url")

            onActionButtonUrl = ActionButtonUrlSecond(
                caption = caption,
                url = url
            )
        }

        var onActionButtonCall: CarouselActionButtonCall? = null
        if (possibleTypes("ActionButtonCall").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            var caption: String? = null
            var phoneNumber: String? = null
            while (true) {
                // ActiveState is CallFieldNames under an import alias; index 0 is caption and 1 is
                // phoneNumber.
                when (reader.selectName(ActiveState.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (caption == null) missingField(reader, "caption")

            if (phoneNumber == null) missingField(reader, "phoneNumber")

            onActionButtonCall = CarouselActionButtonCall(
                caption = caption,
                phoneNumber = phoneNumber
            )
        }

        // __typename is always carried over, even when none of the three kinds matched it.
        return CarouselElementButton(
            __typename = __typename,
            onActionButtonDefault = onActionButtonDefault,
            onActionButtonUrl = onActionButtonUrl,
            onActionButtonCall = onActionButtonCall
        )
    }

    /**
     * Emits only names and values, so the caller must open the JSON object before this call and
     * close it after.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CarouselElementButton,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Each set kind writes its caption and second field after __typename; a null kind writes
        // nothing.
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
