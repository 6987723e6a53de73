/*
 * Value type carrying a single fileId string, with data-class equality and copy.
 */
package app.files

data class SendFileRestResponse(
    val fileId: String
)
