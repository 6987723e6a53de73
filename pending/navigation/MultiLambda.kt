/*
 * Packs many small, unrelated callbacks into one Function1, picking the body by arity. The
 * receiver and argument fields hold the two values each body captured, and invoke's parameter is
 * the call-time input. Each branch casts these three values to its own expected types, so a wrong
 * type shows up as a ClassCastException only when invoke runs. The branches cover navigation entry
 * lookup, lazy-list item registration, path and outline drawing, permission refresh, scroll-delta
 * routing, size scaling and error reporting. Branch 23 builds an outline and hands a new arity-22
 * instance to its draw receiver, so the two branches work as a pair.
 */
package navigation

import app.ui.DispatchingCallback
import app.ui.ListItemTagFunction

import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Toast

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Recomposer.State
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.Lifecycle.Event

import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

import widgets.CalendarState
import widgets.SecondaryMarker
import app.ui.layout.SelectableDates
import app.ui.layout.ValueProvider
import widgets.ViewCallback

import state.ComposeState
import state.MutableState
import state.SnapshotState
import state.ValueSink

import selection.SelectionAnchor
import selection.SelectionRange

import lazylist.ListScope
import overview.HeaderSingletons
import overview.ListUiState
import rows.ItemContent
import requests.PendingRequest
import requests.PendingResult
import requests.RequestQueue
import effects.DisposeAction
import graphics.Brush
import graphics.Color
import graphics.LayerScope
import graphics.Outline
import graphics.Path
import graphics.PathHolder
import graphics.ShapeModel
import graphics.SolidColor
import drawing.DrawScope
import geometry.OffsetMath
import geometry.PackedSize
import accessibility.SemanticsPropertyReceiver
import animation.AnimatedValue
import zoom.ScaledRenderer
import entries.EntriesState
import permissions.PermissionState
import permissions.PermissionsState
import activity.ResultLauncher
import sessions.ListenerHost
import events.ListenerRegistry
import input.DeltaDispatcher
import input.InputListener
import input.ScrollDelta
import input.ScrollDispatcher
import platform.AccessibilityListener
import platform.StateHolder
import platform.StateUtils
import signin.CredentialCallback
import auth.CallbackRunnable
import catalog.CatalogKeys
import catalog.CatalogSingletons
import catalog.CatalogState
import logging.Logger
import observers.ValueObserver
import errors.ThrowableHelper

/**
 * Function object shared by several lambdas; [arity] selects which body runs.
 */
class MultiLambda(
    val arity: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes arity at 24, so invoke runs the size-scaling branch; marker is not stored anywhere.
     */
    constructor(marker: SecondaryMarker?, receiver: AnimatedValue?, argument: SnapshotState?) :
        this(24, receiver, argument)

    /**
     * Needed because the casts to Function1<Any?, Any?>, List<*> and Map<String, Boolean?> cannot
     * be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Values 0 to 28 each have a branch; any other arity, including negative ones, falls
        // through to the else branch.
        return when (arity) {
            0 -> {
                val featureNavigator = receiver as FeatureNavigator

                val extraData = argument as NavigatorExtras?

                val backStackEntry = p as NavBackStackEntry

                // A null destination skips navigation entirely and the branch yields null.
                val source: NavDestination? = backStackEntry.destination
                val arguments = backStackEntry.arguments

                var result: NavBackStackEntry? = null
                if (source != null) {
                    // The navigator may decline by returning null, which also leaves the result
                    // null.
                    val destination = featureNavigator.navigate(source, arguments.read(), extraData)
                    if (destination != null) {
                        // When navigation lands on the same destination, the existing entry is
                        // reused instead of creating a duplicate.
                        result = if (destination == source) {
                            backStackEntry
                        } else {
                            // A different destination gets a fresh entry from the navigator state,
                            // built with arguments run through destination.withDefaults.
                            featureNavigator
                                .navigatorState()
                                .createEntry(destination, destination.withDefaults(arguments.read()))
                        }
                    }
                }

                // Returns the resolved entry or null, not Unit, unlike most branches.
                result
            }

            1 -> {
                val lambdaList = receiver as ListUiState

                val participantHandler = argument as Function1<Any?, Any?>

                val lazyListScope = p as ListScope

                // The header is registered before any list rows, so it comes first in the list.
                ListScope.addItem(lazyListScope, "Header", HeaderSingletons.header, 1)

                val items = lambdaList.items
                val typeSelector = ItemTypeSelector(15)
                val size = items.size
                // The content-type callback captures the same items list as itemContent, so both
                // read the same list.
                val contentType = DispatchingCallback(23, typeSelector, items)
                val itemContent = ItemContent(items, lambdaList, participantHandler, 4)

                // The key slot gets null and the count comes from the size read above, so rows
                // added to the list afterwards are not counted until this lambda runs again.
                lazyListScope.addItems(
                    size,
                    null,
                    contentType,
                    androidx.compose.runtime.internal.a_2(itemContent, 802480018, true)
                )

                Unit
            }

            // Drops one pending request from the queue; a null argument is passed through to
            // remove as is.
            2 -> {
                val requestQueue = receiver as RequestQueue

                val actorHandler = argument as PendingRequest?

                requestQueue.remove(actorHandler)

                Unit
            }

            // Fills the receiver path with the captured brush; either may be null and is passed to
            // drawPath unchanged.
            3 -> {
                val drawModifier = receiver as Path?

                val shape = argument as Brush?

                val contentDrawScope = p as androidx.compose.ui.node.i_2

                // This scope call runs before drawPath in this branch, and likewise in branches 4
                // and 9.
                contentDrawScope.b()

                DrawScope.drawPath(contentDrawScope, drawModifier, shape, 0f, null, 60)

                Unit
            }

            // Same as branch 3, except that the path is read from the holder at draw time rather
            // than captured directly.
            4 -> {
                val drawModifier = receiver as PathHolder

                val shape = argument as Brush?

                val contentDrawScope = p as androidx.compose.ui.node.i_2

                contentDrawScope.b()

                DrawScope.drawPath(contentDrawScope, drawModifier.path, shape, 0f, null, 60)

                Unit
            }

            // Same as branch 2, but for a pending result instead of a request.
            5 -> {
                val requestQueue = receiver as RequestQueue

                val actorHandler = argument as PendingResult?

                requestQueue.remove(actorHandler)

                Unit
            }

            // Joins the two strings with a comma and a space: "Edit" and "Shop" give "Edit, Shop",
            // and a null string is written as "null" by string templates.
            6 -> {
                val editShop = receiver as String?
                val name = argument as String?

                androidx.compose.ui.semantics.f_2.d(p as SemanticsPropertyReceiver, "$editShop, $name")

                Unit
            }

            // Rebuilds calendar state from a saved five-element list plus the captured selectable
            // dates and locale.
            7 -> {
                val calendarModel = receiver as SelectableDates?
                val config = argument as Locale?

                val data = p as List<*>

                // Index 0 is the month millis and index 1 the minimum millis, and both may be
                // null; indices 2 and 3 form the year range, so [m, null, 1900, 2100, 1] gives
                // 1900..2100.
                val monthTimeInMillis = data[0] as Long?
                val minDateTimeInMillis = data[1] as Long?
                val yearRange = IntRange(data[2] as Int, data[3] as Int)
                // Indices 2 to 4 are cast to non-null Int, so a null or missing value there
                // throws.
                val firstDayOfWeek = data[4] as Int

                CalendarState(monthTimeInMillis, minDateTimeInMillis, yearRange, firstDayOfWeek, calendarModel, config)
            }

            // Returns the DisposeAction itself rather than Unit, so the caller receives the
            // cleanup object.
            8 -> {
                val view = receiver as View?

                val finished = argument as Function0<*>?
                val searchMode = ViewCallback(view, finished)

                // DisposeAction arity 8 wraps the view-and-callback pair built just above.
                DisposeAction(8, searchMode)
            }

            // Same path fill as branch 3, but the brush is a solid colour read from the argument
            // when drawing happens.
            9 -> {
                val drawModifier = receiver as Path?

                val shape = argument as androidx.compose.material3.i_2

                val contentDrawScope = p as androidx.compose.ui.node.i_2

                contentDrawScope.b()

                // The double-bang throws NullPointerException if this field is null when drawing
                // happens.
                val animatable = shape.P0!!
                // The colour is read again on each draw, so each redraw uses whatever value it
                // holds at that moment.
                val color = (animatable.d() as Color).value

                DrawScope.drawPath(contentDrawScope, drawModifier, SolidColor(color), 0f, null, 60)

                Unit
            }

            // Sets layer scale and transform origin from the animation value, but only when the
            // sizes allow it.
            10 -> {
                val bottomModifier = receiver as androidx.compose.material3.r_2

                val animationSpec = argument as androidx.compose.animation.core.a_2<*, *>

                val layerScope = p as LayerScope

                // This width value is read before the layer's packed size is decoded.
                val widthPx = bottomModifier.d.e()

                // Height is stored in the low 32 bits of the packed size.
                val heightPx = Float.fromBits((layerScope.size and 0xffffffffL).toInt())

                // Height is the divisor in the origin below, so zero or NaN height, or NaN width,
                // leaves the layer untouched.
                if (!widthPx.isNaN() && !heightPx.isNaN() && heightPx != 0f) {
                    // The animation value is converted through Number, so any numeric boxed type
                    // works.
                    val value = (animationSpec.d() as Number).toFloat()

                    layerScope.setScaleX(androidx.compose.material3.o_2.d(layerScope, value))

                    layerScope.setScaleY(androidx.compose.material3.o_2.e(layerScope, value))

                    // The x origin is fixed at 0.5; for y, width 20 and height 40 give (20 + 40) /
                    // 40 = 1.5.
                    layerScope.setTransformOrigin(
                        Outline.transformOrigin(0.5f, (widthPx + heightPx) / heightPx)
                    )
                }

                Unit
            }

            // Replaces any earlier selection with a new range; both anchors may be null.
            11 -> {
                val salesItem = receiver as StateHolder

                val orderId = argument as SelectionAnchor?
                val orderType = p as SelectionAnchor?

                val newState = SelectionRange(orderId, orderType)

                (salesItem.state as MutableState).value = newState

                Unit
            }

            12 -> {
                // Hands drawing to the renderer with the given layer, which may be null.
                val gameObject = receiver as ScaledRenderer
                val player = argument as androidx.compose.ui.graphics.layer.a_2?

                val pieceIndex = p as DrawScope

                gameObject.drawScaled(pieceIndex, player)

                Unit
            }

            // Works like branch 1 but adds no header, uses a tag function for content type, and
            // uses ItemContent variant 5.
            13 -> {
                val lambdaList = receiver as EntriesState

                val handler = argument as Function1<Any?, Any?>?

                val lazyListScope = p as ListScope

                val items = lambdaList.items
                val size = items.size
                val itemTag = ListItemTagFunction(items, 16)
                // The handler may be null here, unlike branch 1, where the cast is to a non-null
                // type.
                val itemContent = ItemContent(items, lambdaList, handler, 5)

                lazyListScope.addItems(
                    size,
                    null,
                    itemTag,
                    androidx.compose.runtime.internal.a_2(itemContent, 802480018, true)
                )

                Unit
            }

            14 -> {
                // Refreshes each permission named in the result map, then forwards the whole map.
                val permissionState = receiver as PermissionsState

                val permissionManager = argument as Function1<Any?, Any?>

                val permissionsResult = p as Map<String, Boolean?>

                for (permission in permissionsResult.keys) {
                    // firstOrNull means that with duplicate names only the first match is
                    // refreshed, and unknown names are skipped.
                    val match = permissionState.permissions.firstOrNull { it.name == permission }

                    // Entries whose value is null are not refreshed.
                    if (match != null && permissionsResult[permission] != null) {
                        match.refresh()
                    }
                }

                // The callback gets the original map, including null values and unmatched names.
                permissionManager(permissionsResult)

                Unit
            }

            15 -> {
                // The launcher is stored on the state before the dispose action is built, so the
                // returned DisposeAction(10) receives a state that already holds it.
                val permissionState = receiver as PermissionsState

                val snapshots = argument as ResultLauncher?

                permissionState.launcher = snapshots

                DisposeAction(10, permissionState)
            }

            16 -> {
                // The refresh runs first, so the callback is handed the boolean only after the
                // state has been refreshed.
                val session = receiver as PermissionState

                val snapshotPageConfig = argument as Function1<Any?, Any?>

                val fragment = p as Boolean

                session.refresh()

                snapshotPageConfig(fragment)

                Unit
            }

            17 -> {
                // The host's registry must be a ListenerRegistry; a null listener is passed to
                // unregister as is.
                val animFn = receiver as ListenerHost
                val snapshotType = argument as InputListener?

                val anim = animFn.registry as ListenerRegistry

                anim.unregister(snapshotType)

                Unit
            }

            18 -> {
                val scrollableState = receiver as DeltaDispatcher
                val orientation = argument as androidx.compose.foundation.gestures.h_2

                // Multiplying by 1f keeps the packed offset's value unchanged.
                val scaled = OffsetMath.times(1f, (p as ScrollDelta).offset)

                // Take the packed offset's component along the scroll axis.
                val delta = Float.fromBits(
                    (if (orientation.b1 == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )

                // Kind 0 calls the first target's function with the delta; every other kind goes
                // through StateUtils.dispatch on the second target type.
                when (scrollableState.kind) {
                    0 -> (scrollableState.target as androidx.compose.foundation.gestures.b_2).a.invoke(delta)

                    else -> {
                        val dragHandleInteraction = scrollableState.target as androidx.compose.material3.internal.d_2
                        StateUtils.dispatch(dragHandleInteraction.n, dragHandleInteraction.f(delta))
                    }
                }

                Unit
            }

            19 -> {
                // Turns a scroll delta into an offset and dispatches it with mode 1.
                val drawModifier = receiver as ScrollDispatcher
                val orientation = argument as androidx.compose.foundation.gestures.q_2

                val delta = p as ScrollDelta

                // A reversed delta flips the sign of the whole adjusted offset, for example 1f
                // becomes -1f.
                val inverter = if (delta.reverse) -1f else 1f
                val offset = delta.offset

                drawModifier.dispatch(
                    1,
                    OffsetMath.times(
                        inverter,
                        if (orientation.d == Orientation.Horizontal) {
                            // Horizontal orientation uses copyWith mode 1; every other orientation
                            // uses mode 2.
                            OffsetMath.copyWith(0f, 1, offset)
                        } else {
                            OffsetMath.copyWith(0f, 2, offset)
                        }
                    )
                )

                Unit
            }

            20 -> {
                // Hands the stored value to the continuation and clears it.
                val scrollableState = receiver as androidx.compose.foundation.gestures.s_2
                val continuation = argument as Function1<Any?, Any?>

                val nanos = p as Long

                val scrollVelocity = scrollableState.e

                // The field is zeroed before the continuation runs, so a second call with no new
                // value passes 0f.
                scrollableState.e = 0f

                continuation(scrollVelocity)

                Unit
            }

            21 -> {
                // Attaches the accessibility manager only on ON_RESUME; every other event, and
                // null, is ignored.
                val manager = receiver as AccessibilityListener
                val listener = argument as AccessibilityManager?

                val event = p as Event?

                if (event == Event.ON_RESUME) {
                    manager.attach(listener)
                }

                Unit
            }

            22 -> {
                // Draws the captured outline, calling provide() on each draw so the newest value
                // is used.
                val semanticModifier = receiver as Outline?
                val participantHandler = argument as ValueProvider

                Outline.drawOutline(p as DrawScope?, semanticModifier, participantHandler.provide())

                Unit
            }

            23 -> {
                // Builds a new outline on every invocation from the receiver's size and layout
                // direction, then registers drawing for it.
                val gameState = receiver as ShapeModel

                val gameModel = argument as ValueProvider?

                val drawReceiver = p as androidx.compose.ui.draw.b_2
                val outline = gameState.createOutline(
                    drawReceiver.d.e(),
                    drawReceiver.d.layoutDirection,
                    drawReceiver
                )

                // Returns what the draw receiver returns when given the arity-22 lambda, which is
                // why the result is not Unit.
                drawReceiver.b(MultiLambda(22, outline, gameModel))
            }

            24 -> {
                // Scales an incoming packed size by the state's value and stores it only when it
                // has changed.
                val size = receiver as ComposeState

                val boundarySize = argument as SnapshotState

                val width = p as PackedSize

                val scale = (size.value as Number).toFloat()

                // Width sits in the high 32 bits and height in the low 32 bits; 100 by 50 at scale
                // 2 gives 200 by 100.
                val scaledWidth = Float.fromBits((width.packed shr 32).toInt()) * scale
                val scaledHeight = Float.fromBits((width.packed and 0xffffffffL).toInt()) * scale

                // Comparing first keeps an unchanged result from being written to the snapshot
                // state again.
                if (
                    Float.fromBits(((boundarySize.value as PackedSize).packed shr 32).toInt()) != scaledWidth ||
                    Float.fromBits(((boundarySize.value as PackedSize).packed and 0xffffffffL).toInt()) != scaledHeight
                ) {
                    // Pack width into the high and height into the low 32 bits.
                    val newDimensions = (scaledWidth.toRawBits().toLong() shl 32) or
                        (scaledHeight.toRawBits().toLong() and 0xffffffffL)
                    boundarySize.value = PackedSize(newDimensions)
                }

                Unit
            }

            25 -> {
                // The callback runs on the given executor, not on the calling thread; the
                // null-capable callback and the exception are passed to the runnable with flag 0.
                val executor = receiver as Executor
                val resultCallback = argument as CredentialCallback?
                val e = p as GetCredentialException

                executor.execute(
                    CallbackRunnable(resultCallback, e, 0)
                )

                Unit
            }

            26 -> {
                val modelMapper = receiver as CatalogState
                val view = argument as Function1<Any?, Any?>?

                val vm = p as ListScope

                ListScope.addItem(vm, "Header", CatalogSingletons.header, 1)

                val items = modelMapper.items
                val keyFactory = CatalogKeys(1)
                val typeFactory = CatalogKeys(0)
                val size = items.size
                val key = DispatchingCallback(28, keyFactory, items)
                val contentType = DispatchingCallback(29, typeFactory, items)
                val itemContent = ItemContent(items, modelMapper, view, 6)

                vm.addItems(
                    size,
                    key,
                    contentType,
                    androidx.compose.runtime.internal.a_2(itemContent, 802480018, true)
                )

                Unit
            }

            27 -> {
                // The captured function runs first, then the error is logged, then a long toast
                // shows the message, which may be null.
                val document = receiver as Function0<*>
                // The argument must be a View, since its context is used for the toast.
                val viewer: View = argument as com.bhuvaneshw.pdf.a_2
                val error: Throwable = p as Exception

                document()

                Logger.instance.error(error, "PDF load failed")

                Toast.makeText(viewer.context, error.message, Toast.LENGTH_LONG).show()

                Unit
            }

            28 -> {
                // Passes the value to the sink, then to the observer when one is present.
                val transactionId = receiver as ValueSink
                val subscriberId = argument as ValueObserver?

                transactionId.accept(p)

                subscriberId?.onValue(p)

                Unit
            }

            else -> {
                // Records the throwable under the receiver's lock and moves the recomposer state
                // to ShutDown.
                val productItem = receiver as androidx.compose.runtime.j_2
                var brand = argument as Throwable?
                var orderType = p as Throwable?

                synchronized(productItem.c) {
                    // A null argument leaves nothing stored; a non-null one may first gain the
                    // parameter as a suppressed cause.
                    if (brand != null) {
                        if (orderType != null) {
                            // Cancellation is not recorded as a suppressed cause.
                            if (orderType is CancellationException) {
                                orderType = null
                            }
                            if (orderType != null) {
                                ThrowableHelper.addSuppressed(brand, orderType)
                            }
                        }
                    } else {
                        brand = null
                    }

                    // Both this store and the state change happen inside the same synchronized
                    // block, so code that locks the same object sees them together.
                    productItem.e = brand

                    productItem.u.n(null, State.ShutDown)
                }

                Unit
            }
        }
    }
}
