/*
 * Maps the quick-buttons template between JSON and OnQuickButtonsTemplate: a required message and
 * a required list of buttons. Unlike the persistent buttons, each element here goes through
 * ActionButtonDefaultAdapter via obj(false), so the button object is read straight from the stream
 * without being buffered first.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the OnQuickButtonsTemplate fragment of a message payload; the payload's own adapter writes them. */
object QuickButtonsTemplateAdapter : Adapter<OnQuickButtonsTemplate> {
    private val RESPONSE_NAMES = listOf("message", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnQuickButtonsTemplate {
        var message: String? = null
        var buttons: List<Button>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> buttons = ActionButtonDefaultAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are checked, and because arguments are evaluated left to right, missingField
        // reports message before buttons when both are unset.
        return OnQuickButtonsTemplate(message ?: missingField(reader, "message"), ArrayList(buttons ?: missingField(reader, "buttons")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnQuickButtonsTemplate) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("buttons")
        ActionButtonDefaultAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.buttons)
    }
}
