/*
 * Holds eighteen nullable text values for chat hints, message statuses, a storage permission alert
 * and error messages. The class only stores and prints them.
 */
package chat.config

/**
 * Every field except fileDownloadErrorMessage defaults to null, so each construction must pass
 * fileDownloadErrorMessage, even if only as null; since it comes last, it is usually passed by
 * name. The generated equals, hashCode and copy cover all eighteen fields.
 */
data class LocalizedStrings(
    val newMessageHint: String? = null,
    val messageStatusDelivered: String? = null,
    val messageStatusRead: String? = null,
    val messageStatusSendingErrorMessage: String? = null,
    val messageStatusSendingErrorTryAgain: String? = null,
    val readAndWriteStoragePermissionAlertTitle: String? = null,
    val readAndWriteStoragePermissionAlertMessage: String? = null,
    val readAndWriteStoragePermissionAlertPositiveButton: String? = null,
    val readAndWriteStoragePermissionAlertNegativeButton: String? = null,
    val attachmentPlaceholderName: String? = null,
    val attachmentFileMaxSizeExceededErrorMessage: String? = null,
    val couldNotOpenFileErrorMessage: String? = null,
    val chatConnectionErrorMessage: String? = null,
    val chatConnectionRestoredMessage: String? = null,
    val chatHistoryDownloadErrorMessage: String? = null,
    val couldNotOpenWebBrowserErrorMessage: String? = null,
    val unexpectedErrorMessage: String? = null,
    val fileDownloadErrorMessage: String?,
){
    /**
     * Replaces the generated toString, so any change to the field list needs a matching edit here.
     */
    override fun toString(): String {
        // Prints every field as name=value in declaration order, with null values shown as null.
        // The leading label is the fixed text in this string, not the class name.
        return "PriledexStrings(" +
                "newMessageHint=" + newMessageHint + ", " +
                "messageStatusDelivered=" + messageStatusDelivered + ", " +
                "messageStatusRead=" + messageStatusRead + ", " +
                "messageStatusSendingErrorMessage=" + messageStatusSendingErrorMessage + ", " +
                "messageStatusSendingErrorTryAgain=" + messageStatusSendingErrorTryAgain + ", " +
                "readAndWriteStoragePermissionAlertTitle=" + readAndWriteStoragePermissionAlertTitle + ", " +
                "readAndWriteStoragePermissionAlertMessage=" + readAndWriteStoragePermissionAlertMessage + ", " +
                "readAndWriteStoragePermissionAlertPositiveButton=" + readAndWriteStoragePermissionAlertPositiveButton + ", " +
                "readAndWriteStoragePermissionAlertNegativeButton=" + readAndWriteStoragePermissionAlertNegativeButton + ", " +
                "attachmentPlaceholderName=" + attachmentPlaceholderName + ", " +
                "attachmentFileMaxSizeExceededErrorMessage=" + attachmentFileMaxSizeExceededErrorMessage + ", " +
                "couldNotOpenFileErrorMessage=" + couldNotOpenFileErrorMessage + ", " +
                "chatConnectionErrorMessage=" + chatConnectionErrorMessage + ", " +
                "chatConnectionRestoredMessage=" + chatConnectionRestoredMessage + ", " +
                "chatHistoryDownloadErrorMessage=" + chatHistoryDownloadErrorMessage + ", " +
                "couldNotOpenWebBrowserErrorMessage=" + couldNotOpenWebBrowserErrorMessage + ", " +
                "unexpectedErrorMessage=" + unexpectedErrorMessage + ", " +
                "fileDownloadErrorMessage=" + fileDownloadErrorMessage + ")"
    }

}
