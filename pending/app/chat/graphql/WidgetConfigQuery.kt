package app.chat.graphql

import app.graphql.adapter.WidgetConfigAdapter
import bb.n_2
import app.json.e_2
import zh.c_2
import zh.i_2
import zh.y_2

/**
 * Query with no variables, so all instances are interchangeable.
 */
class WidgetConfigQuery : y_2<WidgetConfigData> {
    // The query takes no variables
    override fun a(writer: e_2, customScalarAdapters: i_2) {
    }

    override fun b(): n_2<WidgetConfigData> = c_2.c(WidgetConfigAdapter, false)

    override fun c(): String = "a9461f5a4c06fbcbcfbb4d82141f5e6543a9dcd24a50678a9806f51792716384"

    override fun d(): String = "query WidgetConfig { widgetConfig { status whitelabel } }"

    /**
     * Every instance equals every other, which matches the shared hash code below.
     */
    override fun equals(other: Any?): Boolean = other is WidgetConfigQuery

    override fun hashCode(): Int = WidgetConfigQuery::class.hashCode()

    override fun name(): String = "WidgetConfig"
}
