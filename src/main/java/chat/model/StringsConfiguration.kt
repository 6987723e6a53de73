/*
 * Holds eighteen non-null strings. By their names they cover the message input hint, the delivered
 * and read labels, the send-error texts, a storage permission dialog, an attachment placeholder
 * and several error and connection notices. It is a plain value: construction sets every field
 * once and validates nothing, and equals, hashCode and toString each walk all eighteen fields by
 * hand in declaration order. None of these methods is generated, so a new property must be added
 * to all three, or two configurations that differ only in it would compare equal and print the
 * same.
 */
package chat.model

class StringsConfiguration(
    val newMessageHint: String,
    val messageStatusDelivered: String,
    val messageStatusRead: String,
    val messageStatusSendingErrorMessage: String,
    val messageStatusSendingErrorTryAgain: String,
    val readAndWriteStoragePermissionAlertTitle: String,
    val readAndWriteStoragePermissionAlertMessage: String,
    val readAndWriteStoragePermissionAlertPositiveButton: String,
    val readAndWriteStoragePermissionAlertNegativeButton: String,
    val attachmentPlaceholderName: String,
    val attachmentFileMaxSizeExceededErrorMessage: String,
    val couldNotOpenFileErrorMessage: String,
    val chatConnectionErrorMessage: String,
    val chatConnectionRestoredMessage: String,
    val chatHistoryDownloadErrorMessage: String,
    val couldNotOpenWebBrowserErrorMessage: String,
    val unexpectedErrorMessage: String,
    val fileDownloadErrorMessage: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only another StringsConfiguration passes, and its fields are then
        // compared with String equality, returning false at the first mismatch.
        if (other !is StringsConfiguration) return false

        // Comparison is exact, so texts that differ only in letter case or trailing spaces make
        // two configurations unequal.
        if (newMessageHint != other.newMessageHint) return false
        if (messageStatusDelivered != other.messageStatusDelivered) return false
        if (messageStatusRead != other.messageStatusRead) return false
        if (messageStatusSendingErrorMessage != other.messageStatusSendingErrorMessage) return false
        if (messageStatusSendingErrorTryAgain != other.messageStatusSendingErrorTryAgain) return false
        if (readAndWriteStoragePermissionAlertTitle != other.readAndWriteStoragePermissionAlertTitle) return false
        if (readAndWriteStoragePermissionAlertMessage != other.readAndWriteStoragePermissionAlertMessage) return false
        if (readAndWriteStoragePermissionAlertPositiveButton != other.readAndWriteStoragePermissionAlertPositiveButton) return false
        if (readAndWriteStoragePermissionAlertNegativeButton != other.readAndWriteStoragePermissionAlertNegativeButton) return false
        if (attachmentPlaceholderName != other.attachmentPlaceholderName) return false
        if (attachmentFileMaxSizeExceededErrorMessage != other.attachmentFileMaxSizeExceededErrorMessage) return false
        if (couldNotOpenFileErrorMessage != other.couldNotOpenFileErrorMessage) return false
        if (chatConnectionErrorMessage != other.chatConnectionErrorMessage) return false
        if (chatConnectionRestoredMessage != other.chatConnectionRestoredMessage) return false
        if (chatHistoryDownloadErrorMessage != other.chatHistoryDownloadErrorMessage) return false
        if (couldNotOpenWebBrowserErrorMessage != other.couldNotOpenWebBrowserErrorMessage) return false
        if (unexpectedErrorMessage != other.unexpectedErrorMessage) return false
        if (fileDownloadErrorMessage != other.fileDownloadErrorMessage) return false

        // Reached only when all eighteen pairs match.
        return true
    }

    /**
     * Starts from the first field's hash, then for each later field multiplies the running total
     * by 31 and adds that field's hash, and Int arithmetic wraps on overflow without error.
     */
    override fun hashCode(): Int {
        // Worked start: if newMessageHint is "a" (hash 97) and messageStatusDelivered is "b" (hash
        // 98), the running value after the second step is 31*97+98 = 3105, and the other sixteen
        // fields are folded in after that.
        var result = newMessageHint.hashCode()
        result = 31 * result + messageStatusDelivered.hashCode()
        result = 31 * result + messageStatusRead.hashCode()
        result = 31 * result + messageStatusSendingErrorMessage.hashCode()
        result = 31 * result + messageStatusSendingErrorTryAgain.hashCode()
        result = 31 * result + readAndWriteStoragePermissionAlertTitle.hashCode()
        result = 31 * result + readAndWriteStoragePermissionAlertMessage.hashCode()
        result = 31 * result + readAndWriteStoragePermissionAlertPositiveButton.hashCode()
        result = 31 * result + readAndWriteStoragePermissionAlertNegativeButton.hashCode()
        result = 31 * result + attachmentPlaceholderName.hashCode()
        result = 31 * result + attachmentFileMaxSizeExceededErrorMessage.hashCode()
        result = 31 * result + couldNotOpenFileErrorMessage.hashCode()
        result = 31 * result + chatConnectionErrorMessage.hashCode()
        result = 31 * result + chatConnectionRestoredMessage.hashCode()
        result = 31 * result + chatHistoryDownloadErrorMessage.hashCode()
        result = 31 * result + couldNotOpenWebBrowserErrorMessage.hashCode()
        result = 31 * result + unexpectedErrorMessage.hashCode()
        result = 31 * result + fileDownloadErrorMessage.hashCode()
        // Equal configurations always give the same value, because every field used here is also
        // compared in equals.
        return result
    }

    override fun toString(): String {
        // The output holds every text in full, so its length grows with the combined length of all
        // eighteen strings.
        return "StringsConfiguration(newMessageHint=$newMessageHint, messageStatusDelivered=$messageStatusDelivered, messageStatusRead=$messageStatusRead, messageStatusSendingErrorMessage=$messageStatusSendingErrorMessage, messageStatusSendingErrorTryAgain=$messageStatusSendingErrorTryAgain, readAndWriteStoragePermissionAlertTitle=$readAndWriteStoragePermissionAlertTitle, readAndWriteStoragePermissionAlertMessage=$readAndWriteStoragePermissionAlertMessage, readAndWriteStoragePermissionAlertPositiveButton=$readAndWriteStoragePermissionAlertPositiveButton, readAndWriteStoragePermissionAlertNegativeButton=$readAndWriteStoragePermissionAlertNegativeButton, attachmentPlaceholderName=$attachmentPlaceholderName, attachmentFileMaxSizeExceededErrorMessage=$attachmentFileMaxSizeExceededErrorMessage, couldNotOpenFileErrorMessage=$couldNotOpenFileErrorMessage, chatConnectionErrorMessage=$chatConnectionErrorMessage, chatConnectionRestoredMessage=$chatConnectionRestoredMessage, chatHistoryDownloadErrorMessage=$chatHistoryDownloadErrorMessage, couldNotOpenWebBrowserErrorMessage=$couldNotOpenWebBrowserErrorMessage, unexpectedErrorMessage=$unexpectedErrorMessage, fileDownloadErrorMessage=$fileDownloadErrorMessage)"
    }

}
