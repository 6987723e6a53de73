/*
 * Shows text in which web addresses, phone numbers and email addresses become LinkClickableSpans.
 * Trailing punctuation and unmatched closing brackets are trimmed off each link. setText linkifies
 * a spannable copy, passes each URLSpan through sanitizeLinkUrl, then swaps it for a span that
 * covers only the trimmed text. The companion's notifyInlineTextClick reports a click by posting a
 * UrlData tagged InlineText to the view's lazily created click store. LinkMovementMethod is set in
 * init so the spans receive touch events.
 */
package ai.priledex.ui.view

import ai.priledex.obfs.model.ClickSource
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import link.MessageUrlClickStore
import link.UrlClickStore
import link.UrlData
import app.chat.carousel.LinkClickableSpan
import ui.SanitizedUrl
import ui.TextPunctuation

internal class TextViewWithClickableLinks @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val linkMask = Linkify.WEB_URLS or Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES
    private val urlClickNotifier by lazy<UrlClickStore> { MessageUrlClickStore() }

    init {
        setLinksClickable(true)
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        var spannable: CharSequence? = text
        // Null or empty text skips linkifying but is still passed on, with a SPANNABLE buffer
        // type.
        if (text.isNullOrEmpty().not()) {
            spannable = SpannableStringBuilder.valueOf(spannable!!)
            Linkify.addLinks(spannable, linkMask)

            // Replace URLSpan with LinkClickableSpan
            val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in spans) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                val sanitizedUrl = sanitizeLinkUrl(
                    TextPunctuation.punctuation,
                    spannable.subSequence(start, end).toString(),
                    span,
                )

                // The Linkify span is always removed. A replacement is added only if some link
                // text is left after trimming.
                spannable.removeSpan(span)
                if (sanitizedUrl.linkText.isNotEmpty()) {
                    // The new span starts where the old one did but ends earlier by the number of
                    // trimmed characters.
                    spannable.setSpan(
                        LinkClickableSpan(this, sanitizedUrl),
                        start,
                        start + sanitizedUrl.linkText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
        }

        super.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    private fun sanitizeLinkUrl(
        punctuationSet: Set<Char>,
        originalLinkText: String,
        span: URLSpan,
    ): SanitizedUrl {
        // Count trailing punctuation and unmatched closing brackets that do not belong to the link
        var closingBracketsCount = 0
        // Walks backwards from the end of the matched text and stops once every character has been
        // counted as trailing. Example, if '.' is in the set and ')' maps to '(': for
        // "site.com/x).", first '.' is counted, then ')' is counted because the prefix
        // "site.com/x)" has one ')' and no '('. 'x' ends the loop, so the count is 2 and the link
        // text is "site.com/x".
        while (closingBracketsCount < originalLinkText.length) {
            val index = originalLinkText.length - closingBracketsCount
            val char = originalLinkText[index - 1]
            if (punctuationSet.contains(char)) {
                closingBracketsCount++
            } else if (TextPunctuation.bracketPairs.keys.contains(char)) {
                val bracketsSequence = originalLinkText.take(index)
                val matchingOpening = TextPunctuation.bracketPairs.getValue(char)
                // A closing bracket is trimmed only if the text up to and including it has more of
                // that bracket than its opening partner. So "site.com/(x)" keeps its ')'.
                if (bracketsSequence.count { it == char } > bracketsSequence.count { it == matchingOpening }) {
                    closingBracketsCount++
                } else {
                    break
                }
            } else {
                break
            }
        }
        // span.url can differ from the visible text, since Linkify may add a scheme. So the URL is
        // trimmed separately from its own end, by at most the same count, and only while its last
        // character is punctuation or a closing bracket.
        var caretUri = span.url
        val sanitizedLinkText = if (closingBracketsCount != 0) {
            val linkText = originalLinkText.dropLast(closingBracketsCount)
            while (caretUri.isNotEmpty() && closingBracketsCount > 0) {
                val lastChar = caretUri.last()
                if (punctuationSet.contains(lastChar) || TextPunctuation.bracketPairs.keys.contains(lastChar)) {
                    caretUri = caretUri.dropLast(1)
                    closingBracketsCount--
                } else {
                    break
                }
            }

            SanitizedUrl(
                linkText = linkText,
                url = caretUri,
            )
        } else {
            // With nothing to trim, the visible text and the span's URL are used unchanged.
            SanitizedUrl(
                linkText = originalLinkText,
                url = caretUri,
            )
        }

        return sanitizedLinkText
    }

    companion object {
        @JvmStatic
        fun notifyInlineTextClick(view: TextViewWithClickableLinks, url: String) {
            view.urlClickNotifier.post(UrlData(url, ClickSource.InlineText))
        }
    }
}
