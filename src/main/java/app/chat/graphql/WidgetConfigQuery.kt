/*
 * Describes the WidgetConfig query, which takes no variables, fetches status and whitelabel, and
 * parses them through WidgetConfigAdapter into WidgetConfigData.
 */
package app.chat.graphql

import app.graphql.adapter.WidgetConfigAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query as y_2

class WidgetConfigQuery : y_2<WidgetConfigData> {
    // The query takes no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun adapter(): Adapter<WidgetConfigData> = WidgetConfigAdapter.obj(false)

    override fun id(): String = "a9461f5a4c06fbcbcfbb4d82141f5e6543a9dcd24a50678a9806f51792716384"

    override fun document(): String = "query WidgetConfig { widgetConfig { status whitelabel } }"

    /**
     * The class has no state, so every instance equals every other one.
     */
    override fun equals(other: Any?): Boolean = other is WidgetConfigQuery

    /**
     * Returns the class's hash, so all equal instances hash alike.
     */
    override fun hashCode(): Int = WidgetConfigQuery::class.hashCode()

    /**
     * The root field is named data and typed as Query, and it is built with no selections.
     */
    override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "WidgetConfig"
}
