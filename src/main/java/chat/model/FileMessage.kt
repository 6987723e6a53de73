package chat.model

/** The file message, as most of the SDK names it. */
internal typealias FileMessage = File
