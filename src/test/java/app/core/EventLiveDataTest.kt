/*
 * Checks EventLiveData's one-shot delivery with two owners whose lifecycle registries start out
 * already STARTED, so each observer is active as soon as it is added.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventLiveDataTest {

    private fun startedOwner() = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread check, so the state can be set from
        // the test thread.
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.STARTED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eventReachesObserverOnceAndNotAnObserverAddedLater() {
        val events = EventLiveData<String>()
        val first = mutableListOf<String>()
        val later = mutableListOf<String>()
        events.observe(startedOwner()) { first += it }

        events.setEvent("saved")
        events.observe(startedOwner()) { later += it }
        events.setEvent("deleted")

        assertEquals(listOf("saved", "deleted"), first)
        // "saved" was handed before it observed; "deleted" reaches every observer there is.
        assertEquals(listOf("deleted"), later)
    }
}
