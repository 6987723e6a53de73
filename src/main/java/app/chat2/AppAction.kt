package app.chat2

/** Something the chat screen asks the device to do: open a link, a video, a call, a file, the gallery or the settings. */
abstract class AppAction
