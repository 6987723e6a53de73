package app.dispatch3

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import callbacks.ContinuationCallback
import com.google.android.gms.tasks.Task
import credentials.CredentialContext
import handlers.CredentialCancelHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import ua0.a_2
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

/**
 * Awaits the completion of the task without blocking a thread.
 *
 * This method returns immediately if the task has already completed or been cancelled.
 * Otherwise, this method suspends until the task completes or is cancelled.
 *
 * * If the task succeeds, the result produced by the task will be returned.
 * * If the task fails, its [Task.exception] will be thrown.
 * * If the task is canceled, a [CancellationException] will be thrown.
 * * If [cs] is provided, a cancellation handler for it is registered on the continuation.
 */
public suspend fun <T> Task<T>.await(cs: CredentialContext?): T {
    // fast path
    if (isComplete) {
        // The exception is checked before isCanceled, so a failed task always rethrows its own
        // exception, never a CancellationException.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }

    // Reached only for an unfinished task. The listener runs on the a_2.d executor and resumes the
    // continuation through ContinuationCallback.
    return suspendCancellableCoroutine { cont ->
        val callback = ContinuationCallback(cont)
        addOnCompleteListener(a_2.d, callback)

        if (cs != null) {
            // Without cs, no cancellation handler is registered.
            cont.invokeOnCancellation(CredentialCancelHandler(14, cs))
        }
    }
}

internal fun Bundle.hasKey(key: String): Boolean = containsKey(key)
internal fun Bundle.getFloatOrThrow(key: String): Float {
    // The value is read twice with opposite defaults. A stored Float.MIN_VALUE (the smallest
    // positive float) comes back from the second read too, so it is not taken as missing. Only
    // when both reads return their own default is the key treated as absent or of another type.
    val value = getFloat(key, Float.MIN_VALUE)
    if (value == Float.MIN_VALUE &&
        getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
        throwMissingKey(key)
    }
    return value
}

internal fun Bundle.getIntOrThrow(key: String): Int {
    val value = getInt(key, Int.MIN_VALUE)
    // Same two-default check as for floats, so a stored Int.MIN_VALUE is still returned.
    if (value == Int.MIN_VALUE && getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        throwMissingKey(key)
    }
    return value
}

internal fun Bundle.getIntArrayOrThrow(key: String): IntArray {
    return getIntArray(key) ?: throwMissingKey(key)
}

internal fun Bundle.getLongOrThrow(key: String): Long {
    val value = getLong(key, Long.MIN_VALUE)
    if (value == Long.MIN_VALUE && getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
        throwMissingKey(key)
    }
    return value
}

internal fun <T : Parcelable> Bundle.getParcelableListOrThrow(key: String, parcelableClass: KClass<T>): ArrayList<T> =
    if (Build.VERSION.SDK_INT >= 34) {
        getParcelableArrayList(key, parcelableClass.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
        ?: throwMissingKey(key)

internal fun Bundle.getBundleOrThrow(key: String): Bundle {
    return getBundle(key) ?: throwMissingKey(key)
}

internal fun Bundle.getStringOrThrow(key: String): String {
    return getString(key) ?: throwMissingKey(key)
}

internal fun Bundle.getStringArrayListOrThrow(key: String): ArrayList<String> {
    return getStringArrayList(key) ?: throwMissingKey(key)
}

// Return true if key exists and value is null, false if key is missing or has a value.
@Suppress("DEPRECATION")
internal fun Bundle.isNullValue(key: String) =
    hasKey(key) && get(key) == null

@Composable
internal fun LiveData<*>.rememberLifecycleStateFor(initialState: Any?): MutableState<Any?> {
    val owner = LocalLifecycleOwner.current
    val state = remember {
        // Uses the current value only if the LiveData has been set, otherwise initialState.
        // remember keeps this state across recompositions.
        mutableStateOf(if (isInitialized) value else initialState)
    }
    // Keyed on the LiveData and the owner: a change to either removes the old observer and
    // observes again.
    DisposableEffect(this, owner) {
        val observer = Observer<Any?> { state.value = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/**
 * Before the LiveData is first set, value is null, so the state starts as null.
 */
@Composable
internal fun LiveData<*>.rememberLifecycleState() = rememberLifecycleStateFor(value)
