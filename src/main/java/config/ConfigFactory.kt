package config

import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import core.AppInfo

/** The app's chat configuration: the chat instance is the app (its package name), its user is anonymous, its host the server's. */
object ConfigFactory {
    fun create(appInfo: AppInfo) =
        SdkConfiguration(appInfo.context.packageName, AuthenticationType.ANONYMOUS, appInfo.chatHost)
}
