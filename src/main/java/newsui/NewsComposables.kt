/*
 * Hosts a classic View-based news widget inside Compose and provides a byte-string escaper.
 * NewsScreen reads the news from the view model during composition, creates one
 * BasketballNewsTextView through the factory and hands the news to it in the update block.
 * escapeBytes walks a ByteString byte by byte and builds a printable, escaped string.
 */
package newsui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.datastore.preferences.protobuf.ByteString
import app.news.nav.BasketballNewsViewModel

/**
 * Must be assigned before its first read, or that read throws
 * UninitializedPropertyAccessException.
 */
lateinit var sharedState: SharedState

@Composable
fun NewsScreen(viewModel: BasketballNewsViewModel) {
    // Read during composition, so the update block runs again and re-applies the news when this
    // read causes a recomposition.
    val news = viewModel.news

    AndroidView(
        factory = { context ->
            BasketballNewsTextView(context)
        },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            view.setBasketballNews(news)
        }
    )
}

/**
 * Escapes the bytes as in a C string literal: quotes, backslashes and control characters get
 * escape sequences, other bytes outside printable ASCII become three-digit octal escapes.
 */
fun ByteString.escapeBytes(): String {
    // The capacity is only a starting size, since each escape takes two or four characters.
    val builder = StringBuilder(size())
    for (i in 0 until size()) {
        // toInt sign-extends, so bytes 128 to 255 become negative and fall through to the octal
        // branch.
        val b = byteAt(i).toInt()
        when (b) {
            34 -> builder.append("\\\"")
            39 -> builder.append("\\'")
            92 -> builder.append("\\\\")
            7 -> builder.append("\\a")
            8 -> builder.append("\\b")
            9 -> builder.append("\\t")
            10 -> builder.append("\\n")
            11 -> builder.append("\\v")
            12 -> builder.append("\\f")
            13 -> builder.append("\\r")
            else -> {
                if (b >= 32 && b <= 126) {
                    builder.append(b.toChar())
                } else {
                    builder.append('\\')
                    // The masks work on the low eight bits whatever the sign, e.g. byte 200 (int
                    // -56) gives digits 3, 1, 0, written as \310.
                    builder.append(((b ushr 6 and 3) + 48).toChar())
                    builder.append(((b ushr 3 and 7) + 48).toChar())
                    builder.append(((b and 7) + 48).toChar())
                }
            }
        }
    }
    return builder.toString()
}
