package app.chat2

/** Opens the app's page in the device's settings (where a denied permission is given). */
object OpenAppSettingsAction : AppAction()
