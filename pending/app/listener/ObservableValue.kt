/*
 * Holds one value in an AtomicReference and notifies registered listeners, each wrapped in a
 * ListenerWrapper with its own executor, when the value changes. addListener and removeListener
 * keep a HashMap from listener to wrapper and a CopyOnWriteArraySet of wrappers in step under the
 * shared lock. setValue bumps a version counter and lets one caller dispatch outside the lock,
 * repeating until no newer version arrived. The no-argument constructor leaves every field null,
 * so lock must be assigned before any method that synchronizes on it.
 */
package app.listener

import com.google.android.gms.common.Feature
import com.google.common.util.concurrent.ListenableFuture
import model.Item
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import observable.ErrorState
import observable.Listener
import observable.ListenerWrapper
import observable.ValueObservable
import holder.ResultHolder
import register.RegisterCall
import app.core2.TaggedHolder
import app.util2.UnregisterCall

class ObservableValue : ValueObservable {
    @JvmField
    var lock: Any? = null

    @JvmField
    var value: Any? = null

    @JvmField
    var version: Int = 0

    @JvmField
    var dispatching: Boolean = false

    @JvmField
    var listeners: Any? = null

    @JvmField
    var registrations: Any? = null

    /**
     * Every wrapper made in addListener receives this same AtomicReference, so they all see the
     * value that setValue stores.
     */
    constructor(value: Any?) {
        this.lock = Any()
        this.version = 0
        this.dispatching = false
        this.registrations = HashMap<Any?, Any?>()
        this.listeners = CopyOnWriteArraySet<Any?>()
        this.value = AtomicReference<Any?>(value)
    }

    constructor()

    /** Returns whether the items at the two given positions are equal or of the same class.  */
    fun isEqualAt(
        position: Int,
        otherPosition: Int,
    ): Boolean {
        // Both positions are shifted by the current version; for example, with version 2, position
        // 3 reads index 5 of the first array.
        val version: Int = this.version
        val a: Item? = (this.value as t5.b_2).d[position + version] as Item?
        val b: Item? = (this.registrations as t5.b_2).d[version + otherPosition] as Item?
        return (a == b) || (a!!.javaClass == b!!.javaClass)
    }

    /** Builds the registration from the functions, holder and features kept in the fields. */
    fun createRegistration(): TaggedHolder {
        qx.v_2.a("Must set register function", (this.lock as px.m_2?) != null)
        qx.v_2.a("Must set unregister function", (this.value as px.m_2?) != null)
        qx.v_2.a("Must set holder", (this.registrations as ResultHolder?) != null)
        // The key comes from the holder's listenerKey and is checked before being passed to the
        // UnregisterCall.
        val key: px.j_2 = (this.registrations as ResultHolder).listenerKey as px.j_2
        qx.v_2.i(key, "Key must not be null")
        return TaggedHolder(
            24,
            RegisterCall(
                this,
                this.registrations as ResultHolder,
                this.listeners as Array<Feature>,
                this.dispatching,
                this.version,
            ),
            UnregisterCall(this, key, false),
        )
    }

    override fun removeListener(listener: Listener) {
        // Holding the lock keeps the map and the set consistent with addListener and with the
        // snapshot that setValue takes.
        synchronized(this.lock!!) { removeRegistration(listener) }
    }

    fun removeRegistration(listener: Listener) {
        // Removing from the map first means that a second removal of the same listener finds
        // nothing and does nothing.
        val wrapper: ListenerWrapper? = (this.registrations as HashMap<Any?, Any?>)
                .remove(listener) as ListenerWrapper?
        if (wrapper != null) {
            // The flag is cleared because a running dispatch may still hold an iterator snapshot
            // that includes this wrapper.
            wrapper.active.set(false)
            (this.listeners as CopyOnWriteArraySet<Any?>).remove(wrapper)
        }
    }

    override fun get(): ListenableFuture<*> {
        val item: Any? = (this.value as AtomicReference<*>).get()
        // An ErrorState value becomes a result built from its error; any other value, including
        // null, goes through the other branch.
        return if (!(item is ErrorState)) c3.f_2.c(item) else c3.h_2(1, item.error)
    }

    override fun addListener(executor: Executor, listener: Listener) {
        val wrapper: ListenerWrapper
        synchronized(this.lock!!) {
            // Removing first replaces any earlier registration, so each listener has at most one
            // wrapper.
            removeRegistration(listener)
            wrapper = ListenerWrapper(
                this.value as AtomicReference<Any?>, executor, listener
            )
            (this.registrations as HashMap<Any?, Any?>)[listener] = wrapper
            (this.listeners as CopyOnWriteArraySet<Any?>).add(wrapper)
        }
        // Runs outside the lock with version 0, so the new listener gets an initial update without
        // blocking other callers.
        wrapper.update(0)
    }

    fun setValue(value: Any?) {
        var iter: MutableIterator<Any?>
        var version: Int
        synchronized(this.lock!!) {
            // getAndSet stores the new value before comparing it, and an equal value, including
            // null replacing null, skips the version bump.
            if (Objects.equals((this.value as AtomicReference<Any?>).getAndSet(value), value)) {
                return
            }
            version = this.version + 1
            this.version = version
            if (this.dispatching) {
                // Another dispatch is in progress; it picks up the new version when it finishes.
                return
            }
            this.dispatching = true
            // The iterator is a snapshot, so listeners added after this point are not part of this
            // pass.
            iter = (this.listeners as CopyOnWriteArraySet<Any?>).iterator()
        }
        // Listeners are notified outside the lock.
        while (true) {
            while (iter.hasNext()) {
                (iter.next() as ListenerWrapper).update(version)
            }
            synchronized(this.lock!!) {
                // Check to see if the value was set again while we were dispatching.
                // If so, dispatch the newest version again.
                if (this.version == version) {
                    // For example, if the dispatch runs for version 3 while two other sets raise
                    // the version to 5, the loop runs once more with 5 and never dispatches 4.
                    this.dispatching = false
                    return
                }
                iter = (this.listeners as CopyOnWriteArraySet<Any?>).iterator()
                version = this.version
            }
        }
    }
}
