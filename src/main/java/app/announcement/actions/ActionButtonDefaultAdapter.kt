/*
 * Reads and writes a Button from a JSON object holding the two required strings caption and
 * buttonId. No typename is involved. A missing field makes fromJson throw, and toJson writes both
 * names into an object the caller opens and closes.
 */
package app.announcement.actions

import com.apollographql.apollo.api.*

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters

object ActionButtonDefaultAdapter : Adapter<Button> {
    val RESPONSE_NAMES: List<String> = listOf<String>("caption", "buttonId")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Button {
        var caption: String? = null
        var buttonId: String? = null
        while (true) {
            // Index 0 is caption and 1 is buttonId, matching RESPONSE_NAMES; any other result ends
            // the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> caption = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> buttonId = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // missingField throws, so Button is only built when both values were read.
        if (caption == null) missingField(reader, "caption")

        if (buttonId == null) missingField(reader, "buttonId")

        return Button(
            caption = caption,
            buttonId = buttonId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Button,
    ) {
        // No beginObject or endObject here; the caller supplies the enclosing object.
        writer.name("caption")
        StringAdapter.toJson(writer, customScalarAdapters, value.caption)

        writer.name("buttonId")
        StringAdapter.toJson(writer, customScalarAdapters, value.buttonId)
    }
}
