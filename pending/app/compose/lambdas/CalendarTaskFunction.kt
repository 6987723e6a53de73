/*
 * Runs one of several small deferred computations, chosen by id, that cast target and argument to
 * the types that branch needs. Id 0 builds a LazyListState opened on a date. Ids 1 and 3 forward a
 * product id and number to a two-argument function. Id 2 assembles a provider chain from camera
 * quality profiles. Any other id builds a named array. A mismatch between id and the runtime types
 * of target or argument throws ClassCastException.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import rmadetails.RmaDetailsProduct
import rmaform.RmaFormProduct
import app.util.bb_2
import app.util.de_2
import app.ui5.n6_2
import java.time.LocalDate
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap

/**
 * Shared body of several small deferred tasks; [id] selects the task that runs.
 */
class CalendarTaskFunction : () -> Any? {
    val id: Int
    /**
     * The meaning depends on the branch: the scroll offset for id 0, the second call argument for
     * ids 1 and 3, the source selector for id 2, and the array size for the remaining ids.
     */
    val number: Int
    val target: Any?
    val argument: Any?

    constructor(number: Int, target: String, argument: za0.x_2) {
        // Fixing id at 4 routes this constructor to the else branch.
        this.id = 4
        this.number = number
        this.target = target
        this.argument = argument
    }

    constructor(target: Any?, number: Int, argument: Any?, id: Int) {
        this.id = id
        this.target = target
        this.number = number
        this.argument = argument
    }

    /**
     * Passes a two-argument function as target, which the call branches of ids 1 and 3 expect.
     */
    constructor(function: Function2<*, *, *>, argument: Any?, number: Int, id: Int) {
        this.id = id
        this.target = function
        this.argument = argument
        this.number = number
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val state = target as LazyPagingItems<DayModel>
                val localDate = argument as LocalDate
                // Opens the row on the given day, or on the first day when it is not loaded.
                val index = state.itemSnapshotList.indexOfFirst { it?.date == localDate }
                    .takeIf { it >= 0 } ?: 0
                // number becomes a negative scroll offset, the same convention CalendarItemContent
                // uses with animateScrollToItem. For example, a day at position 40 with number 3
                // gives LazyListState(40, -3).
                LazyListState(index, -number)
            }
            1 -> {
                val function2 = target as Function2<Any?, Any?, Any?>
                val notification = argument as RmaFormProduct
                function2.invoke(notification.rmaOrderProduct.id, number)
                Unit
            }
            2 -> {
                val cameraInfo = target as x2.y_2
                val finder = argument as u3.w_2
                // Only number 2 yields source 2; any other value, such as 0, yields 1.
                val source = if (number == 2) 2 else 1
                var provider: x2.p0_2 = cameraInfo.v()
                if (source == 2) {
                    // On the source-2 path, provider falls back to x2.p0_2.a when k() is false,
                    // and no quality filtering runs.
                    if (!cameraInfo.k()) {
                        provider = x2.p0_2.a
                    }
                } else {
                    val profilesByQuality = LinkedHashMap<p3.d_2, r3.a_2>()
                    val qualityBySize = TreeMap<Any, p3.d_2>(a3.c_2(false))
                    for (quality in ArrayList<p3.d_2>(p3.d_2.m)) {
                        de_2.f("Currently only support ConstantQuality", quality is p3.d_2)
                        // Qualities with no profiles from the current provider are skipped.
                        val profiles = provider.b(quality.a(source)) ?: continue
                        n6_2.a("CapabilitiesByQuality", "profiles = $profiles")
                        // A quality whose profiles contain no video entries is treated as
                        // unvalidated. Otherwise it is kept with its first video profile and its
                        // first audio profile, or null audio when there is none.
                        val validatedProfiles = if (profiles.d().isEmpty()) {
                            null
                        } else {
                            val duration = profiles.a()
                            val fileFormat = profiles.b()
                            val audioProfiles = profiles.c()
                            val videoProfiles = profiles.d()
                            de_2.a("Should contain at least one VideoProfile.", !videoProfiles.isEmpty())
                            val videoProfile = videoProfiles[0] as x2.j_2
                            val audioProfile = if (!audioProfiles.isEmpty()) audioProfiles[0] as x2.h_2 else null
                            r3.a_2(
                                duration,
                                fileFormat,
                                Collections.unmodifiableList(ArrayList(audioProfiles)),
                                Collections.unmodifiableList(ArrayList(videoProfiles)),
                                audioProfile,
                                videoProfile,
                            )
                        }
                        if (validatedProfiles == null) {
                            n6_2.g(
                                "CapabilitiesByQuality",
                                "EncoderProfiles of quality $quality has no video validated profiles.",
                            )
                            continue
                        }
                        // A later quality whose key compares equal under the map's comparator
                        // overwrites the earlier entry.
                        qualityBySize[validatedProfiles.f.a()] = quality
                        profilesByQuality[quality] = validatedProfiles
                    }
                    if (profilesByQuality.isEmpty()) {
                        n6_2.c("CapabilitiesByQuality", "No supported EncoderProfiles")
                    } else {
                        val profilesQueue = ArrayDeque(profilesByQuality.values)
                        profilesQueue.peekFirst()
                        profilesQueue.peekLast()
                    }
                    // When no quality survived, provider is rebuilt by w3.a_2 from three fixed
                    // qualities and finder.
                    if (ArrayList(profilesByQuality.keys).isEmpty()) {
                        n6_2.g(
                            "EncoderProfilesResolver",
                            "Camera EncoderProfilesProvider doesn't contain any supported Quality.",
                        )
                        provider = w3.a_2(cameraInfo, listOf(p3.d_2.g, p3.d_2.f, p3.d_2.e), finder)
                    }
                    val quirks = s3.b_2.a
                    // Both paths share the same quirks object, and the resolver wraps whichever
                    // provider is current at this point.
                    var resolver = r3.b_2(w3.b_2(provider, quirks, cameraInfo, finder), quirks)
                    // One more resolving step when a dynamic range with these values is supported.
                    if (cameraInfo.a().any { it.a == 3 && it.b == 10 }) {
                        resolver = r3.b_2(resolver, finder)
                    }
                    // provider is replaced by w3.c_2 wrapped around the final resolver, so the
                    // result below is built from that wrapper.
                    provider = w3.c_2(resolver, cameraInfo, quirks)
                }
                // Both source paths end here, combining the chosen provider with source and
                // cameraInfo.a().
                p3.f_2(provider, source, cameraInfo.a())
            }
            3 -> {
                val function22 = target as Function2<Any?, Any?, Any?>
                val message = argument as RmaDetailsProduct
                function22.invoke(message.rmaOrderProduct.id, number)
                Unit
            }
            else -> {
                // Reached for id 4 and for any id outside 0 to 3.
                val str = target as String
                val descriptor = argument as za0.x_2
                // descriptor.e must hold at least number entries. For example, target "a" with
                // number 2 builds entries for "a." joined with e[0] and e[1].
                Array(number) { index ->
                    bb_2.d(str + "." + descriptor.e[index], xa0.l_2.f, arrayOf<xa0.g_2>())
                }
            }
        }
    }
}
