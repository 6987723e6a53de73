/*
 * Maps a button click's JSON object to ButtonClick by its one buttonId field, and writes it back
 * as an object holding just that field.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Reads the fields of the ButtonClick fragment of a message payload; the payload's own adapter writes them. */
object ButtonClickAdapter : Adapter<ButtonClick> {
    private val RESPONSE_NAMES = listOf("buttonId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonClick {
        var buttonId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> buttonId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // buttonId is required: an object without it throws through missingField, so a ButtonClick
        // read here always carries an id string.
        return ButtonClick(buttonId ?: missingField(reader, "buttonId"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonClick) {
        // Only buttonId is written, so writing a click and then reading it back gives the same id.
        writer.name("buttonId")
        StringAdapter.toJson(writer, customScalarAdapters, value.buttonId)
    }
}
