/*
 * Holds the layout configuration data source as one read-only property.
 */
package app.injection2

import localdata.LayoutConfigurationLocalDataSource

class LayoutConfigurationLocalDataSourceHolder(
    val layoutConfigurationLocalDataSource: LayoutConfigurationLocalDataSource,
)
