/*
 * Wraps one file id as a value type with data-class equality.
 */
package app.chat2

data class DownloadOrOpenFile(val fileId: String)
