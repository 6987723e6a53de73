/*
 * Action button that links a caption to a URL and a click source, with value equality and hashing
 * over all three.
 */
package chat.model

import ai.priledex.obfs.model.ClickSource

class UrlButton(
    val source: ClickSource,
    override val caption: String,
    val url: String
) : ActionButton() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlButton) return false

        if (source != other.source) return false
        if (caption != other.caption) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        // Source is folded first, so its hash is multiplied by 31 twice, and changing the fold
        // order changes every hash value.
        var result = source.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "Url(source=$source, caption=$caption, url=$url)"
    }
}
