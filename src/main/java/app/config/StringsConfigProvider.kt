/*
 * Exposes the strings configuration, reading it again through the holder's repository and local
 * data source on each access.
 */
package app.config

import chat.model.StringsConfiguration
import app.holders.StringsConfigHolder

class StringsConfigProvider(val getStringsConfigurationUseCase: StringsConfigHolder) {
    val stringsConfiguration: StringsConfiguration
        get() = getStringsConfigurationUseCase.stringsConfigurationRepository.stringsConfigurationLocalDataSource.stringsConfiguration
}
