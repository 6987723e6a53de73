package config

import chat.config.SdkConfiguration

/** Maps the configuration the app passes to the one the SDK stores (the SDK keeps its own copy). */
class ConfigurationMapper {
    fun map(configuration: SdkConfiguration): SdkConfiguration =
        SdkConfiguration(configuration.instanceId, configuration.authenticationType, configuration.chatHost)
}
