/*
 * Runs one of many unrelated small actions chosen by caseIndex, casting the captured first, second
 * and third values to whatever that case expects. A caller builds an instance with the arguments
 * and a case number, then calls invoke when the action should run. Side-effect cases return Unit;
 * the others return what they build, such as a database connection, a certificate list, a paging
 * source, a flow collector, layout items, trace frames or a scroll state. The composer constructor
 * selects case 17 and stores the movable-content token. The flow-host constructor selects case 19,
 * putting the block in first and the host in second. Any index without its own branch runs the
 * click-and-counter branch.
 */
package app.ui

import android.util.Log
import androidx.compose.runtime.internal.AtomicInt
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.room.RoomDatabase
import app.actions.ClickAction
import app.camera.CameraModeHolder
import app.camera.CameraModeState
import app.camera.graph.CameraGraphFactory
import app.camera.metadata.CameraMetadata
import app.checks.Preconditions
import app.collections.ObjectVector
import app.credentials.CallbackProvider
import app.credentials.Failure
import app.databinding.ProductDetailBaseBinding
import app.databinding.ProductDetailsBinding2
import app.databinding.ProductSubitemBinding
import app.flow.FlowCollector
import app.flow.FlowHost
import app.functions.ComposeFunction4
import app.geometry.Rect
import app.http.Address
import app.http.CertificatePinner
import app.http.Handshake
import app.input.KeyboardController
import app.input.KeyboardControllerImpl
import app.lazylist.LazyItemContent
import app.ui.support.LazyItemProvider
import app.ui.support.LazyLayoutItems
import app.material.AnchorClickAction
import app.material.DateSelectionState
import app.navigation.ActionHandler
import app.relocation.BringIntoViewRequest
import app.relocation.BringIntoViewSpec
import app.room.driver.DriverWrapper
import app.room.driver.SqlDriver
import app.room.invalidation.DatabaseState
import app.runtime.Anchor
import app.runtime.Composer
import app.runtime.ComposerToken
import app.runtime.LazyStateHolder
import app.runtime.MutableState
import app.runtime.SlotWriter
import app.runtime.StateHolder
import app.runtime.changes.SubscriptionTarget
import app.runtime.changes.TraceSource
import app.scroll.ScrollState
import app.ui5.SqlExecutor
import app.state.ScreenEvent
import app.state.ScreenState
import app.strictmode.DispatchTask
import app.support.SourceInformation
import app.sync.PackedCounter
import app.tasks.CallbackTask
import app.text.TextValue
import app.text.range.TextRanges
import app.trace.TraceFrame
import app.trace.TraceFrames
import app.unit.PackedIntSize
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.paging.BlogOrRecentlyViewedPagingSource
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.common.adapters.ProductCarouselAdapter
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.time.Instant
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import ui.pagecontainer.ProductListState

/**
 * The fields are typed Any? and cast inside each case, so a caseIndex that does not match the
 * argument types fails only as a ClassCastException when invoke runs.
 */
class SwitchedCallable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : () -> Any? {

    /** The movable content that case 17 invokes; set only by the composer constructor. */
    private lateinit var token: ComposerToken

    /**
     * Case 17 receives the composer, change list and reader; the token is kept in its own field.
     */
    constructor(composer: Composer, changeList: SubscriptionTarget, reader: StateHolder, token: ComposerToken) :
        this(composer, changeList, reader, 17) {
        this.token = token
    }

    /**
     * The block goes into first and the host into second, which is the order case 19 reads them
     * back in.
     */
    constructor(host: FlowHost, block: Function2<*, *, *>, value: Any?) :
        this(block, host, value, 19)

    /**
     * Each branch returns its own value, so a caller that uses the result must know which case it
     * built.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Calls the two-argument function with the element and the container, discards its
            // result and returns Unit.
            0 -> {
                (first as (PageElement, PageContainer) -> Any?)(second as PageElement, third as PageContainer)
                Unit
            }
            // Selects the favourite button when the predicate accepts the product and re-enables
            // it; cases 21, 22 and 23 do the same on other bindings or with another source for the
            // check.
            1 -> with(first as ProductSubitemBinding) {
                favoriteButton.apply {
                    isSelected = (second as ((Product) -> Boolean))(third as Product)
                    isEnabled = true
                }
                Unit
            }
            2 -> {
                val state = first as DatabaseState
                val driverHolder = second as DriverWrapper
                val fileName = third as String
                // The isInitializing flag blocks re-entry: if this open is reached again while
                // initialize is still running on the same state, it throws instead of recursing.
                if (state.isInitializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                // The connection is opened first on both paths; only the setup after it depends on
                // whether the state is already configured.
                val connection = (driverHolder.driver as SqlDriver).open(fileName)
                if (!state.isConfigured) {
                    try {
                        // The flag is cleared in finally, so a failing initialize does not leave
                        // the state rejecting every later open as recursive.
                        state.isInitializing = true
                        DatabaseState.initialize(state, connection)
                    } finally {
                        state.isInitializing = false
                    }
                } else {
                    if (state.configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        SqlExecutor.execSQL(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        SqlExecutor.execSQL(connection, "PRAGMA synchronous = FULL")
                    }
                    DatabaseState.prepare(connection)
                    state.callback.onOpen(connection)
                }
                // On both paths the opened connection is the result of case 2.
                connection
            }
            3 -> {
                val state = first as ScreenState
                val handler = second as ActionHandler
                val onEvent = third as (Any?) -> Any?
                if (state.isActive) {
                    handler.handle()
                } else {
                    onEvent(ScreenEvent)
                }
                Unit
            }
            4 -> {
                val cameraAdapter = first as androidx.camera.camera2.adapter.d_2
                val graphFactory = second as CameraGraphFactory
                val metadata = third as CameraMetadata
                // The mode holder is read only when the availability check passes; otherwise the
                // holder stays null and the operating mode falls back to 0.
                var modeHolder: CameraModeHolder? = null
                if ((cameraAdapter.e.value as CameraModeState).isAvailable()) {
                    modeHolder = cameraAdapter.f.value as CameraModeHolder
                }
                val operatingMode = if (modeHolder != null) {
                    val mode = modeHolder.operatingMode
                    // Modes 0 and 1 are kept as they are, and any other value is passed on as a
                    // custom mode, so a holder reporting 5 yields operatingMode 5.
                    if (mode == 1) {
                        1
                    } else if (mode != 0) {
                        if (mode == 0 || mode == 1) {
                            Log.e("CXCP", "Custom operating mode $mode conflicts with standard modes")
                            throw IllegalArgumentException(Unit.toString())
                        }
                        mode
                    } else {
                        0
                    }
                } else {
                    0
                }
                graphFactory.create(
                    operatingMode,
                    modeHolder,
                    false,
                    metadata,
                    null,
                    cameraAdapter.c.value as Map<*, *>,
                    cameraAdapter.d.value as Map<*, *>,
                )
            }
            5 -> {
                val text = first as String
                val valueState = second as MutableState<Any?>
                val flagState = third as MutableState<Any?>
                val length = text.length
                // The caret is placed after the last character: for "abc", length 3 gives a
                // collapsed selection from 3 to 3.
                val selection = TextRanges.of(length, length)
                valueState.value = TextValue(4, selection, text)
                flagState.value = false
                Unit
            }
            6 -> {
                val dateState = first as DateSelectionState
                val flagState = second as MutableState<Any?>
                val onDateSelected = third as (Instant) -> Any?
                flagState.value = false
                // The flag is already cleared at this point, so it goes false even when no date is
                // selected; onDateSelected runs only for a non-null millisecond value, converted
                // to an Instant.
                dateState.selectedDateMillis()
                    ?.let { Instant.ofEpochMilli(it.toLong()) }
                    ?.let { onDateSelected(it) }
                Unit
            }
            7 -> {
                val pinner = first as CertificatePinner
                val peerCertificates = second as List<Certificate>
                val hostname = third as String
                // Without a chain cleaner the peer certificates are used unchanged. Every entry is
                // then cast to X509Certificate, so any other certificate type fails with
                // ClassCastException.
                val chain = pinner.chainCleaner?.clean(hostname, peerCertificates) ?: peerCertificates
                chain.map { it as X509Certificate }
            }
            8 -> {
                val onClick = first as AnchorClickAction
                val anchorType = second as String
                val keyboardController = third as KeyboardController?
                onClick.invoke()
                // The click action has already run either way; the keyboard is shown only for the
                // PrimaryEditable anchor type and only when a controller is present.
                if (anchorType == "PrimaryEditable" && keyboardController != null) {
                    (keyboardController as KeyboardControllerImpl).show()
                }
                // Case 8 returns true whether or not the keyboard was shown.
                true
            }
            9 -> {
                val node = first as androidx.compose.foundation.gestures.a_2
                val animationState = second as androidx.compose.foundation.gestures.s_2
                val spec = third as BringIntoViewSpec
                val requestQueue = node.L0
                // resume the pending requests from the end while their bounds are fully visible
                while (true) {
                    // The queue is re-read on each pass because every resumed request is removed
                    // from it, so the loop ends once the queue is empty.
                    val requests = requestQueue.requests as ObjectVector<*>
                    var size = requests.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (requests.content[size] as BringIntoViewRequest).currentBounds.invoke() as Rect?
                    val visible = if (bounds == null) {
                        // A request whose bounds provider returns null counts as satisfied and is
                        // resumed too.
                        true
                    } else {
                        androidx.compose.foundation.gestures.a_2.Q0(node, bounds, 0L, 0L, 3)
                    }
                    if (!visible) {
                        break
                    }
                    // The request is removed before its continuation resumes, so the queue no
                    // longer holds it when the resumed caller runs.
                    val remaining = requestQueue.requests as ObjectVector<*>
                    (remaining.removeAt(remaining.size - 1) as BringIntoViewRequest).continuation.resume(Unit)
                }
                if (node.M0) {
                    val focusedBounds = node.K0.invoke() as Rect?
                    if (focusedBounds != null && androidx.compose.foundation.gestures.a_2.Q0(node, focusedBounds, 0L, 0L, 3)) {
                        node.M0 = false
                    }
                }
                animationState.e = androidx.compose.foundation.gestures.a_2.P0(node, spec, 0L)
                Unit
            }
            10 -> CredentialProviderPlayServicesImpl.`$r8$lambda$_y5WH3MEXM44F4UiflADvlnUoCA`(
                first as Executor, second as CallbackProvider, third as Ref.ObjectRef<*>
            )
            11 -> { CredentialProviderPlayServicesImpl.`$r8$lambda$I96JcpYfaG8OJdM_2J7UmFIJHiE`(
                first as Exception, second as Executor, third as CallbackProvider
            ) }
            12 -> {
                val pinner = first as CertificatePinner
                val handshake = second as Handshake
                val address = third as Address
                // Unlike case 7, this case requires a chain cleaner: the !! throws
                // NullPointerException when the pinner has none. The host is taken from the
                // address URL.
                val cleaner = pinner.chainCleaner!!
                val certificates = handshake.peerCertificates()
                cleaner.clean(address.url.host, certificates)
            }
            // Cases 13 to 15 only hand work on: each wraps the callback provider and its payload
            // in a task and passes it to the executor, which decides when it runs.
            13 -> { (first as Executor).execute(DispatchTask(3, second as CallbackProvider, third)) }
            14 -> { (first as Executor).execute(DispatchTask(4, second as CallbackProvider, third as Failure)) }
            15 -> { (first as Executor).execute(CallbackTask(second as CallbackProvider, third as GetCredentialException, 1)) }
            16 -> {
                val repository = first as ScreenRepository
                // A new paging source is built on every invoke from the string, the string list
                // and the repository's API service.
                BlogOrRecentlyViewedPagingSource(
                    second as String,
                    third as List<String>,
                    repository.apiService,
                )
            }
            17 -> {
                val composer = first as Composer
                val changeList = second as SubscriptionTarget
                val reader = third as StateHolder
                val changeListWriter = composer.changeListWriter
                val previousChangeList = changeListWriter.changeList
                // Each piece of composer state swapped here is restored in its own finally block,
                // so an exception from the movable content still leaves the previous change list,
                // reader, overrides and provider updates in place.
                try {
                    changeListWriter.changeList = changeList
                    val previousReader = composer.reader
                    val previousNodeCountOverrides = composer.nodeCountOverrides
                    val previousProviderUpdates = composer.providerUpdates
                    // Overrides and provider updates are cleared only for the nested call and are
                    // put back afterwards.
                    composer.nodeCountOverrides = null
                    composer.providerUpdates = null
                    try {
                        composer.reader = reader
                        val previousImplicitRootStart = changeListWriter.implicitRootStart
                        try {
                            changeListWriter.implicitRootStart = false
                            // The token supplies the content, locals and parameter, so it must
                            // have been set through the composer constructor before case 17 runs.
                            composer.invokeMovableContentLambda(token.content, token.locals, token.parameter, true)
                        } finally {
                            changeListWriter.implicitRootStart = previousImplicitRootStart
                        }
                    } finally {
                        composer.reader = previousReader
                        composer.nodeCountOverrides = previousNodeCountOverrides
                        composer.providerUpdates = previousProviderUpdates
                    }
                } finally {
                    changeListWriter.changeList = previousChangeList
                }
            }
            18 -> {
                val anchor = first as Anchor?
                val writer = second as SlotWriter
                val traceSource = third as TraceSource
                // With an anchor, the writer first advances from its current group to the anchor's
                // index, so source information is collected from the anchored group; a null anchor
                // leaves the writer where it is.
                if (anchor != null) {
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val frames = SourceInformation.collect(writer, null, writer.currentGroup, null)
                val offset = frames.lastOrNull()?.offset
                // The offset of the last collected frame is moved onto the first parent frame. For
                // parents [A, B] and offset 12, the result is [A's info with null and 12, B];
                // without an offset or parents, the list stays as it is.
                var parentFrames = traceSource.framesFor(offset)
                if (offset != null && parentFrames.isNotEmpty()) {
                    val head = parentFrames.first()
                    val rest = parentFrames.drop(1)
                    parentFrames = listOf(TraceFrame(head.info, null, offset)) + rest
                }
                // The writer's own frames come first, followed by the parent frames.
                TraceFrames(frames + parentFrames)
            }
            // The host's scope is read from second and the block from first, matching the order
            // the flow-host constructor stores them in.
            19 -> FlowCollector(
                (second as FlowHost).scope,
                first as Function2<*, *, *>,
                third,
            )
            20 -> {
                val stateHolder = first as LazyStateHolder
                val lazyState = second as androidx.compose.foundation.lazy.b_2
                val itemProvider = third as LazyItemProvider
                val content = stateHolder.value as LazyItemContent
                // The key-to-index map is rebuilt on every invoke from the current visible range
                // and content, then bundled with the state, content and provider.
                val visibleRange = lazyState.e.f.value as IntRange
                val keyIndexMap = androidx.compose.foundation.lazy.layout.j_2(visibleRange, content)
                LazyLayoutItems(lazyState, content, itemProvider, keyIndexMap)
            }
            21 -> {
                // Here the wishlist check comes from the list state, while case 22 asks the
                // carousel adapter and cases 1 and 23 call a passed predicate.
                with(first as ProductDetailsBinding2) {
                    favoriteButton.apply {
                        isSelected = (second as ProductListState).isOnWishlist(third as Product)
                        isEnabled = true
                    }
                    Unit
                }
            }
            22 -> with(first as ProductDetailBaseBinding) {
                favoriteButton.apply {
                    isSelected = (second as ProductCarouselAdapter).isOnWishlist(third as Product)
                    isEnabled = true
                }
                Unit
            }
            23 -> with(first as ProductDetailsBinding2) {
                favoriteButton.apply {
                    isSelected = (second as ((Product) -> Boolean))(third as Product)
                    isEnabled = true
                }
                Unit
            }
            // The predicate is read from its state at invoke time, so a replaced predicate applies
            // on the next call; its boolean result is stored in the third state.
            24 -> with(first as Product) {
                (second as MutableState<(Product) -> Boolean>).value(this)
                    .let { (third as MutableState<Boolean>).value = it }
            }
            // Both states are read once for their current values, and the number from the third
            // function is truncated to Int, so 2.9 becomes 2.
            25 -> { ScrollState(
                (first as MutableState<ComposeFunction4>).value,
                (second as MutableState<(Int) -> Unit>).value,
                (third as () -> Number).invoke().toInt(),
            ) }
            26 -> {
                val requester = first as androidx.compose.foundation.relocation.b_2
                val bounds = androidx.compose.foundation.relocation.b_2.P0(
                    requester,
                    second as androidx.compose.ui.node.m_2,
                    third as () -> Rect?,
                )
                // Case 26 returns null when no bounds are found; otherwise it returns the
                // translated bounds.
                if (bounds != null) {
                    val scrollable = requester.G0
                    // A zero packed size stops the case with an illegal-state error before any
                    // translation is computed.
                    if (PackedIntSize.areEqual(scrollable.N0, 0L)) {
                        Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping both packed sign bits negates the offset
                    bounds.translate(scrollable.S0(bounds, scrollable.N0, 0L) xor -0x7FFFFFFF80000000L)
                } else {
                    null
                }
            }
            else -> {
                // Any caseIndex without its own branch lands here: the click action runs first,
                // then the shared counter is decremented at most once.
                val action = first as ClickAction
                val holder = second as PackedCounter
                val ref = third as Ref.IntRef
                action.perform()
                val counter: AtomicInteger = holder.counter as AtomicInt
                // With expected 3, a counter whose value shifted right by 27 and masked to four
                // bits equals 3 drops by one; one giving 2 is written back unchanged.
                val expected = ref.element
                var current: Int
                // decrement only while the 4 bits above bit 27 still hold the expected value
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                Unit
            }
        }
    }
}
