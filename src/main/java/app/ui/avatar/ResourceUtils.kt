/*
 * Gathers small top-level helpers: StringBuilder concatenation, hash-mixing steps, ending a trace
 * section with elapsed time, two Compose layout pieces, a memoizing Dagger provider,
 * ClassCastException builders, and closeQuietly for several resource kinds. None keeps state of
 * its own. The JvmName puts them all in one ResourceUtils class for Java callers.
 */
@file:JvmName("ResourceUtils")

package app.ui.avatar

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.os.Trace
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import androidx.compose.ui.Alignment.Horizontal
import androidx.compose.ui.Modifier.Companion
import androidx.compose.ui.Modifier as o_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composer

/**
 * The list is appended first, then the strings, e.g. [1, 2], "x", "y", "z" gives "[1, 2]xyz".
 */
fun appendAll(first: String, second: String, third: String, builder: StringBuilder, list: List<*>) {
    builder.append(list).append(first).append(second).append(third)
}

/**
 * E.g. 3, "/", 5, ")" appends "3/5)".
 */
fun appendNumbers(builder: StringBuilder, first: Int, separator: String, second: Int, suffix: String) {
    builder.append(first).append(separator).append(second).append(suffix)
}

/**
 * One step of a multiply-accumulate hash; Int.hashCode is the value itself, so 5, 2, 31 gives (5 +
 * 2) * 31 = 217, and overflow wraps silently.
 */
fun hashCombine(value: Int, hash: Int, multiplier: Int): Int =
    (value.hashCode() + hash) * multiplier

fun hashCombine(hash: Int, multiplier: Int, value: String): Int =
    (value.hashCode() + hash) * multiplier

fun hashCombine(hash: Int, multiplier: Int, value: List<*>): Int =
    (value.hashCode() + hash) * multiplier

fun hashCombine(hash: Int, multiplier: Int, value: TextStyle): Int =
    (value.hashCode() + hash) * multiplier

/**
 * Boolean hashes as 1231 for true and 1237 for false, so true, 0, 31 gives 38161.
 */
fun hashCombine(hash: Int, multiplier: Int, value: Boolean): Int =
    (value.hashCode() + hash) * multiplier

fun hashCombine(hash: Int, value: Function1<*, *>, multiplier: Int): Int =
    (value.hashCode() + hash) * multiplier

/**
 * Must follow a Trace.beginSection on the same thread, and startTime must come from
 * elapsedRealtimeNanos for the result to be a duration.
 */
fun endTraceAndElapsed(startTime: Long): Long {
    Trace.endSection()

    return SystemClock.elapsedRealtimeNanos() - startTime
}

/**
 * Passes a Modifier of firstSize dp height to ComposeCompiled.Spacer, then returns a width
 * modifier whose fraction, e.g. 0.5f for half, must lie in 0..1.
 */
fun combineLayouts(
    first: Companion,
    firstSize: Float,
    composer: Composer,
    second: Companion,
    secondSize: Float,
): o_2 {
    ComposeCompiled.Spacer(first.height(firstSize.dp), composer, 0)
    return second.fillMaxWidth(secondSize)
}

/**
 * A null value throws NullPointerException at !!; otherwise the exception is returned, not thrown,
 * so the caller must throw it.
 */
fun castFailure(value: Any?): ClassCastException {
    value!!.javaClass
    return ClassCastException()
}

fun castFailure(iterator: Iterator<*>): ClassCastException {
    // Consumes one element; an empty iterator throws NoSuchElementException and a null element
    // throws NullPointerException.
    iterator.next()!!.javaClass
    return ClassCastException()
}

/**
 * The char goes last, e.g. '!', "Hi ", "there" gives "Hi there!".
 */
fun concatWithChar(suffix: Char, prefix: String, content: String): String =
    StringBuilder(prefix).append(content).append(suffix).toString()

/**
 * E.g. 2, 10, "page ", " of ", "" gives "page 2 of 10".
 */
fun concatStrings(first: Int, second: Int, prefix: String, separator: String, suffix: String): String =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString()

fun concatStrings(prefix: String, content: Long): String =
    StringBuilder(prefix).append(content).toString()

fun concatStrings(prefix: String, content: String, suffix: String): String =
    StringBuilder(prefix).append(content).append(suffix).toString()

/**
 * Strings are appended in parameter order, so middle lands after suffix.
 */
fun concatStrings(prefix: String, content: String, suffix: String, middle: String, extra: String): String =
    StringBuilder(prefix).append(content).append(suffix).append(middle).append(extra).toString()

fun concatStrings(prefix: String, suffix: String, content: List<*>): String =
    StringBuilder(prefix).append(content).append(suffix).toString()

/**
 * The builder is mutated, and the result includes whatever it already held.
 */
fun appendAndBuild(builder: StringBuilder, prefix: String, content: String, suffix: String): String =
    builder.append(prefix).append(content).append(suffix).toString()

fun appendAndBuild(builder: StringBuilder, content: List<*>, suffix: String): String =
    builder.append(content).append(suffix).toString()

fun appendAndBuild(builder: StringBuilder, first: Boolean, separator: String, second: Boolean, suffix: String): String =
    builder.append(first).append(separator).append(second).append(suffix).toString()

/**
 * Returns the builder unfinished so the caller can append more.
 */
fun newStringBuilder(first: Int, second: Int, prefix: String, separator: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

/**
 * number is appended after separator despite coming first in the parameters.
 */
fun newStringBuilder(number: Int, prefix: String, content: String, separator: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(content).append(separator).append(number).append(suffix)

fun newStringBuilder(prefix: String, content: String): StringBuilder =
    StringBuilder().append(prefix).append(content)

/**
 * DoubleCheck builds the instance on the first get and returns that same instance afterwards; the
 * unchecked cast means a wrong T fails only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createDeferred(source: app.di3.CameraPipeInjector, index: Int): dagger.internal.Provider<T> =
    dagger.internal.DoubleCheck.provider(app.di3.DependencyProvider(source, index, 0) as dagger.internal.Provider<T>)

fun renderInto(alignment: Horizontal, modifier: o_2, composer: Composer, changed: Int) {
    // The alignment is applied through a column-scope align on the modifier before it reaches
    // ComposeCompiled.Box.
    ComposeCompiled.Box(with(ComposeCompiled.ColumnScopeInstance()) { modifier.align(alignment) }, composer, changed)
}

// Releases any supported resource type; anything else is rejected.
fun closeQuietly(resource: Any?) {
    // Branches are tested top-down, so anything AutoCloseable uses close() even if it matches a
    // later type, and null matches none and throws IllegalArgumentException.
    when (resource) {
        is AutoCloseable -> resource.close()

        is ExecutorService -> {
            // The shared common pool is left running.
            if (resource !== ForkJoinPool.commonPool()) {
                var terminated = resource.isTerminated
                if (!terminated) {
                    resource.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            // Waits in one-day slices until termination, without leaving the loop
                            // on interruption.
                            terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // Only the first interruption escalates to shutdownNow; later ones
                            // just keep waiting.
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        // Restores the interrupt flag that the catch cleared, so callers still see
                        // it.
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }

        is TypedArray -> resource.recycle()
        is MediaMetadataRetriever -> resource.release()
        is MediaDrm -> resource.release()

        else -> throw IllegalArgumentException()
    }
}
