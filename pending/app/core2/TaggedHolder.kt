/*
 * Holds a numeric kind plus two untyped slots, first and second, and implements many unrelated
 * interfaces on top of them. Each constructor fills the slots with what one role needs, and each
 * method casts the slots back to the types it expects, so a method only works on an instance built
 * by its matching constructor and a mismatched cast fails at run time. The roles include opening a
 * file with a backup copy, scanning a stream buffer for a seek position, pager snap offsets,
 * action-mode callbacks, opening a camera, parsing constraint XML, token lookups under a lock, and
 * forwarding reactive callbacks. Only toString reads kind after construction; every other method
 * acts on first and second alone.
 */
package app.core2

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.AtomicInt

import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.google.android.gms.measurement.internal.zzoh
import com.google.android.gms.tasks.Task

import app.measurement2.AppContext
import app.measurement2.ErrorLogger
import app.measurement2.MeasurementFlags
import app.measurement2.MeasurementService

import actionmode.SupportActionMode
import actions.CancelAction
import animation.ViewAnimations
import appcompat.AnimationEndListener
import appcompat.DelegateState
import bindings.BindingEntry
import bytes.ByteReader
import camera.CameraNames
import cancellation.Cancellable
import checks.Errors
import collections.SimpleMap
import compat.CameraManagerCompat
import constraints.ConstraintEntry
import constraints.ConstraintSetData
import constraints.CustomAttributes
import datasource.ContextDataSource
import datasource.DataSource
import datasource.SourceFactory
import defaults.DefaultValues
import extractor.ExtractorInput
import extractor.SeekResult
import extractor.TimestampSeeker
import flags.FlagSet
import helpers.FatalErrors
import helpers.LayoutInfoSizes
import logging.Logging
import mapping.MappingScope
import mapping.ScopedMapper
import menus.SupportMenu
import menus.WrappedMenu
import messaging.RpcClient
import messaging.RpcContinuations
import messaging.RpcExecutors
import mpeg.PsTimestamps
import numbers.Clamp
import operators.ErrorCallbackObserver
import pagelayout.PageItem
import pagelayout.PageMeasureResult
import pagelayout.PageSnapDistance
import providers.InstanceProvider
import quirks.QuirkRegistry
import reactive.ResultObserver
import registry.BindingRegistry
import scheduling.StartToken
import scheduling.TokenRegistry
import scroll.ScrollDirection
import seeking.SeekPoint
import shared.ActionModeCallbackWrapper
import shared.WorkId
import snapdecision.OffsetChooser
import snapping.SnapInfoProvider
import state.MutableState
import state.MutableState2
import state.ValueFunction
import strings.Texts
import app.tasks.TaskContinuation
import text.SegmentFinder
import util.ComponentUtils
import util.DisableNotifications
import util.EditingBuffer
import util.Logs
import util.ParsableBuffer
import util.SafeFileOutputStream
import values.LazyValue

import io.reactivex.rxjava3.exceptions.CompositeException

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.Executor

import kotlin.LazyThreadSafetyMode

import org.xmlpull.v1.XmlPullParserException

/**
 * kind is fixed at construction, while first and second are var so the kind-only constructor can
 * fill them after delegating here and the View constructor can replace second once first is set.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) : ScopedMapper, TimestampSeeker, SourceFactory, ResultObserver, TokenRegistry, TaskContinuation,
    SnapInfoProvider, Cancellable, ValueFunction, SegmentFinder {

    companion object {
        // Counts the groups of groupSize needed for count steps, plus one if the last group would overflow
        @JvmStatic
        fun countGroups(count: Int, groupSize: Int): Int {
            // Worked trace: count 5 with groupSize 2 closes groups at the 2nd and 4th steps and
            // ends with filled 1; 1 + 1 is not above 2, so 2 is returned and the leftover step
            // adds no group. With groupSize 0 every step takes the second branch, giving count
            // groups, a final filled of 1, and a result of count + 1.
            var filled = 0
            var groups = 0
            for (step in 0 until count) {
                filled++
                if (filled == groupSize) {
                    groups++
                    filled = 0
                } else if (filled > groupSize) {
                    groups++
                    filled = 1
                }
            }
            // With count 0 the loop does nothing, so this returns 0 for a positive groupSize and 1
            // for a groupSize of zero or less.
            return if (filled + 1 > groupSize) groups + 1 else groups
        }

        /**
         * Copies, for each key in flagSet, the matching SeekPoint out of seekPoints into a new
         * SparseArray sized to the flag count, so the result holds exactly the flagged keys.
         */
        private fun buildSparseArray(
            flagSet: FlagSet,
            seekPoints: SparseArray<*>,
        ): SparseArray<Any?> {
            val flags = flagSet.flags
            val result = SparseArray<Any?>(flags.size())
            for (i in 0 until flags.size()) {
                val index = flagSet.keyAt(i)
                val seekPoint = seekPoints.get(index) as SeekPoint?
                Objects.requireNonNull(seekPoint)
                // SparseArray.append is fast when keys arrive in increasing order and falls back
                // to a normal put otherwise, so the result is correct in either case.
                result.append(index, seekPoint)
            }
            return result
        }
    }

    /**
     * Both slots stay null and flag is not stored anywhere.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * The arguments come in a different order from the primary constructor; second is given first
     * and first third.
     */
    constructor(second: Any?, flag: Boolean, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * The application context is stored instead of the given one, so the holder does not keep a
     * shorter-lived context such as an Activity reachable; createFactory later casts first back to
     * Context.
     */
    constructor(
        arg1: Context,
        arg2: EditingBuffer
    ) : this(11, arg1.getApplicationContext(), arg2)

    /**
     * Treats second as a one-argument function and returns whatever it returns for p0.
     */
    override fun invokeFunction(p0: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (second as (Any?) -> Any?).invoke(p0)
    }

    /**
     * Logs the item id, then removes the item through the repository's wishlistDao; the lambda
     * passed to the chained call captures the incoming response and returns it.
     */
    override fun apply(p0: Any?): Any? {
        val response = p0 as FlareonResponse
        val item = first as WishListItem
        Logging.logger.debug(Texts.surround(item.itemId, "Item ", " added to remote and removed from local wishlist!"))
        return (second as ProductRepository).wishlistDao.remove(item).c { response }
    }

    constructor(kind: Int) : this(
        kind,
        null,
        null
    ) {
        // Kind 7 reads two camera quirks from the current registry; either may be null when the
        // registry has no such quirk, which is why the casts are to nullable types.
        when (kind) {
            7 -> {
                this.first = QuirkRegistry.current
                    .get(ImageCaptureFailedForSpecificCombinationQuirk::class.java) as ImageCaptureFailedForSpecificCombinationQuirk?
                this.second = QuirkRegistry.current
                    .get(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            }

            // Kind 27 pairs a fresh SparseIntArray with the shared DefaultValues.DEFAULT;
            // clearArray empties only the first of these.
            27 -> {
                val defaults = DefaultValues.DEFAULT
                this.first = SparseIntArray()
                this.second = defaults
            }

            else -> {
                // Every other kind gets two separate empty SparseIntArrays.
                this.first = SparseIntArray()
                this.second = SparseIntArray()
            }
        }
    }

    /**
     * Passes each item straight on to the observer stored in first.
     */
    override fun onNext(o: Any?) {
        (first as ResultObserver).onNext(o)
    }

    /**
     * Pairs the target file with a sibling backup whose path is the same plus ".bak"; for example
     * data.xml gets data.xml.bak.
     */
    constructor(file: File) : this(
        6,
        file,
        File(file.path + ".bak")
    )

    /**
     * Returns a fresh output stream on the main file after making sure a backup exists: an
     * existing main file is renamed to the backup, or deleted when a backup is already there, so
     * writing always starts from an empty main file.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): SafeFileOutputStream {
        val file = first as File;
        val file1 = second as File;
        if (file.exists()) {
            // A failed rename is only logged; the method still goes on to open the main file.
            if (!file1.exists()) {
                if (!file.renameTo(file1)) {
                    Logs.warn(
                        "AtomicFile",
                        "Couldn't rename file $file to backup file $file1"
                    )
                }
            } else {
                // When the backup already exists the current main file is dropped and the backup
                // is kept unchanged.
                file.delete();
            }
        }
        var fileOutputStream: SafeFileOutputStream
        try {
            // Opening fails with FileNotFoundException when the parent directory is missing, which
            // the catch below handles by creating it once and retrying.
            fileOutputStream = SafeFileOutputStream(file)
        } catch (exception: FileNotFoundException) {
            val parentFile = file.getParentFile();
            // File.mkdirs returns false when the directory already exists as well as when creation
            // fails, so both cases end in IOException here, with the first failure attached as the
            // cause.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $file", exception)
            }
            try {
                // A second failure after the directories were made is wrapped in IOException in
                // the same way.
                fileOutputStream = SafeFileOutputStream(file)
            } catch (exception2: FileNotFoundException) {
                throw IOException("Couldn't create $file", exception2)
            }
        }
        return fileOutputStream
    }

    /**
     * The ParsableBuffer in second is reused by every readSeekPosition call, and resetBuffer
     * empties it.
     */
    constructor(frameMapper: ComponentUtils) : this(
        8,
        frameMapper,
        ParsableBuffer()
    )

    /**
     * Peeks up to 20000 bytes from the input's current position into the shared buffer and walks
     * them looking for entries whose timestamp brackets timeUs. All returned positions are
     * currentPosition plus an offset inside that buffer.
     */
    override fun readSeekPosition(
        inputReader: ExtractorInput,
        timeUs: Long
    ): SeekResult {
        val currentPosition = inputReader.position
        // At most 20000 bytes are examined per call; near the end of the input only the remaining
        // length is read.
        val bytesRead = minOf(20000L, inputReader.length - currentPosition).toInt()

        val packetBuffer = second as ParsableBuffer
        packetBuffer.reset(bytesRead)
        inputReader.peekFully(packetBuffer.data, 0, bytesRead)

        // This value is used throughout as the marker for a missing timestamp; both readScrValue
        // and the results are compared against it.
        var lastScrTimeUs = -9_223_372_036_854_775_807L
        var lastScrOffset = -1L
        var lastPacketStartOffset = -1

        while (packetBuffer.bytesLeft() >= 4) {
            // The scan moves one byte at a time until the four bytes at the current offset read as
            // 442, and only then reads a timestamp.
            if (ByteReader.peekInt(packetBuffer.data, packetBuffer.offset) != 442) {
                packetBuffer.skip(1)
                continue
            }

            packetBuffer.skip(4)
            // readScrValue consumes the timestamp bytes, so the buffer offset afterwards points
            // just past them; lastScrOffset below records that position.
            val scrValue = PsTimestamps.readScrValue(packetBuffer)
            if (scrValue != -9_223_372_036_854_775_807L) {
                val scrTimeUs = (first as ComponentUtils).adjustTimestamp(scrValue)
                when {
                    // The first timestamp past the target ends the scan: with no earlier
                    // timestamp, the result carries -1 and this timestamp at the window start;
                    // otherwise it carries 0 and points at the offset recorded after the previous
                    // timestamp.
                    scrTimeUs > timeUs -> {
                        return if (lastScrTimeUs == -9_223_372_036_854_775_807L) SeekResult(
                            -1,
                            scrTimeUs,
                            currentPosition
                        ) else SeekResult(
                            0,
                            -9_223_372_036_854_775_807L,
                            currentPosition + lastScrOffset
                        )
                    }

                    // A timestamp at most 100000 microseconds before the target counts as close
                    // enough. For example, with timeUs 5000000 a value of 4950000 returns here,
                    // while 4800000 falls to the else branch and is remembered.
                    scrTimeUs + 100_000 > timeUs -> {
                        return SeekResult(
                            0,
                            -9_223_372_036_854_775_807L,
                            currentPosition + packetBuffer.offset
                        )
                    }

                    else -> {
                        // Remembers the latest timestamp still before the target and where it was
                        // read, for use when a later one overshoots or the window runs out.
                        lastScrTimeUs = scrTimeUs
                        lastScrOffset = packetBuffer.offset.toLong()
                    }

                }
            }

            // Moving to the buffer limit uses up the remaining bytes, so each early exit below
            // ends the while loop on its next check.
            val nextStartCodeOffset = packetBuffer.limit
            if (packetBuffer.bytesLeft() < 10) {
                packetBuffer.moveTo(nextStartCodeOffset)
                lastPacketStartOffset = packetBuffer.offset
                continue
            }
            // Skips the fixed header bytes and reads the stuffing length from the low three bits
            // of the next byte, so between 0 and 7 stuffing bytes are skipped.
            packetBuffer.skip(9)
            val packStuffingLength = packetBuffer.readUnsignedByte() and 0x07
            if (packetBuffer.bytesLeft() < packStuffingLength) {
                packetBuffer.moveTo(nextStartCodeOffset)
                lastPacketStartOffset = packetBuffer.offset
                continue
            }
            packetBuffer.skip(packStuffingLength)
            if (packetBuffer.bytesLeft() >= 4) {
                // An optional block marked by 443 is skipped using its own two-byte length; if
                // that length runs past the window the scan stops.
                if (ByteReader.peekInt(packetBuffer.data, packetBuffer.offset) == 443) {
                    packetBuffer.skip(4)
                    val systemHeaderLength = packetBuffer.readUnsignedShort()
                    if (packetBuffer.bytesLeft() < systemHeaderLength) {
                        packetBuffer.moveTo(nextStartCodeOffset)
                        lastPacketStartOffset = packetBuffer.offset
                        continue
                    }
                    packetBuffer.skip(systemHeaderLength)
                }

                while (packetBuffer.bytesLeft() >= 4) {
                    val elementaryStreamHeader = ByteReader.peekInt(
                        packetBuffer.data,
                        packetBuffer.offset
                    )
                    // The inner loop stops at the next 442 or 441 marker or at any four bytes
                    // whose top three bytes are not 00 00 01, leaving that position for the outer
                    // loop to examine.
                    if (elementaryStreamHeader == 442 || elementaryStreamHeader == 441 || elementaryStreamHeader ushr 8 != 1) {
                        break
                    }
                    packetBuffer.skip(4)
                    if (packetBuffer.bytesLeft() < 2) {
                        packetBuffer.moveTo(nextStartCodeOffset)
                        break
                    }
                    val pesPacketLength = packetBuffer.readUnsignedShort()
                    // Each packet is skipped by its two-byte length, clamped to the buffer limit
                    // so a length running past the window cannot move beyond it.
                    packetBuffer.moveTo(
                        minOf(
                            packetBuffer.limit, packetBuffer.offset + pesPacketLength
                        )
                    )
                }
            } else {
                packetBuffer.moveTo(nextStartCodeOffset)
            }
            // Every path that continues after a timestamp was remembered sets this offset, so
            // whenever lastScrTimeUs is set the final result has a valid packet start.
            lastPacketStartOffset = packetBuffer.offset
        }

        // Running out of bytes yields -2 with the last timestamp before the target and the end of
        // the last packet walked; with no usable timestamp at all, SeekResult.NONE is returned.
        return if (lastScrTimeUs != -9_223_372_036_854_775_807L) SeekResult(
            -2,
            lastScrTimeUs,
            currentPosition + lastPacketStartOffset
        ) else SeekResult.NONE
    }

    /**
     * first is left null and the CardView goes in second for setShadowPadding.
     */
    constructor(cardView: CardView) : this(
        10,
        null,
        cardView
    )

    /**
     * Stores the four values into cardView.v, then adds each side of the Rect read from cardView.i
     * to the matching value before passing the sums to CardView.a; for example left 4 with i.left
     * 8 passes 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.v.set(left, top, right, bottom)
        val contentPadding: Rect = cardView.i
        CardView.a(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    /**
     * Needs the kind 11 layout: first holds the application context and second the EditingBuffer,
     * which is opened on each call.
     */
    override fun createFactory(): DataSource {
        return ContextDataSource(
            first as Context, (second as EditingBuffer).open());
    }

    /**
     * Points the shared ParsableBuffer at the DisableNotifications.EMPTY_BYTES array, using that
     * array's full size as the limit, so no earlier data stays readable.
     */
    override fun resetBuffer() {
        val buffer = second as ParsableBuffer
        val bArr = DisableNotifications.EMPTY_BYTES
        buffer.reset(bArr, bArr.size)
    }

    /**
     * Kind 14 stores the tag in first and the message in second, and toString joins them.
     */
    constructor(id: TagSource, msg: String) : this(
        14,
        id.tag(),
        msg
    )

    /**
     * Formats the message with String.format rules and the default locale before storing it; a
     * pattern that does not match args throws here.
     */
    constructor(id: TagSource, msg: String, args: Array<Any?>) : this(
        14,
        id.tag(),
        msg.format(*args)
    )

    /**
     * Only kind 14 has its own text, for example "<Camera>: opened" for tag Camera and message
     * opened; other kinds fall back to the default object text.
     */
    override fun toString(): String {
        return when (kind) {
            14 -> {
                "<${this.first as String}>: ${this.second as String}"
            }

            else -> super.toString()
        }
    }

    override fun onError(th: Throwable) {
        @Suppress("NAME_SHADOWING")
        var th = th
        // When the extra error callback in second throws, fatal errors are rethrown at once; any
        // other failure is combined with the original error so the observer in first receives
        // both.
        try {
            (second as ErrorCallbackObserver).onErrorCallback.accept(th)
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            th = CompositeException(th, e)
        }

        (first as ResultObserver).onError(th)
    }

    /**
     * Kind 0 keeps the view in first and replaces second with a lazy lookup of the input method
     * service, which runs on first access only.
     */
    constructor(view: View) : this(
        0,
        view,
        null
    ) {
        // LazyThreadSafetyMode.NONE adds no locking, so this value is only reliable when read from
        // one thread.
        second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * The derived SparseArray in second is built before the primary constructor runs, so a missing
     * seek point stops construction.
     */
    constructor(
        flagSet: FlagSet,
        seekPoints: SparseArray<*>
    ) : this(
        18,
        flagSet,
        buildSparseArray(flagSet, seekPoints)
    )

    /**
     * Reads the flag for key directly from the stored FlagSet's flags.
     */
    fun hasEntry(key: Int): Boolean = (first as FlagSet).flags[key]

    /**
     * Hands the upstream disposable to the observer in first unchanged.
     */
    override fun addDisposable(upstream: io.reactivex.rxjava3.disposables.a_2) {
        (first as ResultObserver).addDisposable(upstream);
    }

    /**
     * Steps backward with EditingBuffer.previous until the character just before the returned
     * index is not whitespace. For example, if previous gives 4 and text[3] is a space it steps
     * again; if that gives 2 and text[1] is a letter, 2 is returned.
     */
    override fun previousNonWhitespace(k: Int): Int {
        var index = k
        do {
            index = (second as EditingBuffer).previous(index)
            // Reaching -1 or the very start of the text returns -1, since no character precedes
            // index 0.
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index - 1]))
        return index
    }

    fun clearArray() {
        (first as SparseIntArray).clear()
    }

    /**
     * Treats first as a two-argument function and returns its result for the scope and value.
     */
    override fun invokeBoth(p0: MappingScope, p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (first as (Any?, Any?) -> Any?).invoke(p0, p1)
    }

    /**
     * Measures each visible item's offset against the snap anchor and keeps the closest
     * non-positive distance as maxUpperBound and the closest non-negative one as minLowerBound;
     * for distances -120, -20 and 80 these become -20 and 80. The chooser in second then picks
     * among them and 0.
     */
    override fun computeSnapOffset(velocity: Float): Float {
        val pagerState = first as androidx.compose.foundation.pager.e_2
        val snapAnchor = pagerState.l().n
        val visibleItems = pagerState.l().a
        val size = visibleItems.size
        var minLowerBound = Float.POSITIVE_INFINITY
        var maxUpperBound = Float.NEGATIVE_INFINITY
        for (index in 0 until size) {
            val item = visibleItems[index] as PageItem
            val viewportSize = LayoutInfoSizes.viewportSize(pagerState.l())
            val beforeContentPadding = -pagerState.l().f
            val afterContentPadding = pagerState.l().d
            val pageSize = pagerState.l().b
            val itemOffset = item.offset
            pagerState.m()
            val currentLower = itemOffset.toFloat() -
                snapAnchor.offsetFor(viewportSize, pageSize, beforeContentPadding, afterContentPadding)
            if (currentLower <= 0f && currentLower > maxUpperBound) {
                maxUpperBound = currentLower
            }
            if (currentLower >= 0f && currentLower < minLowerBound) {
                minLowerBound = currentLower
            }
        }
        // When all items are on one side, the missing bound copies the other so the chooser still
        // gets two finite values.
        if (maxUpperBound == Float.NEGATIVE_INFINITY) {
            maxUpperBound = minLowerBound
        }
        if (minLowerBound == Float.POSITIVE_INFINITY) {
            minLowerBound = maxUpperBound
        }
        // When pagerState.d() is false, a forward fling forces both bounds to 0 and any other
        // fling forces only minLowerBound to 0.
        if (!pagerState.d()) {
            if (ScrollDirection.isForward(pagerState, velocity)) {
                maxUpperBound = 0f
                minLowerBound = 0f
            } else {
                minLowerBound = 0f
            }
        }
        // When pagerState.b() is false, maxUpperBound becomes 0, and minLowerBound does too unless
        // the fling is forward.
        if (!pagerState.b()) {
            val forward = ScrollDirection.isForward(pagerState, velocity)
            maxUpperBound = 0f
            if (!forward) {
                minLowerBound = 0f
            }
        }
        // The chooser's answer is expected to be one of the two bounds or 0; anything else reaches
        // Errors.illegalState with the three allowed values in the message.
        val shortcutValue = ((second as OffsetChooser).choose(
            velocity,
            maxUpperBound,
            minLowerBound
        ) as Number).toFloat()
        if (shortcutValue != maxUpperBound && shortcutValue != minLowerBound && shortcutValue != 0f) {
            Errors.illegalState("Final Snapping Offset Should Be one of $maxUpperBound, $minLowerBound or 0.0")
        }
        // With no visible items both bounds stay infinite, and an infinite choice is turned into a
        // zero offset here.
        if (shortcutValue == Float.POSITIVE_INFINITY || shortcutValue == Float.NEGATIVE_INFINITY) {
            return 0f
        }
        return shortcutValue
    }

    /**
     * A failed task is handed back unchanged; only a successful result containing
     * "google.messenger" makes the client send the stored extras again, with the new call's result
     * chained on the direct executor.
     */
    override fun continueWith(task: Task<*>): Any? {
        val client = first as RpcClient
        val extras = second as Bundle
        if (!task.isSuccessful) {
            return task
        }
        val data = task.result as Bundle?

        return if (data != null &&
            data.containsKey("google.messenger")
        ) {
            client.send(extras).k(RpcExecutors.direct, RpcContinuations.unwrapped)
        } else {
            task
        }
    }

    /**
     * Works in whole pages of size pageSize plus the spacing value from pagerState.n(), limiting
     * the target to one page either side of the current page and returning the leftover distance
     * beyond one page, signed by velocity.
     */
    override fun computeSnapFlingOffset(velocity: Float, distance: Float): Float {
        val pagerState = (first as androidx.compose.foundation.pager.e_2)
        val spacing = pagerState.n()
        val layoutState: MutableState = pagerState.p
        val pagerSize = ((layoutState as MutableState2).value as PageMeasureResult).pageSize + spacing
        // A zero page size would make the division below meaningless, so no offset is produced.
        if (pagerSize == 0) {
            return 0f
        }
        // A negative velocity counts from the page after pagerState.e.
        val currentPage = if (velocity < 0f) {
            pagerState.e + 1
        } else {
            pagerState.e
        }

        // The division truncates toward zero, so distance 2500 with a page size of 1000 gives 2
        // pages.
        val offsetPages = (distance / pagerSize).toInt()
        val pageCount = pagerState.m()
        // The target page is clamped between 0 and the value of pagerState.m().
        val pageToSnap = Clamp.clamp(offsetPages + currentPage, 0, pageCount)
        pagerState.n()
        ((layoutState as MutableState2).value as PageMeasureResult).pageSize
        // The neighbour bounds are computed as Long so adding 1 to Int.MAX_VALUE cannot wrap, then
        // capped back into Int range.
        val leftLimitPage = currentPage.toLong() - 1L
        val rightLimitPage = currentPage.toLong() + 1L
        val limitedPage = Clamp.clamp(
            Clamp.clamp(
                pageToSnap,
                (if (leftLimitPage < 0L) 0L else leftLimitPage).toInt(),
                (if (rightLimitPage > 2147483647L) 2147483647L else rightLimitPage).toInt()
            ),
            0,
            pagerState.m()
        )

        // Worked trace: page size 1000, current page 3 and distance 2500 give a target of 5,
        // limited to 4; |4 - 3| × 1000 - 1000 is 0, so 0 is returned.
        var minPageOffset = Math.abs((limitedPage - currentPage) * pagerSize) - pagerSize
        if (minPageOffset < 0) {
            minPageOffset = 0
        }
        if (minPageOffset == 0) {
            return minPageOffset.toFloat()
        }
        return Math.signum(velocity) * minPageOffset
    }

    /**
     * pagerState and the chooser fill the two slots for the snapping methods; pagerSnapDistance is
     * not stored.
     */
    constructor(
        pagerState: androidx.compose.foundation.pager.e_2,
        snapLayoutInfoProvider: OffsetChooser,
        pagerSnapDistance: PageSnapDistance
    ) : this(
        25,
        pagerState,
        snapLayoutInfoProvider
    )

    /**
     * After a failure, calls bVar.e1(), sets bVar.B0 to false and adds the zzoh in first to
     * bVar.C1(), then either gives up this round or schedules a retry depending on bVar.C0.
     */
    fun onRegisterFailure(th: Throwable) {
        val bVar = second as com.google.android.gms.measurement.internal.b_2
        bVar.e1()
        val appContext = bVar.e as AppContext
        bVar.B0 = false
        bVar.C1().add(first as zzoh)
        val retryLimit = MeasurementFlags.triggerRetryLimit.get(null) as Int
        // Once bVar.C0 is above the triggerRetryLimit flag it is reset to 1 and the failure is
        // logged without scheduling anything.
        if (bVar.C0 > retryLimit) {
            bVar.C0 = 1
            val V = appContext.logger
            AppContext.checkInitialized(V)
            V.errors.logPair(
                ErrorLogger.safeArg(appContext.identity().appId()),
                ErrorLogger.safeArg(th.toString()),
                "registerTriggerAsync failed. May try later. App ID, throwable"
            )
            return
        }

        val V2 = appContext.logger
        AppContext.checkInitialized(V2)
        V2.errors.logTriple(
            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
            ErrorLogger.safeArg(appContext.identity().appId()),
            ErrorLogger.safeArg(bVar.C0.toString()),
            ErrorLogger.safeArg(th.toString())
        )
        // bVar.D0 is created once and then reused, so each later failure reschedules the same
        // service.
        val j = bVar.C0.toLong()
        if (bVar.D0 == null) {
            bVar.D0 = MeasurementService(bVar, appContext, 1)
        }
        // bVar.C0 is multiplied by 1000 for the schedule call, and the log above reports it as the
        // delay in seconds.
        bVar.D0.schedule(j * 1000)
        val i = bVar.C0
        // bVar.C0 doubles after each scheduled retry; with a limit of 3 the calls schedule 1000
        // and 2000, then the third failure sees 4, resets to 1 and schedules nothing.
        bVar.C0 = i + i
    }

    /**
     * Steps forward with EditingBuffer.next until the character at the returned index is not
     * whitespace, returning -1 when next gives -1 or the text length.
     */
    override fun nextNonWhitespace(k: Int): Int {
        val text = first as CharSequence
        var index = k
        do {
            index = (second as EditingBuffer).next(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    override fun cancel() {
        // compareAndSet(0, 1) succeeds only on the first call and sets the value to 1. The action
        // runs once, and the value starts from 0 in the constructor.
        if ((second as AtomicInt).compareAndSet(0, 1)) {
            (first as CancelAction).invoke()
        }
    }

    /**
     * The AtomicInt starts at 0 so the first cancel call wins the compareAndSet and runs the
     * action.
     */
    constructor(action: CancelAction) : this(
        28,
        action,
        AtomicInt(0)
    )

    /**
     * Walks forward with next, but tests the character before each returned index, and returns -1
     * only when next itself gives -1.
     */
    override fun previousNonWhitespaceIndex(c2: Int): Int {
        var index = c2
        do {
            index = (second as EditingBuffer).next(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[index - 1]))
        return index
    }

    /**
     * Walks backward with previous, testing the character at each returned index, and returns the
     * first index whose character is not whitespace, or -1.
     */
    override fun findNextNonWhitespace(k: Int): Int {
        @Suppress("NAME_SHADOWING") var k = k
        do {
            val v = (second as EditingBuffer).previous(k)
            if (v == -1) return -1
            k = v
        } while (Character.isWhitespace((first as CharSequence)[k]))
        return k
    }

    /**
     * Each token-store call locks on the object in second, so calls through the same holder run
     * one at a time.
     */
    override fun findById(id: WorkId): StartToken? {
        synchronized(second!!) {
            val g = (first as TokenStore).findById(id)
            return g
        }
    }

    fun obtainToken(id: WorkId): StartToken? {
        synchronized(second!!) {
            val g = (first as TokenStore).obtainToken(id)
            return g
        }
    }

    /**
     * The arguments are swapped on storage: the type goes in first and the registry in second.
     */
    constructor(map: BindingRegistry, type: org.kodein.type.c_2) : this(
        22,
        type,
        map
    )

    /**
     * Builds an org.kodein.di.c_2 from the binding's context type, its argument type and the
     * stored type, and passes it with the binding to the registry's bindings.register.
     */
    fun registerBinding(binding: BindingEntry) {
        (second as BindingRegistry).bindings.register(
            org.kodein.di.c_2(binding.contextType(), binding.argumentType(), first as org.kodein.type.c_2, null),
            binding
        )
    }

    /**
     * Returns the store's list for workSpecId while holding the same lock as the other token
     * methods.
     */
    fun getWorkSpecs(workSpecId: String): List<*> {
        synchronized(second!!) {
            val g = (first as TokenStore).findByWorkSpecId(workSpecId)
            return g
        }
    }

    /**
     * Tests the store's tokens map directly under the shared lock.
     */
    fun containsId(id: WorkId): Boolean {
        synchronized(second!!) {
            val store = first as TokenStore
            return store.tokens.containsKey(id)
        }
    }

    /**
     * A new plain Object serves as the lock, so each holder built here locks independently of any
     * other.
     */
    constructor(delegate: TokenStore) : this(
        19,
        delegate,
        Any()
    )

    /**
     * Returns the value held in second as an InputMethodManager.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (second as LazyValue).value as InputMethodManager
    }

    /**
     * Lets the wrapped callback tear down its action mode, then fades out the action mode view,
     * drops the mode and refreshes insets and back handling.
     */
    fun finishActionMode(mode: SupportActionMode) {
        val wrapper = first as ActionModeCallbackWrapper
        (wrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapper.wrapActionMode(mode))
        val delegate = second as DelegateState
        // A pending popup show is removed so the popup cannot appear after the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }
        // A running fade is cancelled before a new fade to alpha 0 starts; the new animation is
        // stored so a later call can cancel it in turn.
        if (delegate.actionModeView != null) {
            val runningAnimation = delegate.fadeAnimation
            if (runningAnimation != null) {
                runningAnimation.cancel()
            }
            val fadeOut = ViewAnimations.animate(delegate.actionModeView)
            fadeOut.alpha(0f)
            delegate.fadeAnimation = fadeOut
            fadeOut.setListener(AnimationEndListener(2, this))
        }
        // The mode reference is cleared before insets are requested, so the inset pass and the
        // back callback update see no active mode.
        delegate.actionMode = null
        val view2 = delegate.subDecor
        val animators: WeakHashMap<*, *> = ViewAnimations.animators
        view2.requestApplyInsets()
        delegate.updateBackCallback()
    }

    /**
     * Requests new insets, then hands the callback a wrapped mode and a wrapped menu.
     */
    fun onPrepareMenu(mode: SupportActionMode, menu: Menu): Boolean {
        val view = (second as DelegateState).subDecor
        val animators: WeakHashMap<*, *> = ViewAnimations.animators
        view.requestApplyInsets()
        val wrapper = first as ActionModeCallbackWrapper
        val callback = wrapper.callback as ActionMode.Callback
        val wrappedMode = wrapper.wrapActionMode(mode)
        val menus = wrapper.menus as SimpleMap
        // Wrapped menus are cached per original menu, so repeated prepare calls with the same menu
        // pass the same wrapper.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = WrappedMenu(wrapper.context as Context, menu as SupportMenu)
            menus.put(menu, wrappedMenu)
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu)
    }

    /**
     * Opens the camera inside a trace section named after the camera id plus "#openCamera"; from
     * API 28 the executor from threads.j is used, earlier versions use the handler-based overload
     * with threads.a().
     */
    @Throws(CameraAccessException::class)
    fun openCameraDevice(
        str: String,
        stateCallback: CameraDevice.StateCallback?
    ): Unit {
        val threads = second as androidx.camera.camera2.pipe.core.c_2
        val cameraManager = (first as InstanceProvider).get() as CameraManager
        val sb = StringBuilder()
        sb.append(CameraNames.traceName(str))
        sb.append("#openCamera")
        val sb2 = sb.toString()
        try {
            Trace.beginSection(sb2)
            if (Build.VERSION.SDK_INT >= 28) {
                CameraManagerCompat.openCamera(
                    cameraManager,
                    str,
                    threads.j.value as Executor,
                    stateCallback
                )
            } else {
                cameraManager.openCamera(str, stateCallback, threads.a())
            }
        } finally {
            Trace.endSection()
        }
        return Unit
    }

    /**
     * first supplies the CameraManager on each call and second supplies the executor or handler.
     */
    constructor(
        cameraManager: InstanceProvider,
        threads: androidx.camera.camera2.pipe.core.c_2
    ) : this(
        15,
        cameraManager,
        threads
    )

    /**
     * Reads the root tag's attributes and, at the first id attribute, parses the following tags
     * into a new ConstraintSetData, stores it in the SparseArray in second under that id and
     * returns. Without an id attribute nothing is stored.
     */
    fun parseConstraintSet(context: Context, xmlParser: XmlResourceParser) {
        val constraintSet = ConstraintSetData()
        val attributeCount = xmlParser.attributeCount
        for (i3 in 0 until attributeCount) {
            val attributeName = xmlParser.getAttributeName(i3)
            val attributeValue = xmlParser.getAttributeValue(i3)
            if (attributeName != null) {
                if (attributeValue != null) {
                    if ("id" == attributeName){
                        var identifier: Int;
                        // A value with a slash resolves the name after it through
                        // Resources.getIdentifier, which returns 0, not -1, when no such id
                        // exists; a value without a slash is left at -1.
                        if (attributeValue.indexOf('/') > -1) {
                            val idName = attributeValue.substring(attributeValue.indexOf('/') + 1)
                            identifier =
                                context.resources.getIdentifier(idName, "id", context.packageName)
                        } else {
                            identifier = -1
                        }
                    // The -1 fallback parses everything after the first character as a number, so
                    // "x42" gives 42; a non-numeric rest throws NumberFormatException, and a value
                    // of one character only logs an error and keeps -1.
                    if (identifier == -1) {
                        if (attributeValue.length > 1) {
                            identifier = attributeValue.substring(1).toInt()
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id")
                        }
                    }
                    try {
                        var constraint: ConstraintEntry? = null;
                        var eventType = xmlParser.eventType;
                        // Event types 0 through 3 are XmlPullParser's START_DOCUMENT,
                        // END_DOCUMENT, START_TAG and END_TAG, so the loop runs until the document
                        // ends unless the constraintset end tag breaks it first.
                        while (eventType != 1) {
                            if (eventType == 0) {
                                xmlParser.getName();
                            } else if (eventType == 2) {
                                // Constraint, Barrier, Guideline and ConstraintOverride start a
                                // new current entry, replacing any unfinished one; Barrier marks
                                // its layout with helperType 1, Guideline sets isGuideline, and
                                // ConstraintOverride passes true.
                                when (xmlParser.getName()) {
                                    "Constraint" -> {
                                        constraint = ConstraintSetData.createEntry(context, Xml.asAttributeSet(xmlParser), false)
                                    }

                                    "CustomAttribute", "CustomMethod" -> {
                                        // Child tags such as CustomAttribute, Transform,
                                        // PropertySet, Motion and Layout need an open entry and
                                        // throw RuntimeException with the parser's line number
                                        // when none exists.
                                        if (constraint == null) {
                                            throw RuntimeException(
                                                java.lang.StringBuilder("XML parser error must be within a Constraint ")
                                                    .append(
                                                        xmlParser.lineNumber
                                                    ).toString()
                                            )
                                        } else {
                                            CustomAttributes.parse(context, xmlParser, constraint.customAttributes)
                                        }
                                    }

                                    "Barrier" -> {
                                        constraint =
                                            ConstraintSetData.createEntry(context, Xml.asAttributeSet(xmlParser), false)
                                        constraint.layout.helperType = 1;
                                    }

                                    "Guideline" -> {
                                        constraint =
                                            ConstraintSetData.createEntry(context, Xml.asAttributeSet(xmlParser), false)
                                        constraint.layout.isGuideline =
                                            true;
                                    }

                                    "Transform" -> {
                                        if (constraint == null) {
                                            throw RuntimeException(
                                                java.lang.StringBuilder("XML parser error must be within a Constraint ")
                                                    .append(
                                                        xmlParser.lineNumber
                                                    ).toString()
                                            )

                                        } else {
                                            constraint.transform.load(
                                                context,
                                                Xml.asAttributeSet(xmlParser)
                                            )
                                        }
                                    }

                                    "PropertySet" -> {
                                        if (constraint == null) {
                                            throw RuntimeException(
                                                java.lang.StringBuilder("XML parser error must be within a Constraint ")
                                                    .append(
                                                        xmlParser.lineNumber
                                                    ).toString()
                                            )
                                        } else {
                                            constraint.propertySet.load(
                                                context,
                                                Xml.asAttributeSet(xmlParser)
                                            )
                                        }
                                    }

                                    "Motion" -> {
                                        if (constraint == null) {
                                            throw RuntimeException(
                                                java.lang.StringBuilder("XML parser error must be within a Constraint ")
                                                    .append(
                                                        xmlParser.lineNumber
                                                    ).toString()
                                            )

                                        } else {
                                            constraint.motion.load(context, Xml.asAttributeSet(xmlParser))
                                        }
                                    }

                                    "Layout" -> {
                                        if (constraint == null) {
                                            throw RuntimeException(
                                                java.lang.StringBuilder("XML parser error must be within a Constraint ")
                                                    .append(
                                                        xmlParser.lineNumber
                                                    ).toString()
                                            )
                                        } else {
                                            constraint.layout.load(context, Xml.asAttributeSet(xmlParser))
                                        }
                                    }

                                    "ConstraintOverride" -> {
                                        constraint =
                                            ConstraintSetData.createEntry(context, Xml.asAttributeSet(xmlParser), true)
                                    }
                                }
                            } else if (eventType == 3) {
                                // End tags are matched in lower case; only constraint,
                                // constraintoverride and guideline end tags store the current
                                // entry under its viewId and clear it, and the !! throws if no
                                // entry is open. The constraintset end tag breaks out of the parse
                                // loop.
                                when (xmlParser.getName()!!.lowercase(Locale.ROOT)) {
                                    "constraint" -> {
                                        constraintSet.entries.put(constraint!!.viewId, constraint);
                                        constraint = null
                                    }
                                    "constraintoverride"-> {
                                        constraintSet.entries.put(constraint!!.viewId, constraint);
                                        constraint = null
                                    }
                                    "guideline"-> {
                                        constraintSet.entries.put(constraint!!.viewId, constraint);
                                        constraint = null
                                    }
                                    "constraintset"-> break

                                }
                            }
                            eventType = xmlParser.next()
                        }
                    } catch (e: XmlPullParserException) {
                        // Parser and IO errors are only logged; execution continues below, so
                        // whatever entries were read before the error are still stored.
                        android.util.Log.e(
                            "ConstraintSet",
                            "Error parsing XML resource",
                            e
                        )
                    } catch (e2: IOException) {
                        android.util.Log.e(
                            "ConstraintSet",
                            "Error parsing XML resource",
                            e2
                        )
                    }
                    // The id computed above is used as the key even when it stayed -1 or came back
                    // as 0 from getIdentifier.
                    @Suppress("UNCHECKED_CAST")
                    (second as SparseArray<Any?>).put(identifier, constraintSet)
                    return;
                }
                }
            }
        }
    }
}
