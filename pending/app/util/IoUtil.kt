/*
 * Reads a stream into growing chunks and joins them, checks whether a buffer's start looks like
 * printable UTF-8, and increments use counts across a list with rollback on failure.
 */
package app.util

import androidx.camera.core.impl.DeferrableSurface
import camera.CaptureRequest2
import com.google.firebase.messaging.d_2
import okio.Buffer
import java.io.EOFException
import java.io.IOException
import java.util.ArrayDeque

fun joinChunks(chunks: ArrayDeque<ByteArray>, totalSize: Int): ByteArray {
    if (chunks.isEmpty()) return ByteArray(0)
    val firstChunk = chunks.remove()
    // If the first chunk is larger than totalSize, copyOf truncates it, offset goes negative and
    // the loop is skipped.
    if (firstChunk.size == totalSize) return firstChunk
    val array = firstChunk.copyOf(totalSize)
    // offset counts the bytes still missing, and each later chunk fills from index totalSize -
    // offset.
    var offset = totalSize - firstChunk.size
    while (offset > 0) {
        val nextChunk = chunks.remove()
        val copyLength = offset.coerceAtMost(nextChunk.size)
        System.arraycopy(nextChunk, 0, array, totalSize - offset, copyLength)
        offset -= copyLength
    }
    return array
}

@Throws(DeferrableSurface.SurfaceClosedException::class)
fun runAllOrRollBack(callbacks: List<CaptureRequest2>) {
    if (callbacks.isEmpty()) return
    var element = 0
    return try {
        do {
            callbacks.get(element).incrementUseCount()
            element++
        } while (element < callbacks.size)
    } catch (th: DeferrableSurface.SurfaceClosedException) {
        // undo the calls that already succeeded, newest first
        element--
        while (element >= 0) {
            callbacks.get(element).decrementUseCount()
            element--
        }
        throw th
    }
}

fun Buffer.isPrintableUtf8(): Boolean {
    return try {
        // Works on a peek so the buffer itself is not consumed, and checks at most 16 code points.
        val peek = this.peek()
        var indexOut = 0
        while (indexOut.toLong() < 16 && !peek.exhausted()) {
            peek.require(1)
            val b = peek.buffer.get(0)
            // UTF-8 lead bits 110, 1110 and 11110 need 2, 3 or 4 bytes, and a truncated sequence
            // throws EOFException, which yields false.
            if (b.toInt().and(224) == 192) {
                peek.require(2)
            } else if (b.toInt().and(240) == 224) {
                peek.require(3)
            } else if (b.toInt().and(248) == 240) {
                peek.require(4)
            }
            val readUtf8CodePoint = peek.buffer.readUtf8CodePoint()
            if (!Character.isISOControl(readUtf8CodePoint) || Character.isWhitespace(readUtf8CodePoint)) {
                indexOut++
            } else {
                return false
            }
        }
        true
    } catch (e: EOFException) {
        false
    }
}

@Throws(IOException::class)
fun d_2.readStreamFully(): ByteArray {
    val arrayDeque = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the first chunk is 128 bytes; sizes then grow fourfold below 4096
    // and twofold above it: 128, 512, 2048, 8192, 16384.
    var bufSize = 8192.coerceAtMost(128.coerceAtLeast(Integer.highestOneBit(0) * 2))
    var totalSize = 0
    while (totalSize < 2147483639) {
        val chunk = ByteArray(bufSize.coerceAtMost(2147483639 - totalSize))
        arrayDeque.add(chunk)
        var offset = 0
        while (offset < chunk.size) {
            val read = read(chunk, offset, chunk.size - offset)
            if (read == -1) {
                return joinChunks(arrayDeque, totalSize)
            }
            offset += read
            totalSize += read
        }
        val nextBufSize = bufSize.toLong() * (if (bufSize < 4096) 4 else 2)
        bufSize = if (nextBufSize > 2147483647L) Int.MAX_VALUE
        else if (nextBufSize < -2147483648L) Int.MIN_VALUE
        else nextBufSize.toInt()
    }
    // At the size cap, one more read tells a stream that ended exactly there apart from one too
    // large for a single array.
    return if (read() == -1) joinChunks(arrayDeque, 2147483639)
    else throw OutOfMemoryError("input is too large to fit in a byte array")
}
