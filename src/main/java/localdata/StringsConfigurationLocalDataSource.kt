package localdata

import chat.model.StringsConfiguration
import configuration.ConfigurationFactory

/** Holds the chat's current texts; they start as the factory's defaults (SettingsProvider). */
class StringsConfigurationLocalDataSource(val configurationFactory: ConfigurationFactory) {
    lateinit var stringsConfiguration: StringsConfiguration
}
