package app.util

/** Positions of a looping list (written from StylizationViewHolder's call). */
object IndexUtils {
    /**
     * The middle of a looping list of [count] items (Int.MAX_VALUE positions), kept on a multiple of twice [count], so
     * that it and its half stand on the first item. 0 without items.
     */
    fun center(count: Int): Int = if (count <= 0) 0 else Int.MAX_VALUE - Int.MAX_VALUE % (2 * count)
}
