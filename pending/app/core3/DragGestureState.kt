/*
 * Tracks a drag for the owner node, keeping one reusable object per phase and pointing
 * activeDragState at whichever one the latest reset or start call prepared. Cached instances are
 * reused rather than reallocated. onDragStop creates the velocity tracker, clears the
 * node-movement offset and the smoothing window, and may record a start position. onDragMove then
 * feeds the tracker and emits averaged deltas. getVelocityTracker throws until onDragStop has run
 * once, so onDragMove must not come first.
 */
package app.core3

import androidx.compose.foundation.gestures.IndirectPointerInputDragCycleDetector.DragDetectionState.AwaitDown.AwaitTouchSlop
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.f_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.input.DirectionalAxis
import app.input.IndirectPointerEvent
import app.nodes.requireCoordinates
import app.slop.TouchSlopDetector
import app.util.RingBuffer
import kotlin.math.abs

internal class DragGestureState(private val owner: f_2) {
    /**
     * Points at one of the cached phase objects below and is replaced on each reset or start call.
     */
    private var activeDragState: DragDetectionState? = null
    private var touchSlopState: AwaitDownState? = null
    private var dragState: PendingDragState? = null
    private var dragStartState: TouchSlopState? = null
    private var dragTimeoutState: DraggingState? = null
    private var velocityTracker: VelocityTracker? = null
    private var flingState: TouchSlopDetector? = null
    /**
     * Root position of the node's origin at the last move or touch stop; Unspecified means there
     * is no baseline yet.
     */
    private var lastPosition = Offset.Unspecified
    private val deltaHistory = RingBuffer<Offset>()
    private val positionHistory = RingBuffer<Offset>()
    /**
     * Sum of the node's own shifts seen between moves; it is reset to zero on each stop.
     */
    private var totalDelta = Offset.Zero

    internal fun resetTouchSlop() {
        activeDragState =
            touchSlopState
                ?.apply {
                    lastEventType = AwaitTouchSlop.NotInitialized
                    dragStarted = false
                }
                ?: AwaitDownState()
                    .apply {
                        lastEventType = AwaitTouchSlop.NotInitialized
                        dragStarted = false
                    }
                    .also { touchSlopState = it }
    }

    internal fun startDragTracking(
        state: IndirectPointerEvent,
        timeoutMillis: Long,
        slopDetector: TouchSlopDetector,
    ) {
        activeDragState =
            dragTimeoutState
                ?.apply {
                    this.state = state
                    this.timeoutMillis = timeoutMillis
                }
                ?: DraggingState()
                    .apply {
                        this.state = state
                        this.timeoutMillis = timeoutMillis
                    }
                    .also { dragTimeoutState = it }
        slopDetector.positionAccumulator = 0L
    }

    internal fun startDragTrackingWithTimeout(
        state: IndirectPointerEvent,
        timeoutMillis: Long,
        flingTimeMillis: Long = 0,
    ) {
        val slopState =
            dragStartState
                ?: TouchSlopState()
                    .apply {
                        this.state = null
                        this.timeoutMillis = Long.MAX_VALUE
                        dragStarted = false
                    }
                    .also { dragStartState = it }
        // The placeholder values set above are always overwritten here, for new and reused objects
        // alike.
        slopState.state = state
        slopState.timeoutMillis = timeoutMillis
        val detector = flingState
        if (detector == null) {
            // A new detector takes the owner's orientation and the supplied flingTimeMillis.
            flingState =
                TouchSlopDetector(owner.I0).also { it.positionAccumulator = flingTimeMillis }
        } else {
            detector.orientation = owner.I0
            detector.positionAccumulator = flingTimeMillis
        }
        slopState.dragStarted = false
        activeDragState = slopState
    }

    internal fun getVelocityTracker(): VelocityTracker =
        velocityTracker
            ?: throw IllegalArgumentException("Velocity Tracker not initialized.")

    internal fun onDragMove(
        event: IndirectPointerEvent,
        axis: DirectionalAxis,
        delta: Offset,
    ) {
        val measuredPosition = requireCoordinates(owner).toRootOffset(Offset.Zero)

        // Only a real shift of the node counts: last (10,20) and now (10,25) add (0,5).
        if (lastPosition != Offset.Unspecified && measuredPosition != lastPosition) {
            totalDelta += measuredPosition - lastPosition
        }

        lastPosition = measuredPosition

        // Throws if the owner has no orientation; Vertical reads y and any other orientation reads
        // x.
        val orientation = owner.I0!!
        val axisValue = if (orientation == Orientation.Vertical) delta.y else delta.x
        // Moves of 2 or less on the axis are ignored entirely, so a vertical delta of (5, 1.5)
        // records nothing.
        val hasExceededVelocity = abs(axisValue) > 2f

        if (hasExceededVelocity) {
            getVelocityTracker()
                .addWithOriginalEvent(event, owner.I0, axis, deltaHistory, totalDelta)

            with(positionHistory) {
                // Keeps at most three deltas. The first three are appended, later ones overwrite
                // the oldest slot, and index wraps to 0 after 2.
                if (items.size == 3) {
                    items[index++] = delta
                } else {
                    items.add(delta)
                }

                if (index == 3) {
                    index = 0
                }

                // Averages the most recent deltas to smooth the reported movement
                val smoothedDelta =
                    Offset(
                        items.map { it.x }.average().toFloat(),
                        items.map { it.y }.average().toFloat(),
                    )
                // Deltas (3,0), (6,0) and (9,0) emit (6,0); a fourth delta of (12,0) replaces
                // (3,0) and emits (9,0).
                owner.a1(DragDeltaEvent(true, smoothedDelta))
            }
        }
    }

    internal fun onDragStop(
        event: IndirectPointerEvent,
        initialEvent: IndirectPointerEvent,
        axis: DirectionalAxis,
        touchSlop: Offset,
    ) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker()
        }

        // Cleared before the event is recorded, so the tracker sees no node movement for this
        // event.
        totalDelta = Offset.Zero

        getVelocityTracker()
            .addWithOriginalEvent(event, owner.I0, axis, deltaHistory, totalDelta)

        // The event position minus the slop, so (100,40) minus (0,8) gives (100,32).
        val startPosition = eventPosition(initialEvent, owner.I0, axis) - touchSlop

        // The baseline is set and the start event sent only when owner.J0 returns true for Touch;
        // otherwise lastPosition keeps its old value.
        if (owner.J0(PointerType.Touch)) {
            lastPosition = requireCoordinates(owner).toRootOffset(Offset.Zero)
            owner.a1(DragStartedEvent(startPosition))
        }

        with(positionHistory) {
            // Empties the smoothing window so that the next move averages only new deltas.
            index = 0
            items.clear()
        }
    }
}
