/*
 * Holds the strings configuration data source as one read-only property.
 */
package app.injection2

import localdata.StringsConfigurationLocalDataSource

class StringsLocalDataSourceHolder(
    val stringsConfigurationLocalDataSource: StringsConfigurationLocalDataSource,
)
