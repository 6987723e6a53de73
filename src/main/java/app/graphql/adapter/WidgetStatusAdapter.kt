/*
 * Maps the widget config object, which has a "status" enum and a "whitelabel" flag. Status is
 * written as the enum's raw string. On reading, the string is matched against each WidgetStatus
 * rawValue, and values with no match become UNKNOWN__ instead of failing the parse.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.chat.graphql.WidgetConfig
import ai.priledex.obfs.type.WidgetStatus

object WidgetStatusAdapter : ResponseAdapter<WidgetConfig> {
    private val RESPONSE_NAMES = listOf("status", "whitelabel")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                       value: WidgetConfig) {
        writer.name("status")
        // Status is written straight to the writer rather than through an adapter, using rawValue,
        // the same string fromJson matches on.
        writer.value(value.status.rawValue)
        writer.name("whitelabel")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.whitelabel)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            WidgetConfig {
        var status: WidgetStatus? = null
        var whitelabel: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // values().find checks the constants in order. For example, a status string that
                // no rawValue equals makes find return null, and status becomes UNKNOWN__.
                0 -> status = reader.nextString()!!.let { status -> WidgetStatus.values().find { it.rawValue == status } ?: WidgetStatus.UNKNOWN__}
                1 -> whitelabel = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either key never appeared, missingField throws and names
        // that field.
        return WidgetConfig(
                status = status ?: missingField(reader, "status"),
                whitelabel = whitelabel ?: missingField(reader, "whitelabel")
        )
    }
}
