/*
 * Returns one of fourteen measurement flag values per instance, picked by the kind given at
 * construction. The class also holds unrelated static helpers for JSON string escaping,
 * piecewise-linear interpolation and packed gradient offsets. get() branches on kind, touches the
 * registry, then reads one keyed flag and casts it to Long, Int, String or Boolean. The companion
 * provides one shared instance for each kind from 6 to 19. The other interface methods return
 * fixed results, do nothing, choose a module version or build a component from a container.
 */
package measurement.flags

import android.content.Context
import app.json.JsonEscapes
import ac.ModuleResult
import b20.FlagValueSource
import c40.ComponentFeature
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.o2_2
import com.google.android.gms.internal.measurement.q2_2
import cy.FlagProvider
import cy.ModuleLoader
import g9.ScrollListener
import ig.Shutdownable
import java.util.Arrays
import kotlin.math.abs
import m10.MilitaryRepository
import n6.AnnotatedText
import registry.FlagRegistry
import registry.FlagSupplier
import wa.FeatureToggle
import x30.ComponentBuilder

class MeasurementFlagProvider(@JvmField val kind: Int) : FeatureToggle, FlagValueSource, FlagProvider, FlagSupplier,
    ScrollListener, Shutdownable {

    // Each branch first touches the flag registry so that all flag definitions are loaded.
    override fun get(): Any {
        // Kinds 6 to 18 each pick one flag key, and every other kind, including 19, falls to the
        // else branch. Kinds 7, 11, 13 and else narrow a Long with toInt(), which keeps only the
        // low 32 bits, so they return a boxed Int. Kinds 12 and 14 return String, 16 to 18 return
        // Boolean, and the rest return Long. Callers must cast the Any result to match the kind.
        return when (kind) {
            6 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                q2_2.a.f(1, 3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time").get() as Long
            }
            7 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                (q2_2.a.f(68, 10000L, "measurement.upload.max_conversions_per_day").get() as Long).toInt()
            }
            8 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                q2_2.a.f(29, 86400000L, "measurement.monitoring.sample_period_millis").get() as Long
            }
            9 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                q2_2.a.f(49, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get() as Long
            }
            10 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                q2_2.a.f(9, 1000L, "measurement.upload.debug_upload_interval").get() as Long
            }
            11 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                (q2_2.a.f(76, 6L, "measurement.upload.retry_count").get() as Long).toInt()
            }
            12 -> {
                FlagRegistry.flags
                a4_2.e.get() as c4_2
                c4_2.a.h(5, "measurement.test.string_flag", "---").get() as String
            }
            13 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                (q2_2.a.f(19, 500L, "measurement.upload.max_event_parameter_value_length").get() as Long).toInt()
            }
            14 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                q2_2.a.h(56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get() as String
            }
            15 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                q2_2.a.f(57, 864000000L, "measurement.rb.attribution.max_queue_time").get() as Long
            }
            16 -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                q2_2.a.b("measurement.config.default_flag_values", true, 10).get() as Boolean
            }
            17 -> {
                FlagRegistry.flags
                // Unlike the other branches, kind 17 passes no key string; its value is read
                // directly from a field of the cast object.
                c5_2.e.d.get() as e5_2
                e5_2.a.get() as Boolean
            }
            18 -> {
                FlagRegistry.flags
                d4_2.e.get() as f4_2
                f4_2.a.b("measurement.rb.attribution.client2", true, 1).get() as Boolean
            }
            else -> {
                FlagRegistry.flags
                o2_2.e.get() as q2_2
                (q2_2.a.f(71, 100000L, "measurement.upload.max_events_per_day").get() as Long).toInt()
            }
        }
    }

    /**
     * Always reports enabled, without consulting any state.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * State changes are ignored.
     */
    override fun onStateChanged(active: Boolean, first: Int, second: Int, third: Int) {}

    /**
     * A nonzero local version wins outright: selection becomes -1 and the remote version is never
     * queried. Otherwise the remote version is fetched, and selection becomes 1 only when that
     * version is nonzero. For example, local 0 and remote 5 give selection 1. When both are 0,
     * selection keeps whatever ModuleResult starts with.
     */
    override fun selectModule(context: Context, moduleId: String, loader: ModuleLoader): ModuleResult {
        val result = ModuleResult()
        result.localVersion = loader.getLocalVersion(context, moduleId)
        if (result.localVersion != 0) {
            result.selection = -1
            return result
        }
        result.remoteVersion = loader.getRemoteVersion(context, moduleId, true)
        if (result.remoteVersion != 0) {
            result.selection = 1
        }
        return result
    }

    /**
     * The cast throws if the container returns null or some type other than ComponentBuilder.
     */
    override fun create(container: MilitaryRepository): Any {
        return ComponentFeature(container.get(ComponentBuilder::class.java) as ComponentBuilder)
    }

    /**
     * Scroll progress is ignored.
     */
    override fun onScrollProgress(progress: Int, offset: Int, range: Int, extent: Int) {}

    /**
     * Nothing is held, so shutdown has no work.
     */
    override fun shutdown() {}

    companion object {
        /**
         * Each shared instance fixes one kind, so callers choose a flag by which instance they
         * hold. maxEventsPerDay, with kind 19, reaches get() through the else branch.
         */
        @JvmField
        val appUninstalledAdIdCacheTime = MeasurementFlagProvider(6)

        @JvmField
        val maxConversionsPerDay = MeasurementFlagProvider(7)

        @JvmField
        val monitoringSamplePeriod = MeasurementFlagProvider(8)

        @JvmField
        val sgtmMinDelayAfterBroadcast = MeasurementFlagProvider(9)

        @JvmField
        val debugUploadInterval = MeasurementFlagProvider(10)

        @JvmField
        val uploadRetryCount = MeasurementFlagProvider(11)

        @JvmField
        val testStringFlag = MeasurementFlagProvider(12)

        @JvmField
        val maxEventParameterValueLength = MeasurementFlagProvider(13)

        @JvmField
        val attributionUriAuthority = MeasurementFlagProvider(14)

        @JvmField
        val attributionMaxQueueTime = MeasurementFlagProvider(15)

        @JvmField
        val defaultFlagValues = MeasurementFlagProvider(16)

        @JvmField
        val enabledFlag = MeasurementFlagProvider(17)

        @JvmField
        val attributionClient2 = MeasurementFlagProvider(18)

        @JvmField
        val maxEventsPerDay = MeasurementFlagProvider(19)

        /**
         * Unescaped characters are never passed one at a time. Instead, maximal runs between
         * escapes are handed to n1 as index ranges of value, and each escape string goes to o1.
         */
        @JvmStatic
        public fun writeJsonString(sink: dc0.f_2, value: String) {
            val safeCharacters = JsonEscapes.table
            // 34 is the character code of a double quote, passed once before the body and once
            // after it.
            sink.T0(34)
            val stringLength = value.length
            // pendingIndex marks the start of the run not yet handed to the sink.
            var pendingIndex = 0
            for (i in 0 until stringLength) {
                val c = value[i]
                // ASCII characters take their escape from the table, and a null entry means the
                // character is copied as is. U+2028 and U+2029 are always escaped. Every other
                // non-ASCII character is copied unchanged.
                val escapedString = if (c.code < 128) {
                    safeCharacters[c.code] ?: continue
                } else if (c == 8232.toChar()) {
                    "\\u2028"
                } else if (c == 8233.toChar()) {
                    "\\u2029"
                } else {
                    continue
                }
                if (pendingIndex < i) {
                    sink.n1(pendingIndex, i, value)
                }
                sink.o1(escapedString)
                pendingIndex = i + 1
            }
            // Hands over the tail after the last escape, which is the whole string when nothing
            // needed escaping. An empty string skips this, so only the two quote calls are made.
            if (pendingIndex < stringLength) {
                sink.n1(pendingIndex, stringLength, value)
            }
            sink.T0(34)
        }

        /**
         * Treats the table as an odd function: the search runs on the absolute value and the sign
         * is reapplied to the result. xAxis must therefore be sorted ascending with non-negative
         * entries for binarySearch to be meaningful. yAxis must be at least as long as xAxis.
         */
        @JvmStatic
        public fun interpolate(value: Float, xAxis: FloatArray, yAxis: FloatArray): Float {
            val absValue = abs(value)
            val sign = Math.signum(value)
            val index = Arrays.binarySearch(xAxis, absValue)
            // On an exact hit the matching y is returned with the input's sign. For example, value
            // -2 with xAxis [1, 2] and yAxis [10, 20] gives -20.
            return if (index >= 0) {
                sign * yAxis[index]
            } else {
                /*
                    A negative result is (-insertion point - 1); the value lies
                    between positionToLeft and positionToRight.
                 */
                val positionToRight = -index - 1
                val positionToLeft = positionToRight - 1
                // Past the last x, the slope from the origin to the last point is scaled by value
                // itself, which already carries the sign. With the tables above and value 4, the
                // search returns -3, positionToLeft is 1, and the result is 20 / 2 * 4 = 40. A
                // last x of 0 returns 0 instead of dividing.
                if (positionToLeft >= xAxis.size - 1) {
                    /*
                        Assuming f(x) is linear between f({last point}) and {0, 0}
                     */
                    val lastX = xAxis[xAxis.size - 1]
                    if (lastX == 0f) 0f else yAxis[xAxis.size - 1] / lastX * value
                } else {
                    // Below the first x, the origin serves as the left point. With the tables
                    // above, value 0.5 gives t = 0.5 and a result of 5.
                    val (left_x, right_x, left_y, right_y) = if (positionToLeft == -1) {
                        floatArrayOf(0f, xAxis[0], 0f, yAxis[0])
                    } else {
                        floatArrayOf(
                            xAxis[positionToLeft],
                            xAxis[positionToRight],
                            yAxis[positionToLeft],
                            yAxis[positionToRight]
                        )
                    }

                    // Equal neighbours give t = 0 instead of dividing by zero, and the clamp keeps
                    // t within 0..1. For value -1.5 the neighbours are (1, 10) and (2, 20), t is
                    // 0.5, and the result is -(10 + 5) = -15.
                    val t = if (left_x == right_x) 0f
                    else (absValue - left_x) / (right_x - left_x)

                    sign * (left_y + t.coerceIn(0f, 1f) * (right_y - left_y))
                }
            }
        }

        /**
         * Creates a gradient from the origin to infinity along the x axis. Offsets are packed
         * as the raw bits of x in the high and y in the low 32 bits.
         */
        @JvmStatic
        public fun horizontalGradient(colors: List<*>): AnnotatedText {
            // The 0xffffffffL mask stops a negative float's bits from sign-extending into the high
            // half when widened. Here both halves are the raw bits of 0f, so start is 0L.
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            // Positive infinity goes in the high half (x) and 0f in the low half (y), so the end
            // lies on the x axis.
            val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
                (0f.toRawBits().toLong() and 0xffffffffL)
            return AnnotatedText(colors, null, start, end)
        }

        /**
         * Creates a gradient from the origin to infinity along both axes.
         */
        @JvmStatic
        public fun horizontalGradientDefault(colors: List<*>): AnnotatedText {
            // The start 0L matches the other builders, because packing two 0f halves yields 0L.
            return AnnotatedText(colors, null, 0L, 9187343241974906880L)
        }

        /**
         * Creates a gradient from the origin to infinity along the y axis. Offsets are packed
         * as the raw bits of x in the high and y in the low 32 bits.
         */
        @JvmStatic
        public fun verticalGradient(colors: List<*>): AnnotatedText {
            val start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            // Infinity sits in the low half here, so the end lies on the y axis.
            val end = (0f.toRawBits().toLong() shl 32) or
                (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL)
            return AnnotatedText(colors, null, start, end)
        }
    }
}
