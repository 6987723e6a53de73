/*
 * Groups the FormatCombo values of one container by their video mime.
 */
package app.media

class FormatContainer(
    val container: Int,
    /** Combinations per video mime; the null key holds the audio-only ones. */
    val videoMap: MutableMap<String?, MutableSet<FormatCombo>>,
) {

    /**
     * For videoMimes [a, b] and three audio mimes, keys a and b each gain four combos (three
     * paired, one video-only) and the null key gains three audio-only ones; repeating a call adds
     * nothing new.
     */
    fun addCombinations(videoMimes: List<String>, audioMimes: List<String>) {
        for (videoMime in videoMimes) {
            val set = videoMap.getOrPut(videoMime) { LinkedHashSet() }
            for (audioMime in audioMimes) {
                set.add(FormatCombo(container, videoMime, audioMime))
            }
            set.add(FormatCombo(container, videoMime, null))
        }
        val audioOnly = videoMap.getOrPut(null) { LinkedHashSet() }
        for (audioMime in audioMimes) {
            audioOnly.add(FormatCombo(container, null, audioMime))
        }
    }
}
