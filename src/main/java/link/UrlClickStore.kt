package link

/** Where the chat's views report a tapped link. */
interface UrlClickStore {
    fun post(urlData: UrlData)
}
