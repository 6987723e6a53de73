package config

import chat.config.SdkConfiguration

/** Keeps the chat's configuration (instance id and chat host) that the host app set, for the SDK's requests. */
class ConfigurationLocalDataSource {
    @Volatile
    private var configuration: SdkConfiguration? = null

    /** The configuration set last; null before the app sets one. */
    fun getConfiguration(): SdkConfiguration? = configuration

    /** Stores the configuration the host app sets through PriledexSdk.setConfiguration. */
    fun setConfiguration(configuration: SdkConfiguration) {
        this.configuration = configuration
    }
}
