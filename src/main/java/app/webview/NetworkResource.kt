/*
 * Holds a fetched resource's MIME type, encoding and open body stream.
 */
package app.webview

import java.io.InputStream

data class NetworkResource(
    val mimeType: String,
    val encoding: String,
    val inputStream: InputStream
)
