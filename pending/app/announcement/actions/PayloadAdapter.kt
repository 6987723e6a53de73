package app.announcement.actions

import app.json.JsonReader2
import app.json.JsonWriter
import app.util.FragmentResultBus.missingField
import app.util.TypeConditions
import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter

/**
 * Handles a polymorphic button: only __typename is read first, then each type condition that
 * matches decides which variant is filled.
 */
object PayloadAdapter: ResponseAdapter<Button1> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Button1) {
        writer.name("__typename")
        Adapters.stringAdapter.write(writer, customScalarAdapters, value.__typename)
        // At most the variants that are set are written, each after __typename with its own
        // fields.
        value.onActionButtonDefault?.let {
            it.let {
                QuickReplyMessage.FIELD_NAMES.let { _ ->
                    writer.name("caption")
                    Adapters.stringAdapter.write(writer, customScalarAdapters, it.caption)
                    writer.name("buttonId")
                    Adapters.stringAdapter.write(writer, customScalarAdapters, it.buttonId)
                }
            }
        }
        value.onActionButtonUrl?.let {
            it.let {
                ItemActionCoroutine.FIELD_NAMES.let { _ ->
                    writer.name("caption")
                    Adapters.stringAdapter.write(writer, customScalarAdapters, it.caption)
                    writer.name("url")
                    Adapters.stringAdapter.write(writer, customScalarAdapters, it.url)
                }
            }
        }
        value.onActionButtonCall?.let {
            it.let {
                ComponentUtils.FIELD_NAMES.let { _ ->
                    writer.name("caption")
                    Adapters.stringAdapter.write(writer, customScalarAdapters, it.caption)
                    writer.name("phoneNumber")
                    Adapters.stringAdapter.write(writer, customScalarAdapters, it.phoneNumber)
                }
            }
        }
    }

    /**
     * Reading __typename first is required because the type-condition checks below depend on it.
     */
    override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Button1 {
        var __typename: String? = null
        loop@while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.stringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without a __typename no variant can be chosen, so decoding fails here rather than
        // returning an empty Button1.
        check(__typename != null) { "__typename was not found" }
        var onActionButtonDefault: app.announcement.actions.ActionButtonDefault? = null
        // Matching uses the known types and aliases from customScalarAdapters, so a subtype or
        // alias of ActionButtonDefault also fills this variant.
        if (TypeConditions.matches(TypeConditions.typeCondition("ActionButtonDefault"), customScalarAdapters.knownTypes, __typename, customScalarAdapters.knownAliases)) {
            reader.skipValue()
            onActionButtonDefault = QuickReplyMessage.FIELD_NAMES.let {
                var caption: String? = null
                var buttonId: String? = null
                while(true) {
                    // The index refers to QuickReplyMessage.FIELD_NAMES, so 0 must be caption and
                    // 1 must be buttonId.
                    when (reader.selectName(it)) {
                        0 -> caption = Adapters.stringAdapter.read(reader, customScalarAdapters)
                        1 -> buttonId = Adapters.stringAdapter.read(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // caption and buttonId are both required once the type matches.
                app.announcement.actions.ActionButtonDefault(caption ?: missingField(reader, "caption"), buttonId ?: missingField(reader, "buttonId"))
            }
        }
        var onActionButtonUrl: app.announcement.actions.ActionButtonUrl2? = null
        // The checks are independent rather than else-if, so a type matching several conditions
        // fills several variants.
        if (TypeConditions.matches(TypeConditions.typeCondition("ActionButtonUrl"), customScalarAdapters.knownTypes, __typename, customScalarAdapters.knownAliases)) {
            reader.skipValue()
            onActionButtonUrl = ItemActionCoroutine.FIELD_NAMES.let {
                var caption: String? = null
                var url: String? = null
                while(true) {
                    when (reader.selectName(it)) {
                        0 -> caption = Adapters.stringAdapter.read(reader, customScalarAdapters)
                        1 -> url = Adapters.stringAdapter.read(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // A matching ActionButtonUrl needs both caption and url, or missingField is
                // called.
                app.announcement.actions.ActionButtonUrl2(caption ?: missingField(reader, "caption"), url ?: missingField(reader, "url"))
            }
        }
        var onActionButtonCall: app.announcement.actions.OnActionButtonCall? = null
        // The ActionButtonCall fields are looked up by the index order of
        // ComponentUtils.FIELD_NAMES.
        if (TypeConditions.matches(TypeConditions.typeCondition("ActionButtonCall"), customScalarAdapters.knownTypes, __typename, customScalarAdapters.knownAliases)) {
            reader.skipValue()
            onActionButtonCall = ComponentUtils.FIELD_NAMES.let {
                var caption: String? = null
                var phoneNumber: String? = null
                while(true) {
                    when (reader.selectName(it)) {
                        0 -> caption = Adapters.stringAdapter.read(reader, customScalarAdapters)
                        1 -> phoneNumber = Adapters.stringAdapter.read(reader, customScalarAdapters)
                        else -> break
                    }
                }
                app.announcement.actions.OnActionButtonCall(caption ?: missingField(reader, "caption"), phoneNumber ?: missingField(reader, "phoneNumber"))
            }
        }
        // Variants whose type condition did not match stay null.
        return Button1(__typename,
            onActionButtonDefault, onActionButtonUrl, onActionButtonCall)
    }
}
