/*
 * Holds small encoding helpers and the user-data hashing routine. appendQuotedValue and
 * encodeLongBytes write into buffers the caller owns. setUserData hashes each incoming value and
 * merges it into UserDataCache.hashedValues as a comma-separated list. It then serializes the
 * whole map to JSON and hands the write to a background executor. CrashShield is checked before
 * each stage and receives any throwable.
 */
package app.util

import core.UserDataCache
import crash2.CrashShield
import ui.PlatformInitializer
import app.social.JsonArrayUtils

/**
 * Wraps the key in quotes and percent-encodes newline, carriage return and quote, so a"b becomes
 * "a%22b".
 */
fun StringBuilder.appendQuotedValue(key: String) {
    append('"')
    for (character in key) {
        when (character) {
            '\n' -> append("%0A")
            '\r' -> append("%0D")
            '"' -> append("%22")
            else -> append(character)
        }
    }
    append('"')
}

/**
 * Encodes the bytes at positions [start, end) of value, counted from the most significant byte,
 * writing two bytes each from offset; start=0, end=8 writes 16 bytes, and start=2, end=4 writes
 * only bytes 5 and 4.
 */
fun encodeLongBytes(value: Long, dst: ByteArray, offset: Int, start: Int, end: Int) {
    var index = offset
    var byteIndex = 7 - start
    val lastIndex = 8 - end
    if (lastIndex <= byteIndex) {
        while (true) {
            val and = ((value shr (byteIndex shl 3)) and 0xFFL).toInt()
            // Each table entry packs the two encoded characters of one byte
            val lookupEncoded = kotlin.text.d_2.a[and]
            // The high half of the entry goes first.
            dst[index] = (lookupEncoded shr 8).toByte()
            dst[index + 1] = lookupEncoded.toByte()
            index += 2

            if (byteIndex == lastIndex) {
                return
            }
            byteIndex--
        }
    }
}

fun setUserData(ud: HashMap<String, String>) {
    val hashedValues = UserDataCache.hashedValues
    if (CrashShield.isCrashing(UserDataCache::class.java)) {
        return
    }
    try {
        if (!UserDataCache.initialized.get()) {
            UserDataCache.initialize()
        }
        for ((key, value) in ud) {
            // The trim drops spaces and every control character below them.
            val result = JsonArrayUtils.hash(UserDataCache.normalize(key, value.trim { it <= ' ' }))

            if (hashedValues.containsKey(key)) {
                val stored = hashedValues[key]
                // The array is empty only when the stored value is null, because splitting a
                // non-null string always yields at least one part.
                val storedValues = stored?.let { Regex(",").split(it) }?.toTypedArray() ?: arrayOf()
                val splitSet = mutableSetOf(*storedValues)

                if (splitSet.contains(result)) {
                    continue
                }

                // Keeps at most five values per key, dropping the oldest one
                val updatedBuilder = StringBuilder()
                if (storedValues.isEmpty()) {
                    updatedBuilder.append(result)
                } else if (storedValues.size < 5) {
                    updatedBuilder.append(stored)
                    updatedBuilder.append(",")
                    updatedBuilder.append(result)
                } else {
                    // With five stored, "a,b,c,d,e" plus f becomes "b,c,d,e,f".
                    for (index in 1 until 5) {
                        updatedBuilder.append(storedValues[index])
                        updatedBuilder.append(",")
                    }
                    updatedBuilder.append(result)
                    splitSet.remove(storedValues[0])
                }
                hashedValues[key] = updatedBuilder.toString()
            } else {
                hashedValues[key] = result
            }
        }
        val json = JsonArrayUtils.toJsonString(hashedValues)
        if (CrashShield.isCrashing(UserDataCache)) {
            return
        }
        try {
            // The JSON is built before scheduling, so the write uses this snapshot.
            PlatformInitializer.getExecutor().execute { UserDataCache.write(json) }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(UserDataCache, e)
        }
    } catch (e: Throwable) {
        CrashShield.handleThrowable(UserDataCache::class.java, e)
    }
}

fun throwInvalidCharacter(index: Int, inputString: String, errorDescription: String) {
    throw IllegalArgumentException("Expected $errorDescription at index $index, but was '${inputString[index]}'")
}
