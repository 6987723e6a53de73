/*
 * Converts the "widgetConfig" wrapper to and from JSON. The wrapper type is imported under the
 * alias WidgetConfigQuery, and the nested object goes through WidgetStatusAdapter, wrapped with
 * obj() and nullable().
 */
package app.graphql.adapter

import app.chat.graphql.WidgetConfig
import app.chat.graphql.WidgetConfigData as WidgetConfigQuery
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Adapter as ResponseAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object WidgetConfigAdapter : ResponseAdapter<WidgetConfigQuery> {
  private val RESPONSE_NAMES = listOf("widgetConfig")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: WidgetConfigQuery) {
    writer.name("widgetConfig")
    WidgetStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters,
      value.widgetConfig)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    WidgetConfigQuery {
    // This is null both when the key is absent and when it holds JSON null. There is no
    // missingField check, so a result without a config still parses.
    var widgetConfig: WidgetConfig? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // nullable() catches a JSON null before obj() tries to open an object, so the "status"
          // and "whitelabel" checks apply only to a real object.
          widgetConfig =
            WidgetStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    return WidgetConfigQuery(
      widgetConfig = widgetConfig
    )
  }
}
