package state

import java.util.concurrent.atomic.AtomicReference

/** A holder of one value, saved by its current value (app/callbacks/ComposeLambda's case 4). */
class ReferenceHolder(initial: Any?) {
    val ref = AtomicReference(initial)
}
