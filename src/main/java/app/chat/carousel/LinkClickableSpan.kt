/*
 * Span that, when its text is tapped, passes the sanitized link's URL to
 * TextViewWithClickableLinks.notifyInlineTextClick together with the owning links view.
 */
package app.chat.carousel

import ai.priledex.ui.view.TextViewWithClickableLinks
import android.text.style.ClickableSpan
import android.view.View
import ui.SanitizedUrl

internal class LinkClickableSpan(private val links: TextViewWithClickableLinks, private val linkInfo: SanitizedUrl) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = linkInfo.url
        TextViewWithClickableLinks.notifyInlineTextClick(links, url)
    }
}
