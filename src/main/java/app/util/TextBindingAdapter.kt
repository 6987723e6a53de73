/*
 * Extension setters for TextView: sp sizing, fonts, HTML and string resources, underline, and a
 * gradient line background. The background is applied at once when layout is done, or after the
 * next layout pass.
 */
package app.util

import android.text.Html
import android.util.TypedValue
import android.widget.TextView
import app.ui.GradientInit
import app.ui5.applyLineHighlight
import androidx.core.widget.TextViewCompat
import androidx.core.content.res.ResourcesCompat as FontResolver
import ui.background.BackgroundLayoutListener
import ui.background.BackgroundParams

fun TextView.setTextSizeScaled(sizeSp: Int) {
    // The sp value is converted to pixels and truncated by toInt, then used as the line height,
    // not the text size.
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sizeSp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
    TextViewCompat.setLineHeight(this, px)
}

fun TextView.setTextSizeSp(sizeSp: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
}

fun TextView.setTypefaceRes(
    res: Int?
) {
    // A null res throws NullPointerException.
    typeface = FontResolver.getFont(context, res!!)
}

fun TextView.setHtmlText(html: String?) {
    val raw = html.orEmpty()

    // Null input becomes empty text. Both the source and the parsed Spanned are trimmed, so
    // leading and trailing whitespace is dropped.
    val patched = raw
        .replace("<center>", "<div style=\"text-align:center\">")
        .replace("</center>", "</div>")
        .trim()

    val flags = Html.FROM_HTML_MODE_COMPACT

    text = Html.fromHtml(patched, flags, null, null).trim()
}

fun TextView.setTextResId(strRes: Int?) {
    if (strRes != null)
        setText(strRes)
}

fun TextView.setUnderlined(isUnderlined: Boolean) {
    paint?.isUnderlineText = isUnderlined
}

fun TextView.setGradientText(
    fillColor: Int,
    text: String?
) {

    setText(text)

    val init = GradientInit(fillColor, this)
    // Paddings and corner radius start at Float.MIN_VALUE, the smallest positive float and not
    // zero. The gradient list starts empty and the colour starts at 0, before GradientInit is
    // invoked on the params.
    val params = BackgroundParams()
    params.paddingHorizontal = Float.MIN_VALUE
    params.paddingVertical = Float.MIN_VALUE
    params.gradient = ArrayList()
    params.backgroundColor = 0
    params.cornerRadius = Float.MIN_VALUE
    init.invoke(params)

    // Apply right away when the view already has its size, otherwise after the next layout
    if (isLaidOut && !isLayoutRequested) {
        applyLineHighlight(params)
    } else {
        addOnLayoutChangeListener(BackgroundLayoutListener(this, params))
    }
}
