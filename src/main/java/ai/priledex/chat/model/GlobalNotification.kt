package ai.priledex.chat.model

/** What the chat's notification bar tells the user. */
enum class GlobalNotification {
    CHAT_CONNECTION_ERROR,
    CHAT_CONNECTION_RESTORED,
    UNEXPECTED_ERROR,
    CHAT_HISTORY_DOWNLOAD_ERROR,
    FILE_DOWNLOAD_ERROR,
    COULD_NOT_OPEN_FILE_ERROR,
    COULD_NOT_OPEN_WEB_BROWSER_ERROR,
}
