package app.graphql.adapter

import app.chat.graphql.WidgetConfig
import app.chat.graphql.WidgetConfigQuery
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ResponseAdapter
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * "widgetConfig" may be null; a missing field and an explicit null both give a null config.
 */
object WidgetConfigAdapter : ResponseAdapter<WidgetConfigQuery> {
  private val RESPONSE_NAMES = listOf("widgetConfig")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
    value: WidgetConfigQuery) {
    writer.name("widgetConfig")
    // Wrapped in nullable so a null config is written as JSON null, not passed to
    // WidgetStatusAdapter.
    Adapters.nullable(Adapters.obj(WidgetStatusAdapter)).toJson(writer, customScalarAdapters,
      value.widgetConfig)
  }

  override fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
    WidgetConfigQuery {
    var widgetConfig: WidgetConfig? = null

    // Reading stops at the first name not in RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          widgetConfig =
            Adapters.nullable(Adapters.obj(WidgetStatusAdapter)).fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    return WidgetConfigQuery(
      widgetConfig = widgetConfig
    )
  }
}
