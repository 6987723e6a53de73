/*
 * Supplies one value per instance, picked by a fixed index, for callers that expect a no-argument
 * factory. The values range from constants and MIME type sets to a map of channel layouts per
 * OutputVariant, device brand and product checks, a set of bit indices read from a system
 * property, a disk cache sized to its volume, and fresh state holders. Indices 11 and 23 throw
 * IllegalStateException, so calling them signals a missing provider. Each branch runs on every
 * call to invoke, so branches that construct objects return a new one each time.
 */
package app.navigation4

import android.os.Build
import android.os.StatFs
import androidx.compose.runtime.mutableStateOf
import audio.AudioFormats
import audio.ChannelLayout
import audio.ChannelLayoutBlocks
import audio.ChannelLayoutBuilder
import backports.BackportedFixesReader
import blocks.LayoutBlocks
import cache.DiskCacheImpl
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.TutorialPages
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorTab
import com.google.android.gms.maps.GoogleMapOptions
import handlers.Handlers
import instances.SharedInstances
import java.util.BitSet
import kotlin.coroutines.EmptyCoroutineContext
import output.OutputVariant
import picker.ListState
import storage.FileSystems
import styles.PrimaryStyle
import styles.SecondaryStyle

internal class SuppliedValues(private val index: Int) : () -> Any? {

    /**
     * The reader argument is not used; this constructor fixes index 10.
     */
    constructor(reader: BackportedFixesReader) : this(10)

    override fun invoke(): Any? {
        return when (index) {
            0 -> false
            1 -> {
                // Each variant's groups are keyed by group number, and getOrPut creates the empty
                // inner map that the builder fills. For example, FIRST gets groups 0 and 1, while
                // SECOND and FOURTH get only group 0.
                val firstGroups = LinkedHashMap<Int, MutableMap<Any?, Any?>>()
                LayoutBlocks(29).invoke(ChannelLayoutBuilder(0, firstGroups.getOrPut(0) { LinkedHashMap() }))
                ChannelLayoutBlocks(0).invoke(ChannelLayoutBuilder(1, firstGroups.getOrPut(1) { LinkedHashMap() }))
                val first = OutputVariant.FIRST to ChannelLayout(firstGroups)

                val secondGroups = LinkedHashMap<Int, MutableMap<Any?, Any?>>()
                LayoutBlocks(28).invoke(ChannelLayoutBuilder(0, secondGroups.getOrPut(0) { LinkedHashMap() }))
                val second = OutputVariant.SECOND to ChannelLayout(secondGroups)

                val thirdGroups = LinkedHashMap<Int, MutableMap<Any?, Any?>>()
                ChannelLayoutBlocks(1).invoke(ChannelLayoutBuilder(0, thirdGroups.getOrPut(0) { LinkedHashMap() }))
                ChannelLayoutBlocks(2).invoke(ChannelLayoutBuilder(1, thirdGroups.getOrPut(1) { LinkedHashMap() }))
                val third = OutputVariant.THIRD to ChannelLayout(thirdGroups)

                val fourthGroups = LinkedHashMap<Int, MutableMap<Any?, Any?>>()
                LayoutBlocks(27).invoke(ChannelLayoutBuilder(0, fourthGroups.getOrPut(0) { LinkedHashMap() }))

                mapOf(
                    first,
                    second,
                    third,
                    OutputVariant.FOURTH to ChannelLayout(fourthGroups),
                    OutputVariant.SIXTH to AudioFormats.defaultLayout(),
                    OutputVariant.FIFTH to AudioFormats.defaultLayout(),
                )
            }
            2 -> setOf("audio/mp4a-latm", "audio/3gpp", "audio/amr-wb")
            3 -> setOf("audio/vorbis", AudioFormats.extraMimeType)
            4 -> SharedInstances.create()
            5 -> GoogleMapOptions()
            6 -> true
            // equals is case-sensitive, so the brand must match these letters exactly.
            7 -> Build.BRAND.equals("robolectric")
            8 -> Build.BRAND.equals("google")
            9 -> {
                Build.BRAND.equals("google")
                // The result is whether Build.PRODUCT is one of the four listed names.
                listOf("frankel", "blazer", "mustang", "rango").contains(Build.PRODUCT)
            }
            10 -> {
                // Reads the backported fixes alias bitset from the system properties
                var value = ""
                // The property is read by reflection with "" as the default, and any exception
                // leaves value unchanged.
                try {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    val result = systemProperties.getMethod("get", String::class.java, String::class.java)
                        .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "")
                    value = result as String
                } catch (e: Exception) {
                }
                val words = buildList {
                    // Parsing stops at the first part that is not a valid long and keeps the words
                    // before it, so "5,x,3" gives [5].
                    for (part in value.split(',')) {
                        try {
                            add(part.toLong())
                        } catch (e: NumberFormatException) {
                            break
                        }
                    }
                }
                // Word k holds bits 64k to 64k+63, lowest bit first, so words [5] set bits 0 and
                // 2.
                val bitSet = BitSet.valueOf(words.toLongArray())
                // valueOf drops trailing zero words, so size is 0 when there are no words or all
                // of them are zero.
                val size = bitSet.size()
                if (size != 0) {
                    return buildSet(size) {
                        var bit = 0
                        // The loop starts at bit 0 and then jumps with nextSetBit, which returns
                        // -1 past the last set bit and ends the loop. With [5] it adds 0, jumps to
                        // 2 and adds it, then gets -1, giving {0, 2}. The MAX_VALUE check keeps
                        // bit++ from overflowing.
                        while (bit >= 0) {
                            if (bitSet.get(bit)) {
                                add(bit)
                            }
                            if (bit == Int.MAX_VALUE) {
                                break
                            }
                            bit++
                            bit = bitSet.nextSetBit(bit)
                        }
                    }
                }
                emptySet<Int>()
            }
            11 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            12 -> {
                val fileSystem = FileSystems.system
                val cleanupContext = EmptyCoroutineContext
                val directory = FileSystems.temporaryDirectory.resolve("coil3_disk_cache")
                // 2% of the volume, kept between 10 MB and 250 MB
                var maxSize = 10485760L
                try {
                    val file = directory.toFile()
                    // mkdir gives StatFs an existing path, and any failure leaves the 10 MB
                    // default.
                    file.mkdir()
                    val stats = StatFs(file.absolutePath)
                    val blockCount = stats.blockCountLong
                    maxSize = (0.02 * (stats.blockSizeLong * blockCount)).toLong()
                        .coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                }
                DiskCacheImpl(maxSize, directory, fileSystem, cleanupContext)
            }
            13 -> Unit
            14 -> Unit
            15 -> GiftCardLocatorTab.entries.size
            16 -> Unit
            17 -> TutorialPages.pages.size
            18 -> com.jallavo.sdk.work.a_2()
            19 -> Unit
            20 -> Unit
            21 -> 2
            22 -> false
            23 -> throw IllegalStateException(
                "LocalAnalytics not provided. Make sure to wrap your composable with a provider.",
            )
            // A new state starting at false is made on each call.
            24 -> mutableStateOf(false)
            25 -> {
                val state = ListState()
                state.items = emptyList()
                // The list starts empty and uses Handlers(8) as its listener.
                state.listener = Handlers(8)
                state
            }
            26 -> com.jallavo.sdk.work.a_2()
            27 -> PrimaryStyle
            else -> SecondaryStyle
        }
    }
}
