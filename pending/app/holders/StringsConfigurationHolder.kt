/*
 * Holds one StringsLocalDataSourceHolder as stringsConfigurationRepository and adds no behavior.
 */
package app.holders

import app.injection2.StringsLocalDataSourceHolder

class StringsConfigurationHolder(
    val stringsConfigurationRepository: StringsLocalDataSourceHolder,
)
