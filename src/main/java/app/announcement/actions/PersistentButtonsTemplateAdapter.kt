/*
 * Maps the persistent-buttons template, a required message plus a required list of buttons,
 * between JSON and OnPersistentButtonsTemplate. Each button goes through ActionButtonAdapter
 * wrapped by obj(true), which in Apollo buffers the whole object before handing it on, so its
 * fields may come in any order; list() applies that to each element of the array.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the OnPersistentButtonsTemplate fragment of a message payload; the payload's own adapter writes them. */
object PersistentButtonsTemplateAdapter : Adapter<OnPersistentButtonsTemplate> {
    private val RESPONSE_NAMES = listOf("message", "buttons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPersistentButtonsTemplate {
        var message: String? = null
        var buttons: List<PersistentButton>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                // An empty JSON array gives an empty list, which passes the missing check, since
                // only an absent field leaves the local null.
                1 -> buttons = ActionButtonAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The buttons are copied into a fresh ArrayList before the template is built.
        return OnPersistentButtonsTemplate(message ?: missingField(reader, "message"), ArrayList(buttons ?: missingField(reader, "buttons")))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnPersistentButtonsTemplate) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("buttons")
        ActionButtonAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.buttons)
    }
}
