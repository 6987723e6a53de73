package common

/** Another version's address form's app info (declared nowhere): the build's. */
typealias AppInfo = core.AppInfo
