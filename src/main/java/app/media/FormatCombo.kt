/*
 * Value type naming one container plus an optional video and audio mime; equality and hashing
 * cover all three fields, so sets of combos drop duplicates.
 */
package app.media

class FormatCombo(
    val container: Int,
    val videoMime: String?,
    val audioMime: String?,
) {

    /**
     * Either mime may be null for a single-track combo, but not both.
     */
    init {
        if (videoMime == null && audioMime == null) {
            throw IllegalArgumentException("FormatCombo must have at least one valid track. Both videoMime and audioMime cannot be null.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is FormatCombo) {
            return container == other.container && videoMime == other.videoMime && audioMime == other.audioMime
        }
        return false
    }

    /**
     * Computes (container*31 + videoHash)*31 + audioHash, with a null mime hashing to 0.
     */
    override fun hashCode(): Int {
        val containerHash = container.hashCode() * 31
        val videoHash = (containerHash + (videoMime?.hashCode() ?: 0)) * 31
        return videoHash + (audioMime?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "FormatCombo(container=$container, videoMime=$videoMime, audioMime=$audioMime)"
    }
}
