package app.influencer

/** The influencer dialog's content: the outfit's background pictures and videos. */
interface ProductInfluencerContent {
    sealed interface Media {
        val url: String
    }

    data class Image(override val url: String) : Media

    data class Video(override val url: String) : Media
}
