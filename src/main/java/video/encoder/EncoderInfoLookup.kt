/*
 * Resolves the MediaCodecInfo for a MIME type, caching up to ten results in an LRU cache locked on
 * its own monitor. On a miss it creates an encoder only to read its codec info, stores that info,
 * then releases the encoder.
 */
package video.encoder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.util.LruCache
import androidx.camera.video.internal.encoder.InvalidConfigException
import java.io.IOException

object EncoderInfoLookup {
    @JvmField
    val encoderInfoCache = LruCache<String, MediaCodecInfo>(10)

    @Throws(InvalidConfigException::class)
    public fun getEncoderInfo(mimeType: String): MediaCodecInfo {
        // Reads and writes lock the cache, but encoder creation runs outside the lock. Two threads
        // missing the same type may each create an encoder, and the later put replaces the earlier
        // entry.
        var encoderInfo = synchronized(encoderInfoCache) {
            encoderInfoCache[mimeType]
        }
        if (encoderInfo == null) {
            var encoder: MediaCodec
            // Both failure types from encoder creation surface as InvalidConfigException; any
            // other exception propagates unchanged.
            try {
                encoder = MediaCodec.createEncoderByType(mimeType)
            } catch (e: IOException) {
                throw InvalidConfigException(e)
            } catch (e: IllegalArgumentException) {
                throw InvalidConfigException(e)
            }
            try {
                encoderInfo = encoder.codecInfo
                synchronized(encoderInfoCache) { encoderInfoCache.put(mimeType, encoderInfo) }
            } finally {
                // Release runs even if reading codecInfo or caching throws, so the encoder never
                // outlives this call.
                encoder.release()
            }
        }
        return encoderInfo
    }
}
