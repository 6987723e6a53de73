/*
 * Records package and class lookups, starts a suspend block so that it resumes through its
 * dispatcher, and reads entries from one shared LookupCache. Both record methods take a kind, a
 * location, a scope owner and a name, and stop early when the kind is NONE. getCached holds this
 * object's monitor and creates the cache on its first call, so every later call reads the same
 * instance.
 */
package app.util

import app.coroutine.JobUtils
import com.google.android.gms.internal.mlkit_vision_barcode.n_2
import descriptors.ClassifierDescriptor
import descriptors.PackageDescriptor
import descriptors.impl.PackageDescriptorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlinx.coroutines.DispatchException
import lookup.LookupKind
import names.Name
import newsui.LookupCache

object LookupHelpers {

    /**
     * Set once, inside the lock in getCached, and then reused. It is only read or written while
     * that lock is held.
     */
    private var instance: LookupCache? = null

    fun recordPackageLookup(
        kind: LookupKind,
        from: NoLookupLocation,
        scopeOwner: PackageDescriptor,
        name: Name,
    ) {
        val packageName = (scopeOwner as PackageDescriptorImpl).fqName.asString()
        val lookupName = name.asString()
        if (kind == LookupKind.NONE) return
    }

    fun recordClassLookup(
        kind: LookupKind,
        from: NoLookupLocation,
        scopeOwner: ClassifierDescriptor,
        name: Name,
    ) {
        if (kind == LookupKind.NONE) return
    }

    fun startCancellable(
        block: suspend Continuation<Unit>.() -> Unit,
        receiver: Continuation<Unit>,
        completion: Continuation<Unit>,
    ) {
        try {
            // The coroutine is built without being started, then wrapped by its context's
            // interceptor, so resuming it with Unit dispatches the first step rather than running
            // it inline.
            val continuation = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            JobUtils.resumeCancellable(Result.success(Unit), continuation)
        } catch (e: Throwable) {
            // A DispatchException wraps the failure raised while dispatching, so its cause is what
            // completion receives and what the caller sees rethrown.
            val cause = if (e is DispatchException) e.cause else e
            // Completion gets the failure before the rethrow, so anything waiting on it is resumed
            // and does not wait forever.
            completion.resumeWith(Result.failure(cause))
            throw cause
        }
    }

    @Synchronized
    fun getCached(fastestBarcode: String): n_2? {
        // Both required builder properties are always set, so the check below passes.
        val setProperties = (0 or 1) or 2
        if (setProperties == 3) {
            val raw = ScanRequest(fastestBarcode, 1)
            synchronized(this) {
                // Creating the cache under the lock means that concurrent first calls end up
                // sharing one LookupCache of size 1.
                if (instance == null) instance = LookupCache(1)
                // A miss returns null. A stored value of another type makes the cast to n_2?
                // throw.
                val scannedData = instance!!.get(raw) as n_2?
                return scannedData
            }
        }
        // Each clear bit adds its property name. For example, a value of 1 would leave only "
        // firelogEventType" in the message.
        val missing = StringBuilder()
        if ((setProperties and 1) == 0) {
            missing.append(" enableFirelog")
        }
        if ((setProperties and 2) == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + missing.toString())
    }
}
