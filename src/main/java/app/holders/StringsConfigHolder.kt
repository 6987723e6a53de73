/*
 * Wraps a StringsLocalDataSourceHolder in one public property and adds no behaviour.
 */
package app.holders

import app.injection2.StringsLocalDataSourceHolder

class StringsConfigHolder(val stringsConfigurationRepository: StringsLocalDataSourceHolder)
