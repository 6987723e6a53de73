/*
 * Routes one callback value by the index fixed at construction. Index 0 and any index outside 1 to
 * 3 pass the value as a String to DimensionUtils.handleText, while 1 to 3 set page scales on the
 * owner.
 */
package app.pdf

import app.util2.DimensionUtils
import com.bhuvaneshw.pdf.a_2

internal class PdfViewCallback(private val index: Int, private val owner: a_2) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (index) {
      0 -> DimensionUtils.handleText(owner.context, it as String)
      1 -> {
        // A null value keeps the owner's fallback field in place of a scale, and a non-Float value
        // makes the cast throw.
        val scale = it as Float?
        owner.setActualDefaultPageScale(scale ?: owner.Y0)
        owner.k(owner.Y0)
      }
      2 -> {
        val scale = it as Float?
        owner.setActualMinPageScale(scale ?: owner.W0)
      }
      3 -> {
        val scale = it as Float?
        owner.setActualMaxPageScale(scale ?: owner.X0)
      }
      else -> DimensionUtils.handleText(owner.context, it as String)
    }
  }
}
