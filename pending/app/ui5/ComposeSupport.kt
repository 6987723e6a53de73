/*
 * Remembers a LifecycleCallback built from the composition's lifecycle owner and a callback, and
 * tests packed sizes for the unspecified marker.
 */
package app.ui5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.LifecycleCallback
import composition.RememberSentinel
import composition.SlotComposer
import geometry.PackedSize
import lifecycle.LifecycleLocals

fun rememberDestroyedCallback(callback: () -> Unit, composer: SlotComposer): () -> Unit {
    val owner = composer.readLocal(LifecycleLocals.LOCAL_OWNER) as LifecycleOwner
    val state = Lifecycle.State.DESTROYED
    // A new LifecycleCallback is made when the owner instance or the callback changed, or when the
    // slot still holds the empty sentinel; otherwise the stored one is returned.
    val invalid = composer.changedInstance(owner) or composer.changed(callback)
    var remembered = composer.rememberedValue()
    if (invalid || remembered === RememberSentinel.EMPTY) {
        remembered = LifecycleCallback(owner, callback)
        composer.updateRememberedValue(remembered)
    }
    return remembered as () -> Unit
}

// The masked value is the packed pair of NaN floats that marks an unspecified value.
val PackedSize.isSpecified: Boolean get() = (packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L

/**
 * The mask clears the top bit of each 32-bit half, so the marker matches whichever value those
 * bits hold.
 */
val PackedSize.isUnspecified: Boolean get() = (packedValue and 0x7fffffff7fffffffL) == 9205357640488583168L
