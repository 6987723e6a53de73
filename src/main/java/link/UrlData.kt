package link

import ai.priledex.obfs.model.ClickSource

/** A link the user tapped in the chat and where it was tapped. */
data class UrlData(val url: String, val source: ClickSource)
