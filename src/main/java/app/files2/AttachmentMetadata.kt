/*
 * Pairs a file's display name with its size in bytes.
 */
package app.files2

data class AttachmentMetadata(val fileName: String, val fileSizeBytes: Long)
