/*
 * Converts a button's JSON object into a PersistentButton and back, where the button is one of
 * three kinds chosen by __typename. fromJson reads __typename first. Then, for each kind whose
 * name matches, it rewinds the reader to the start of the object and reads that kind's two string
 * fields, so the reader must support rewind. Only the matching kind is filled and the other two
 * stay null; an unrecognised typename yields a result with all three null. toJson writes the same
 * fields flat, without opening or closing an object of its own.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import app.announcement.actions.CallFieldNames as ZeroIndexSpec

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

/**
 * Adapter for PersistentButton. It reads __typename first, then fills at most one object for each of the
 * three button kinds.
 */
object ActionButtonAdapter : Adapter<PersistentButton> {
    /**
     * The first pass matches only __typename, and any result other than 0 ends it; the later
     * passes go back over the same object for the remaining fields.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PersistentButton {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException when the first pass never saw __typename, which lets the
        // branches below treat it as non-null.
        check(__typename != null) { "__typename was not found" }

        var onActionButtonDefault: PersistentActionButtonDefault? = null
        // True only when __typename is ActionButtonDefault; the two later checks test their own
        // names. For {"__typename":"ActionButtonUrl","caption":"Open","url":"u"} this check is
        // false, the next is true and the third is false, so only onActionButtonUrl is set.
        if (possibleTypes("ActionButtonDefault").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            // Returns to the start of the object, because the first pass may already have gone
            // past caption and buttonId.
            reader.rewind()
            var caption: String? = null
            var buttonId: String? = null
            while (true) {
                // Index 0 is stored as caption and 1 as buttonId, so the first two entries of that
                // list must be in this order.
                when (reader.selectName(DefaultFieldNames.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> buttonId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws, which is why caption and buttonId can be passed below as
            // non-null strings.
            if (caption == null) missingField(reader, "caption")

            if (buttonId == null) missingField(reader, "buttonId")

            onActionButtonDefault = PersistentActionButtonDefault(
                caption = caption,
                buttonId = buttonId
            )
        }

        var onActionButtonUrl: ActionButtonUrl? = null
        if (possibleTypes("ActionButtonUrl").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            var caption: String? = null
            var url: String? = null
            while (true) {
                // The same two-field pass, using UrlFieldNames: index 0 is caption and 1 is url.
                when (reader.selectName(UrlFieldNames.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (caption == null) missingField(reader, "caption")

            if (url == null) missingField(reader, "url")

            onActionButtonUrl = ActionButtonUrl(
                caption = caption,
                url = url
            )
        }

        var onActionButtonCall: PersistentActionButtonCall? = null
        if (possibleTypes("ActionButtonCall").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            var caption: String? = null
            var phoneNumber: String? = null
            while (true) {
                // ZeroIndexSpec is CallFieldNames under an import alias; index 0 is caption and 1
                // is phoneNumber.
                when (reader.selectName(ZeroIndexSpec.FIELD_NAMES)) {
                    0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            if (caption == null) missingField(reader, "caption")

            if (phoneNumber == null) missingField(reader, "phoneNumber")

            onActionButtonCall = PersistentActionButtonCall(
                caption = caption,
                phoneNumber = phoneNumber
            )
        }

        // __typename is always kept, even when none of the three kinds matched.
        return PersistentButton(
            __typename = __typename,
            onActionButtonDefault = onActionButtonDefault,
            onActionButtonUrl = onActionButtonUrl,
            onActionButtonCall = onActionButtonCall
        )
    }

    /**
     * Emits names and values only, so the caller must begin the enclosing object before this call
     * and end it afterwards.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PersistentButton,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Each variant that is set adds its two fields after __typename; a null variant writes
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
