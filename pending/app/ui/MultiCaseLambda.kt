/*
 * Packs seventeen unrelated callbacks into one Function1 and picks which one runs from caseId:
 * branches 0 to 15 have their own code, and any other id falls through to the last branch. Each
 * branch casts the four stored values back to the types it needs and reads its per-call input from
 * the argument p. The branches bind views and adapters, emit lazy list items, step animations, set
 * up a PDF viewer, navigate, start a credential sign-in, sum measured sizes and keep a capped set
 * of ids in preferences. Shared state moves through Ref holders and compose states that the
 * creator also keeps, so results written here can be read outside after the call. What a branch
 * returns depends on the branch: usually Unit, but also a disposable, the viewer view, an Int? or
 * null.
 */
package app.ui

import ui.pagecontainer.BannerAdapter
import adapters.TitledCarouselAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.view.GestureDetector
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.gestures.Orientation
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.recyclerview.widget.LinearLayoutManager
import anim.AnimationFrameScope
import anim.AnimationValueHolder
import anim.TransitionChildAnimation
import basketball.LevelHeaderContent
import app.databinding.PageListBinding
import app.databinding.RecyclerViewBinding
import app.databinding.TitledCarouselItemBindingBase
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import common.PageSnapHelper
import coroutines.ContextScope
import credentialchecks.CancellationChecks
import credentialchecks.CredentialErrorCallback
import credentialintents.IntentExtras
import credentialresults.CredentialCallback
import credentials.CredentialRequestController
import datastore.MutablePrefs
import datastore.PrefKey
import destinations.Destination
import destinations.NavigationOptions
import effects.EffectRegistration
import effects.EmptyDisposableResult
import gestures.PixelMath
import gestures.ScrollDelegate
import graphics.ColorConversions
import graphics.ColorValue
import keylambdas.KeyByIdLambda
import kotlin.jvm.internal.Ref
import app.ecommerce.ui.ComposeLambda
import layout.MeasureNode
import lazy.ItemKeyLambda
import lazy.LazyItemsScope
import levels.LevelItemContent
import listing.ListRowContent
import measure.MeasureResultHolder
import navigator.DestinationNavigator
import parsing.ParsedText
import pdf.ActualPageScaleLimits
import pdf.PageScaleLimits
import pdf.PdfIdle
import pdf.PdfLoaded
import pdf.PdfLoading
import pdf.PdfReadyCallback
import pdf.PdfState
import pdf.PdfStateListener
import pdf.PdfViewerCallbacks
import pdf.ScrollOffset
import pdf.SearchInfo
import player.PlayerBuilder
import prefs.RecentIdsStore
import prefsutil.PrefKeys
import prefsutil.PrefReads
import registry.Registrar
import registry.Registration
import registry.RegistrationOptions
import registry.RegistrationTarget
import runtime.ComposeState
import runtime.IndexedLambda
import runtime.IntComposeState
import runtime.MutableComposeState
import runtime.SnapshotComposeState
import app.returns2.StoreItemContent
import stores.StoreListHeaders
import text.TextSlicer
import video.MediaItemFactory
import java.util.concurrent.Executor

/**
 * The four fields have no fixed meaning: each branch casts them in its own positional order, and
 * nothing is checked at construction. A value stored in the wrong slot only fails with a
 * ClassCastException when invoke runs that branch.
 */
class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a case 13 instance. The Int parameter is dropped, and layoutNode is stored in the
     * fourth slot, where case 13 reads it.
     */
    constructor(sizes: ArrayList<*>?, counter: Ref.IntRef, items: List<*>, ignored: Int, layoutNode: MeasureNode)
            : this(sizes, counter, items, layoutNode, 13)

    /**
     * Reorders its arguments into the slots case 5 reads: transition first, lastScale second,
     * scope third and startTimeState fourth.
     */
    constructor(
        startTimeState: MutableComposeState<*>,
        transition: androidx.compose.animation.core.c_2,
        lastScale: Ref.FloatRef,
        scope: ContextScope
    ) : this(transition, lastScale, scope, startTimeState, 5)

    /**
     * Reorders its arguments into the slots case 1 reads: recyclerState second, bannerState third
     * and gestureState fourth.
     */
    constructor(
        adapter: BannerAdapter,
        gestureState: MutableComposeState<*>,
        recyclerState: MutableComposeState<*>,
        bannerState: MutableComposeState<*>
    ) : this(adapter, recyclerState, bannerState, gestureState, 1)

    /**
     * p must match the branch that caseId selects. For example, case 0 casts it to Int, case 5 to
     * Long and case 6 to Context, and any other type throws at the cast.
     */
    override fun invoke(p: Any?): Any? {
        return when (caseId) {
            // Moves the page list to the page index given in p.
            0 -> {
                val binding = first as PageListBinding
                val layoutManager = second as LinearLayoutManager
                val snapHelper = third as PageSnapHelper
                val currentPage = fourth as MutableComposeState<*>
                val position = p as Int
                binding.recyclerView.i0(position)
                // The runnable is posted to the recycler's message queue, so it runs after this
                // call returns rather than inside it. It gets the same position, layout manager,
                // snap helper and page state.
                binding.recyclerView.post(
                    ScrollPageRunnable(layoutManager, position, snapHelper, binding, currentPage)
                )
                Unit
            }
            // Binds the banner recycler each time the RecyclerViewBinding is delivered.
            1 -> {
                val adapter = first as BannerAdapter
                val gestureState = fourth as MutableComposeState<*>
                val recyclerState = second as MutableComposeState<Any?>
                val bannerState: ComposeState<*> = third as MutableComposeState<*>
                val recyclerViewBinding = p as RecyclerViewBinding
                val recycler = recyclerViewBinding.recyclerView
                // Setup only happens while the recycler has no adapter, which is true on the first
                // bind only. Later calls skip it, so a second gesture detector or touch listener
                // is never attached, and they only refresh the items.
                if (recycler.adapter == null) {
                    val gestureDetector =
                        GestureDetector(recyclerViewBinding.root.context, GestureListener(1, gestureState))
                    recycler.adapter = adapter
                    // Publishes the recycler through recyclerState so that code holding the same
                    // state can reach the view.
                    recyclerState.value = recycler
                    recycler.setOnTouchListener(TouchListener(1, gestureDetector))
                }
                // bannerState must hold a BannerItems at this point. A null or any other value
                // throws at the cast.
                val scroll = (bannerState.value as BannerItems).elements
                adapter.items = scroll
                Unit
            }
            // Binds one titled carousel row from its ui model, setting up both buttons and the
            // inner carousel.
            2 -> {
                val uiModel = first as TitledCarouselUiModel
                val adapter = second as TitledCarouselAdapter
                val onButtonClick = third as Function0<*>
                val onItemClick = fourth as Function1<*, *>
                val titledCarouselItemBinding = p as TitledCarouselItemBindingBase
                // The model's text color is converted to an ARGB Int before it goes into the
                // PageContainer.
                val color = ColorConversions.toArgb(uiModel.textColor)
                val cardColor = uiModel.gradientFirstColor
                val accentColor = uiModel.gradientSecondColor
                val buttonText = uiModel.buttonText
                val buttonKind = uiModel.buttonKind
                // Only the text color, button text, button kind and the two gradient colors come
                // from the model. Every other position is a fixed null, false or constant.
                titledCarouselItemBinding.setPageContainer(
                    PageContainer(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        color,
                        null,
                        null,
                        buttonText,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        buttonKind,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        cardColor,
                        accentColor,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        -4609,
                        66715646,
                        null
                    )
                )
                titledCarouselItemBinding.setPageTitle(uiModel.title)
                titledCarouselItemBinding.f()
                // Both buttons run the same onButtonClick. It is wrapped twice with different
                // ClickAction ids, so each view gets its own listener object.
                titledCarouselItemBinding.labelButton.setOnClickListener(ClickAction(0, onButtonClick))
                titledCarouselItemBinding.arrowButton.setOnClickListener(ClickAction(1, onButtonClick))
                val carouselRecycler = titledCarouselItemBinding.carouselRecycler
                // Items and the item click handler are set before the adapter is attached to the
                // recycler.
                adapter.items = uiModel.elements
                adapter.onItemClick = ItemClickHandler(1, onItemClick)
                carouselRecycler.adapter = adapter
                Unit
            }
            // Registers a callback with the registrar's registry when the effect runs, and records
            // the resulting Registration.
            3 -> {
                val registration = first as EffectRegistration
                val registrar = second as Registrar
                val target = third as RegistrationTarget
                val options = fourth as RegistrationOptions
                // An inactive registration registers nothing, but an EmptyDisposableResult is
                // still returned, so the caller always gets a disposable.
                if (registration.isActive()) {
                    val cacheKey = registration.key
                    val value = registration.callback
                    val date = registration.fallbackCallback
                    // The holder starts empty and is filled at the assignment below, after the
                    // Registration exists. This lets the callbacks built next reach the
                    // Registration they belong to once it is set.
                    val result = Ref.ObjectRef<Any?>()
                    val callbacks = ComposeLambda(cacheKey, value, result, 11)
                    val manager = registrar.registry
                    // The fallback callback is passed to register separately from the composed
                    // callbacks.
                    manager.register(target, options, callbacks, date)
                    val state = Registration(registrar, manager)
                    // The same Registration object goes into registrar.current, the ref holder and
                    // the effect registration, so all three point at one instance.
                    registrar.current.set(state)
                    result.element = state
                    registration.registration = state
                }
                EmptyDisposableResult()
            }
            // Runs once per frame of an animation whose value may be pulled back into bounds.
            4 -> {
                val animatable = first as androidx.compose.animation.core.a_2<Any?, *>
                val endState = second as AnimationValueHolder
                val onUpdate = third as Function1<Any?, Any?>?
                val clamped = fourth as Ref.BooleanRef
                val animationResult = p as AnimationFrameScope
                androidx.compose.animation.core.e_2.i(animationResult, animatable.c)
                val valueState = animationResult.valueState as SnapshotComposeState<Any?>
                // newValue is the current frame value run through a_2.a. If it differs from the
                // value the frame produced, the branch below treats the frame as clamped.
                val newValue = androidx.compose.animation.core.a_2.a(animatable, valueState.value)
                if (newValue != valueState.value) {
                    // The value left the bounds: store the clamped value and stop the animation
                    (animatable.c.valueState as SnapshotComposeState<Any?>).value = newValue
                    (endState.valueState as SnapshotComposeState<Any?>).value = newValue
                    // In the clamped path, onUpdate runs after both states hold the clamped value,
                    // so it observes the final value.
                    onUpdate?.invoke(animatable)
                    animationResult.cancel()
                    // Marks through the shared BooleanRef that the animation ended by clamping
                    // rather than by running out.
                    clamped.element = true
                } else {
                    onUpdate?.invoke(animatable)
                }
                Unit
            }
            // Advances every child animation of a transition for one frame. p is the frame time in
            // nanoseconds.
            5 -> {
                val startTimeState: ComposeState<*> = fourth as MutableComposeState<*>
                val transition = first as androidx.compose.animation.core.c_2
                val lastScale = second as Ref.FloatRef
                val scope = third as ContextScope
                val frameTimeNanos = p as Long
                val value = startTimeState.value as ComposeState<*>?
                val startTime = if (value != null) (value.value as Number).toLong() else frameTimeNanos
                val startTimeNanos = transition.c
                val animations = transition.a
                // Restart all animations when there is no start time yet or the duration scale changed
                if (startTimeNanos == Long.MIN_VALUE ||
                    lastScale.element != androidx.compose.animation.core.e_2.h(scope.coroutineContext())
                ) {
                    transition.c = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        (content[index] as TransitionChildAnimation).resetStartTime = true
                    }
                    // Remembers the scale that was read, so the next frame only restarts the
                    // animations if the scale changes again.
                    lastScale.element = androidx.compose.animation.core.e_2.h(scope.coroutineContext())
                }
                val scale = lastScale.element
                // A scale of exactly 0 skips time math completely. Each child takes its target
                // value and is marked to restart its start time.
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values
                    val content = animations.content
                    val size = animations.size
                    for (index in 0 until size) {
                        val it = content[index] as TransitionChildAnimation
                        val animation = it.animation.targetValue
                        (it.valueState as SnapshotComposeState<Any?>).value = animation
                        it.resetStartTime = true
                    }
                } else {
                    // The elapsed time is divided by the scale. For example, startTime 2,000,000
                    // minus transition.c 1,000,000 with scale 2 gives 500,000.
                    val playTime = ((startTime - transition.c) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (index in 0 until size) {
                        val it = content[index] as TransitionChildAnimation
                        // Children already marked finished are not stepped again, but they still
                        // count in the all-finished check below.
                        if (!it.finished) {
                            (it.parent.seekingState as SnapshotComposeState<Any?>).value = false
                            // A child flagged for restart takes the current playTime as its start,
                            // so its own elapsed time begins at 0 on this frame.
                            if (it.resetStartTime) {
                                it.resetStartTime = false
                                it.startTimeNanos = playTime
                            }
                            // For example, playTime 500,000 with a child start of 200,000 samples
                            // the animation at 300,000.
                            val playTimeNanos = playTime - it.startTimeNanos
                            (it.valueState as SnapshotComposeState<Any?>).value = it.animation.valueAt(playTimeNanos)
                            it.finished = it.animation.isFinishedAt(playTimeNanos)
                        }
                        // A single child that is still unfinished keeps allFinished false. The
                        // written flag is true while any child is unfinished.
                        if (!it.finished) {
                            allFinished = false
                        }
                    }
                    (transition.d as SnapshotComposeState<Any?>).value = !allFinished
                }
                Unit
            }
            // Builds the PDF viewer view for a given Context and ties it to pdfState. The viewer
            // is returned as the result.
            6 -> {
                val viewerFactory = first as Function1<Context, Any?>
                val pdfState = second as PdfState
                val onCreated = third as Function1<Any?, Any?>?
                val callbacks = fourth as PdfViewerCallbacks
                val context = p as Context
                // The factory is called on every invocation, so each call produces a fresh viewer
                // object.
                val viewer = viewerFactory.invoke(context) as com.bhuvaneshw.pdf.a_2
                // The setup below runs only outside edit mode. In edit mode the only state set is
                // a fixed loaded state.
                if (!viewer.isInEditMode) {
                    val highlightColors = pdfState.highlightColors as Iterable<Pair<*, *>>
                    val viewerState = pdfState.viewerState
                    val colors = ArrayList<Pair<Any?, Int>>(kotlin.collections.b0_2.p(highlightColors, 10))
                    for (pair in highlightColors) {
                        val name = pair.first
                        // Each highlight pair keeps its name, and its ColorValue is converted to
                        // an ARGB Int for the viewer.
                        val color = ColorConversions.toArgb((pair.second as ColorValue).value)
                        colors.add(Pair(name, color))
                    }
                    viewer.setHighlightEditorColors(colors)
                    val editor = pdfState.editorState

                    // Register the callbacks only once per viewer instance
                    if ((viewerState as SnapshotComposeState<Any?>).value != viewer) {
                        (viewerState as SnapshotComposeState<Any?>).value = viewer
                        val listener = PdfStateListener(pdfState)
                        // The state listener and the ready callback are added only when the viewer
                        // differs from the one already stored in viewerState.
                        viewer.D0.add(listener)
                        val onReady = PdfReadyCallback(pdfState, 0)
                        viewer.G0.add(onReady)
                        // If viewer.d is already true, onReady is called directly here as well as
                        // being added to the list.
                        if (viewer.d) {
                            onReady.invoke(viewer)
                        }
                        // The load state follows the viewer. If viewer.d is true with 0 pages the
                        // state is PdfLoading(0.0f); with 12 pages it is PdfLoaded(12); otherwise
                        // it is PdfIdle.
                        if (viewer.d) {
                            if (viewer.pagesCount == 0) {
                                pdfState.setLoadState(PdfLoading(0.0f))
                            } else {
                                pdfState.setLoadState(PdfLoaded(viewer.pagesCount))
                            }
                        } else {
                            pdfState.setLoadState(PdfIdle)
                        }

                        // Copy the viewer's current properties into the state
                        pdfState.pagesCountState.setIntValue(viewer.pagesCount)
                        pdfState.currentPageState.setIntValue(viewer.currentPage)
                        pdfState.currentPageScaleState.setFloatValue(viewer.currentPageScale)
                        (pdfState.propertiesState as SnapshotComposeState<Any?>).value = viewer.properties
                        (pdfState.isProtectedState as SnapshotComposeState<Any?>).value = false
                        (pdfState.searchInfoState as SnapshotComposeState<Any?>).value = SearchInfo(0, 0, false)
                        pdfState.setScrollOffset(ScrollOffset(0, 0))
                        (pdfState.pageScrollModeState as SnapshotComposeState<Any?>).value = viewer.pageScrollMode
                        (pdfState.pageSpreadModeState as SnapshotComposeState<Any?>).value = viewer.pageSpreadMode
                        (pdfState.pageRotationState as SnapshotComposeState<Any?>).value = viewer.pageRotation
                        (pdfState.pageScaleLimitsState as SnapshotComposeState<Any?>).value =
                            PageScaleLimits(viewer.minPageScale, viewer.maxPageScale, viewer.defaultPageScale)
                        (pdfState.actualPageScaleLimitsState as SnapshotComposeState<Any?>).value =
                            ActualPageScaleLimits(
                                viewer.actualMinPageScale,
                                viewer.actualMaxPageScale,
                                viewer.actualDefaultPageScale
                            )
                        (pdfState.snapPageState as SnapshotComposeState<Any?>).value = viewer.snapPage
                        (pdfState.singlePageArrangementState as SnapshotComposeState<Any?>).value =
                            viewer.singlePageArrangement
                        (pdfState.pageAlignModeState as SnapshotComposeState<Any?>).value = viewer.pageAlignMode
                        (pdfState.scrollSpeedLimitState as SnapshotComposeState<Any?>).value = viewer.scrollSpeedLimit

                        // Editor colors are converted from ARGB Ints back into ColorValue, which
                        // is the reverse of the highlight conversion above.
                        val highlightColor = ColorConversions.fromArgb(viewer.editor.b)
                        (editor.highlightColorState as SnapshotComposeState<Any?>).value = ColorValue(highlightColor)
                        (editor.highlightThicknessState as IntComposeState).setIntValue(viewer.editor.d)
                        (editor.showHighlightsState as SnapshotComposeState<Any?>).value = viewer.editor.c
                        val freeTextColor = ColorConversions.fromArgb(viewer.editor.e)
                        (editor.freeTextColorState as SnapshotComposeState<Any?>).value = ColorValue(freeTextColor)
                        (editor.freeTextSizeState as IntComposeState).setIntValue(viewer.editor.f)
                        (editor.inkThicknessState as IntComposeState).setIntValue(viewer.editor.h)
                        val inkColor = ColorConversions.fromArgb(viewer.editor.g)
                        (editor.inkColorState as SnapshotComposeState<Any?>).value = ColorValue(inkColor)
                        (editor.inkOpacityState as IntComposeState).setIntValue(viewer.editor.i)

                        // readyCallbacks run once per newly stored viewer, after all state has
                        // been copied, so they see populated state.
                        for (function in pdfState.readyCallbacks as ArrayList<Function1<Any?, Any?>>) {
                            function.invoke(viewer)
                        }
                    }
                    // Unlike the block above, onCreated and the inner ready callback are set up on
                    // every call, whether or not the viewer was new.
                    onCreated?.invoke(viewer)
                    val onInnerReady = ComposeLambda(viewer, pdfState, callbacks, 23)
                    viewer.G0.add(onInnerReady)

                    // The viewer may already be ready, in which case the callback would not fire
                    if (viewer.d) {
                        onInnerReady.invoke(viewer)
                    }
                } else {
                    // E.g. preview
                    pdfState.setLoadState(PdfLoaded(3))
                }
                // The layout params are set in both the edit-mode and normal paths, so the viewer
                // fills its parent in both dimensions.
                viewer.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                viewer
            }
            // Runs once per frame of a scroll animation, turning the change in animated value into
            // scroll deltas.
            7 -> {
                val lastValue = first as Ref.FloatRef
                val scrollLogic = second as androidx.compose.foundation.gestures.j_2
                val scrollScope = third as ScrollDelegate
                val shouldStop = fourth as FlingEndCheck
                val animationResult = p as AnimationFrameScope

                // The delta is the animated value minus what has already been dispatched. For
                // example, a value of 120 after 100 dispatched gives 20.
                val delta = ((animationResult.valueState as SnapshotComposeState<*>).value as Number).toFloat() -
                    lastValue.element

                // Only dispatch deltas that do not round to 0 px
                if (!PixelMath.roundsToZero(delta)) {
                    // The value returned for the delta is subtracted from it. Whatever remains
                    // decides whether the animation stops.
                    val consumed = scrollLogic.c(scrollScope, delta)
                    val leftForFling = delta - consumed

                    // Part of the delta was not consumed: stop the animation
                    if (!PixelMath.roundsToZero(leftForFling)) {
                        animationResult.cancel()
                        return Unit
                    }
                    // lastValue only advances after a fully consumed delta. A delta that rounds to
                    // 0 px is not added, so it builds up until a later frame dispatches it.
                    lastValue.element += delta
                }

                // The stop check runs every frame with the dispatched total, even when nothing was
                // dispatched on this frame.
                if (shouldStop.invoke(lastValue.element) as Boolean) {
                    animationResult.cancel()
                }
                Unit
            }
            // Performs a navigation with the options delivered in p.
            8 -> {
                val navigated = first as Ref.BooleanRef
                val navigator = second as DestinationNavigator
                val destination = third as Destination
                val args = fourth as Bundle
                val navOptions = p as NavigationOptions
                // The flag is set before navigate is called, so it reads true even if navigate
                // throws.
                navigated.element = true
                navigator.navigate(destination, args, navOptions, emptyList<Any?>())
                Unit
            }
            // Appends one slice of the parsed text and records where the appended text ends.
            9 -> {
                val text = first as Ref.ObjectRef<Any?>
                val slicer = second as TextSlicer
                val parsed = third as ParsedText
                val offsets = fourth as LinkedHashMap<Any?, Any?>
                val ids = p as List<*>
                // p must have at least two numbers: a start index and an end index.
                val start = (ids[0] as Number).toInt()
                val end = (ids[1] as Number).toInt()
                text.element = (text.element as String) + (slicer.slice(parsed.text, start, end) as String)
                // Maps the end index to the new total length. For example, text "Hi" plus a slice
                // "there" stores 7. The branch returns the previous mapping for that end index, or
                // null.
                offsets.put(end, (text.element as String).length) as Int?
            }
            // Emits a header item and then one item per level that has matches.
            10 -> {
                val levels = first as List<*>
                val selectedLevel = second as BasketballLevel
                val onHeaderClick = third as Function0<*>
                val onLevelSelected = fourth as Function1<*, *>
                val basketballBinding = p as LazyItemsScope
                // The header is emitted first, so it comes before every level item.
                val header = LevelHeaderContent(24, selectedLevel, onHeaderClick)
                LazyItemsScope.item(
                    basketballBinding,
                    null,
                    androidx.compose.runtime.internal.a_2(header, -1907298507, true),
                    3
                )
                val list = ArrayList<Any?>()
                for (level in levels) {
                    // Only levels with matchesCount above 0 are kept. For example, counts 0, 3 and
                    // 1 produce two items.
                    if ((level as BasketballLevel).matchesCount > 0) {
                        list.add(level)
                    }
                }
                val size = list.size
                // The content types and item content are both built from the filtered list, so
                // their indices match the count passed to items.
                val contentType = ItemContentTypeLambda(3, list)
                val itemContent = LevelItemContent(list, selectedLevel, onLevelSelected, 8)
                basketballBinding.items(
                    size,
                    null,
                    contentType,
                    androidx.compose.runtime.internal.a_2(itemContent, 802480018, true)
                )
                Unit
            }
            // Creates a looping player for a url and returns a disposer tied to playerState.
            11 -> {
                val mediaItemFactory = first as MediaItemFactory?
                val url = second as String
                val context = third as Context
                val playerState = fourth as MutableComposeState<Any?>
                // A null factory or a blank url creates no player and leaves playerState
                // unchanged.
                if (mediaItemFactory != null && !url.isBlank()) {
                    val newPlayer = PlayerBuilder(context).build()
                    newPlayer.enableLooping()
                    // The player is muted, loops and starts on its own once prepared.
                    newPlayer.setVolume(0.0f)
                    newPlayer.setPlayWhenReady(true)
                    newPlayer.setMediaItem(mediaItemFactory.create(url))
                    newPlayer.prepare()
                    playerState.value = newPlayer
                }
                // The disposer is returned in both paths, including when no player was created.
                StateDisposer(playerState, 8)
            }
            // Starts the sign-in activity once a pending credential handle arrives.
            12 -> {
                val cancellationSignal = first as CancellationSignal?
                val controller = second as CredentialRequestController
                val context = controller.context
                val executor = third as Executor
                val callback = fourth as CredentialCallback
                val pendingGetCredentialHandle = p as PendingGetCredentialHandle
                // If the request was already canceled, no activity is started.
                if (CancellationChecks.isCanceled(cancellationSignal)) {
                    Unit
                } else {
                    val intent = Intent(context, HiddenActivity::class.java)
                    // The intent carries the controller's request under the BEGIN_SIGN_IN label
                    // and the handle's pending intent under EXTRA_FLOW_PENDING_INTENT.
                    IntentExtras.putRequest(controller.request, intent, "BEGIN_SIGN_IN")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingGetCredentialHandle.d)
                    try {
                        // If startActivity throws, the error callback runs through the executor,
                        // but only if the request was not canceled in the meantime.
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        val onResultOrException = CredentialErrorCallback(executor, callback, 4)
                        if (!CancellationChecks.isCanceled(cancellationSignal)) {
                            onResultOrException.invoke()
                        }
                    }
                    Unit
                }
            }
            // Sums the measured sizes of all laid-out items along the node's orientation and
            // counts measure passes.
            13 -> {
                val sizes = first as MutableList<Any?>?
                val counter = second as Ref.IntRef
                val items = third as List<*>
                val layoutNode = fourth as MeasureNode
                val measureResult = p as MeasureResultHolder
                val layout = measureResult.layout
                // With no layout the count is 0, so a total of 0 is still added to sizes.
                val count = layout?.count() ?: 0
                var total = 0
                for (index in 0 until count) {
                    val orientation = layoutNode.orientation
                    var packed = 0L
                    val size: Long
                    // The packed size holds the width in the high and the height in the low 32 bits
                    if (orientation == Orientation.Vertical) {
                        val current = measureResult.layout
                        if (current != null) {
                            packed = current.sizeAt(index)
                        }
                        // Vertical sums the low 32 bits and any other orientation sums the high
                        // bits. For example, packed 0x0000006400000032 gives 50 when vertical and
                        // 100 when horizontal.
                        size = 0xffffffffL and packed
                    } else {
                        val current = measureResult.layout
                        if (current != null) {
                            packed = current.sizeAt(index)
                        }
                        size = packed shr 32
                    }
                    total += size.toInt()
                }
                // When sizes is null, the total is computed but not kept.
                sizes?.add(total)
                // The counter rises by one per call until it reaches items.size, then stays there.
                // For example, with 3 items it goes 1, 2, 3 and holds.
                if (counter.element != items.size) {
                    counter.element++
                }
                Unit
            }
            // Emits the store list: an optional top section, then the other stores.
            14 -> {
                val topStores = first as List<*>
                val otherStores = second as List<*>
                val selectedStore = third as RennenoStoreUiModel
                val onStoreSelected = fourth as Function1<*, *>
                val scope = p as LazyItemsScope
                // The top section, wrapped in a header before and after, is emitted only when
                // topStores has entries.
                if (!topStores.isEmpty()) {
                    LazyItemsScope.item(scope, "Header", StoreListHeaders.top, 1)
                    val key = ItemKeyLambda(23)
                    val contentType = ItemKeyLambda(24)
                    val size = topStores.size
                    // Keys and content types index into the same list whose size is passed to
                    // items, so item positions match.
                    val keys = IndexedLambda(17, key, topStores)
                    val contentTypes = IndexedLambda(18, contentType, topStores)
                    val itemContent = StoreItemContent(topStores, selectedStore, onStoreSelected, 0)
                    scope.items(
                        size,
                        keys,
                        contentTypes,
                        androidx.compose.runtime.internal.a_2(itemContent, 802480018, true)
                    )
                    LazyItemsScope.item(scope, "Header", StoreListHeaders.bottom, 1)
                }
                // The other stores are always emitted, even when the list is empty, in which case
                // items gets a size of 0.
                val key = ItemKeyLambda(25)
                val contentType = ItemKeyLambda(26)
                val size = otherStores.size
                val keys = IndexedLambda(19, key, otherStores)
                val contentTypes = IndexedLambda(20, contentType, otherStores)
                val itemContent = StoreItemContent(otherStores, selectedStore, onStoreSelected, 1)
                scope.items(
                    size,
                    keys,
                    contentTypes,
                    androidx.compose.runtime.internal.a_2(itemContent, 802480018, true)
                )
                Unit
            }
            // Records an id in a preference string set and keeps a running count of stored ids,
            // evicting one when the count reaches its limit.
            15 -> {
                val store = first as RecentIdsStore
                val id = second as String
                val expectedName = third as String
                val setKey = fourth as PrefKey
                val sharedPreferences = p as MutablePrefs
                val zero = 0L
                // When the id equals the last one recorded, it is only moved, and only if the key
                // currently holding it has a name other than expectedName.
                if ((PrefReads.getOrDefault(sharedPreferences, RecentIdsStore.lastIdKey, "") as String) == id) {
                    val existingKey = store.findKey(sharedPreferences, id)
                    if (existingKey != null && existingKey.name != expectedName) {
                        // Removing the id and re-adding it under setKey happen while holding the
                        // store's lock. The count is left unchanged because the id moves rather
                        // than being added.
                        synchronized(store) {
                            store.removeId(sharedPreferences, id)
                            val set = HashSet(
                                PrefReads.getOrDefault(sharedPreferences, setKey, HashSet<Any?>()) as Collection<*>
                            )
                            set.add(id)
                            sharedPreferences.putStringSet(setKey, set)
                        }
                    }
                } else {
                    val countKey = RecentIdsStore.countKey
                    var count = PrefReads.getOrDefault(sharedPreferences, countKey, zero) as Long
                    // Eviction only triggers when the count plus one equals 30 exactly. For
                    // example, a stored count of 29 triggers it.
                    if (count + 1L == 30L) {
                        // Limit reached: drop the smallest stored id from its set
                        synchronized(store) {
                            // The count is re-read inside the lock, and the eviction result is
                            // computed from that fresh value.
                            val currentCount = PrefReads.getOrDefault(sharedPreferences, countKey, zero) as Long
                            var smallestKeyName = ""
                            var smallestSet: Set<*> = HashSet<Any?>()
                            var smallestId: String? = null
                            for (entry in sharedPreferences.asMap().entries) {
                                if (entry.value is Set<*>) {
                                    val value = entry.value as Set<*>
                                    for (candidate in value as Set<String>) {
                                        // Scans every Set-valued entry and keeps the
                                        // lexicographically smallest id. On ties, the first one
                                        // found is kept.
                                        if (smallestId != null && smallestId.compareTo(candidate) <= 0) {
                                            continue
                                        }
                                        smallestKeyName = (entry.key as PrefKey).name
                                        smallestId = candidate
                                        smallestSet = value
                                    }
                                }
                            }
                            // A copy is edited, so the set read from preferences is not changed in
                            // place.
                            val remaining = HashSet(smallestSet)
                            remaining.remove(smallestId)
                            val key = PrefKeys.stringSetKey(smallestKeyName)
                            sharedPreferences.putStringSet(key, remaining)
                            // For example, a re-read count of 29 becomes 28 here, and the write
                            // below raises it back to 29.
                            count = currentCount - 1L
                            sharedPreferences.putValue(RecentIdsStore.countKey, count)
                        }
                    }
                    // setKey is read after any eviction, so if the evicted id came from this same
                    // set, the new id is added to the reduced set.
                    val set = HashSet(
                        PrefReads.getOrDefault(sharedPreferences, setKey, HashSet<Any?>()) as Collection<*>
                    )
                    set.add(id)
                    sharedPreferences.putStringSet(setKey, set)
                    // The new count and the last id are written together after the id is added.
                    sharedPreferences.putValue(RecentIdsStore.countKey, count + 1L)
                    sharedPreferences.putValue(RecentIdsStore.lastIdKey, id)
                }
                // This branch always returns null.
                null
            }
            else -> {
                // Any caseId not matched above runs this branch, which emits one item per row with
                // three row actions.
                val rows = first as List<*>
                val firstAction = second as Function1<*, *>
                val secondAction = third as Function1<*, *>
                val thirdAction = fourth as Function1<*, *>
                val scope = p as LazyItemsScope
                val key = KeyByIdLambda(12)
                val size = rows.size
                // Keys come from KeyByIdLambda applied to each row by index, and the content type
                // is built from the same rows.
                val keys = IndexedLambda(22, key, rows)
                val contentType = ItemTypeLambda(rows, 26)
                val itemContent = ListRowContent(rows, firstAction, secondAction, thirdAction)
                scope.items(
                    size,
                    keys,
                    contentType,
                    androidx.compose.runtime.internal.a_2(itemContent, 802480018, true)
                )
                Unit
            }
        }
    }
}
