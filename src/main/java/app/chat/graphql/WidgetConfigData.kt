package app.chat.graphql

import com.apollographql.apollo.api.Query

/** Data of the WidgetConfig query. */
data class WidgetConfigData(val widgetConfig: WidgetConfig?) : Query.Data
