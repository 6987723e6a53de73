package localdata

import chat.model.LayoutConfiguration

/** Keeps the chat's layout configuration on the device. */
class LayoutConfigurationLocalDataSource {
    internal var localLayout: LayoutConfiguration = LayoutConfiguration
}
