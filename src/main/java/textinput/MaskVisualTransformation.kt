package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed characters in [mask], each '#' taking the next one, the mask's other characters shown between them
 * (as far as the text goes). The text itself holds only the typed characters (AppTextField filters the literals out).
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        // Index in the shown text of each typed character.
        val positions = mutableListOf<Int>()
        var typed = 0
        for (c in mask) {
            if (typed >= text.length) break
            if (c == '#') { positions += out.length; out.append(text[typed++]) } else out.append(c)
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                if (offset < positions.size) positions[offset] else out.length
            override fun transformedToOriginal(offset: Int): Int =
                positions.indexOfFirst { it >= offset }.let { if (it < 0) positions.size else it }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
