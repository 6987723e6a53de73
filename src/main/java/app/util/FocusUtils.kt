package app.util

import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import factories.ImageFactory
import imagelistener.ImageViewListener
import coil3.SingletonImageLoader as SingletonLoader
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import coil3.util.CoilUtils
import imagerequest.RequestDefaults
import coil3.target.ImageViewTarget
import kotlin.math.abs
import kotlin.math.max

object FocusUtils {
    const val NONE = 0

    /**
     * Returns `true` if the candidate rect beats the best candidate rect for a focus search in a
     * particular direction from a source rect, judged by how both lie in the source's beam.
     *
     * @param direction    the direction which the focus navigation is proceeding. One of
     * [View.focusSearch]'s focus
     * directions.
     * @param source       the source rect.
     * @param candidate    the candidate rect whose measure is compared to the best candidate rect.
     * @param bestCandidate the current best candidate rect, whose measure is compared to the candidate
     * rect.
     * @return `true` if the candidate rect is a better candidate, `false` otherwise.
     */
    fun isBetterCandidate(
        direction: Int,
        source: Rect,
        candidate: Rect,
        bestCandidate: Rect,
    ): Boolean {
        // Computed up front because both the early exit and the later steps depend on it.
        val candidateInBeam = isOverlappingInDirection(direction, source, candidate)

        // Only a candidate inside the source's beam can beat one outside of it
        if (isOverlappingInDirection(direction, source, bestCandidate) || !candidateInBeam) {
            return false
        }

        // The best candidate does not lie fully in the search direction
        val bestCandidateAhead = when (direction) {
            // Edges are inclusive: a best candidate touching the source's edge counts as ahead.
            View.FOCUS_LEFT -> source.left >= bestCandidate.right
            View.FOCUS_UP -> source.top >= bestCandidate.bottom
            View.FOCUS_RIGHT -> source.right <= bestCandidate.left
            View.FOCUS_DOWN -> source.bottom <= bestCandidate.top
            else -> throw IllegalArgumentException("direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        if (!bestCandidateAhead) {
            return true
        }

        // Horizontal searches always prefer the candidate in the beam
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true
        }

        // Distance from the source's leading edge to the best candidate's far edge.
        val farEdgeDistance = when (direction) {
            View.FOCUS_LEFT -> source.left - bestCandidate.left
            View.FOCUS_UP -> source.top - bestCandidate.top
            View.FOCUS_RIGHT -> bestCandidate.right - source.right
            View.FOCUS_DOWN -> bestCandidate.bottom - source.bottom
            else -> throw IllegalArgumentException("direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        // A gap is compared with the best candidate's far-edge distance; max(1, ...) still lets a
        // touching candidate (gap 0) win when that distance is 0 or less. Source bottom 100, best
        // bottom 160 gives 60, so a candidate whose top is 130 (gap 30) wins.
        return getGapInDirection(direction, source, candidate) < max(1, farEdgeDistance)
    }

    /**
     * Checks whether the destination overlaps the beam the source casts in the given direction:
     * for horizontal directions the vertical extents are compared, for vertical directions the
     * horizontal extents.
     *
     * @param direction  the direction (up, down, left, right)
     * @param source     The source rectangle.
     * @param dest       The destination rectangle.
     * @return Whether the destination overlaps with the source's beam.
     */
    fun isOverlappingInDirection(
        direction: Int,
        source: Rect,
        dest: Rect,
    ): Boolean {
        // The outer match only validates the direction; the inner else is never reached.
        return when (direction) {
            View.FOCUS_LEFT,
            View.FOCUS_RIGHT,
            View.FOCUS_UP,
            View.FOCUS_DOWN,
            -> when (direction) {
                View.FOCUS_LEFT,
                View.FOCUS_RIGHT,
                -> dest.bottom >= source.top && dest.top <= source.bottom

                View.FOCUS_UP,
                View.FOCUS_DOWN,
                -> dest.right >= source.left && dest.left <= source.right

                else -> false
            }

            else ->
                throw IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * Determines if the specified rectangle is a candidate in the specified direction: it must
     * reach further in that direction than the source, and its near edge must not lie behind the
     * source's trailing edge.
     *
     * @param direction  the direction (up, down, left, right)
     * @param src        The source rectangle.
     * @param candidate  The rectangle to check.
     * @return Whether the candidate lies in the direction from the source
     */
    fun isInDirection(
        direction: Int,
        src: Rect,
        candidate: Rect,
    ): Boolean {
        return when (direction) {
            // The candidate must start further left than the source, and its right edge must be
            // left of the source's right edge or at or before the source's left edge. Source
            // 100..200: candidate 50..150 passes, 50..250 fails.
            View.FOCUS_LEFT -> (src.right > candidate.right || src.left >= candidate.right) && src.left > candidate.left

            View.FOCUS_RIGHT -> (src.left < candidate.left || src.right <= candidate.left) && src.right < candidate.right

            View.FOCUS_UP -> (src.bottom > candidate.bottom || src.top >= candidate.bottom) && src.top > candidate.top

            View.FOCUS_DOWN -> (src.top < candidate.top || src.bottom <= candidate.top) && src.bottom < candidate.bottom

            else -> throw IllegalArgumentException("direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * Find the gap in a given direction. Say by moving in left direction horizontally from src
     * rectangle to candidate. If the src and candidates intersect each other, i.e any vertical line
     * succeeds the src and candidate rectangles without any gap then we should return 0, else the
     * absolute gap length present. Similarly for vertical back and forth.
     *
     * @param direction: The direction in which the gap needs to be calculated
     * @param src: The rectangle which is currently in focus
     * @param candidate: The source's potential neighbor rectangle for which the gap needs to be
     * calculated
     * @return Returns the gap between src and candidate rectangle laid in the passed direction if it
     * exists, zero otherwise (intersection)
     */
    fun getGapInDirection(direction: Int, src: Rect, candidate: Rect): Int {
        return when (direction) {
            // Overlapping rects give 0 rather than a negative gap.
            View.FOCUS_LEFT -> max(0, src.left - candidate.right)
            View.FOCUS_RIGHT -> max(0, candidate.left - src.right)
            View.FOCUS_UP -> max(0, src.top - candidate.bottom)
            View.FOCUS_DOWN -> max(0, candidate.top - src.bottom)
            else -> throw IllegalArgumentException("direction must be one of "
                    + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * For 2 rectangles source and candidate laid in any direction, calculates the distance between
     * their centers measured across the direction of movement.
     *
     * @param direction: The direction for which the center distance needs to be calculated
     * @param src: The source/current rectangle
     * @param candidate: The potential neighbour rectangle for which the the center distance needs to
     * be calculated w.r.t the current rectangle
     * @return the center to center perpendicular distance between 2 rectangles
     */
    fun getPerpendicularCenterDistance(direction: Int, src: Rect, candidate: Rect): Int {
        return when (direction) {
            View.FOCUS_UP,
            View.FOCUS_DOWN,
            View.FOCUS_LEFT,
            View.FOCUS_RIGHT,
            -> when (direction) {
                View.FOCUS_LEFT,
                View.FOCUS_RIGHT,
                -> abs((src.top + src.height() / 2) - (candidate.top + candidate.height() / 2))

                View.FOCUS_UP,
                View.FOCUS_DOWN,
                -> abs((src.left + src.width() / 2) - (candidate.left + candidate.width() / 2))

                else ->
                    throw IllegalArgumentException(
                        "direction must be one of "
                                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }

            else ->
                throw IllegalArgumentException("direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    @JvmStatic
    fun setTintColor(view: ImageView, @ColorInt color: Int?) {
        // A null color throws NullPointerException.
        view.setImageTintList(ColorStateList.valueOf(color!!))
    }

    @JvmStatic
    fun loadImage(view: ImageView, context: String?, cacheEnabled: Boolean) {
        // A null or blank source clears the view instead of issuing a request.
        if (context.isNullOrBlank()) {
            CoilUtils.dispose(view)
            view.setImageDrawable(null)
        } else {
            val loader = SingletonLoader.get(view.context)
            val builder = ImageRequestBuilder(view.context)
            builder.data(context)
            builder.target(ImageViewTarget(view))
            RequestDefaults.applyTo(builder)
            // With caching on, a listener is attached; otherwise a placeholder factory is set and
            // the listener removed.
            if (cacheEnabled) {
                builder.listener(ImageViewListener(view, view))
            } else {
                builder.placeholder(ImageFactory())
                builder.listener(listener = null)
            }
            val request = builder.build()
            loader.enqueue(request)
        }
    }
}
