/*
 * Packs many unrelated zero-argument actions into one Function0 type: the integer kind selects a
 * branch of invoke, which casts receiver and argument to the types that branch needs and then acts
 * on them. Most branches forward the argument, or one field of it, to a function, listener or
 * state holder and return Unit. Kinds 19 and 20 return a SelectionOffset, and kind 25 returns a
 * pixel size. A receiver or argument of the wrong type fails with a cast error only when invoke
 * runs, not at construction.
 */
package app.loyalty.info

import android.content.Context
import android.hardware.camera2.CameraManager
import android.util.Log
import androidx.compose.foundation.text.Handle
import androidx.fragment.app.Fragment
import availability.CameraAvailabilityCallback
import availability.CameraAvailabilityListener
import calendar.CalendarEvent
import calendar.EventItem
import callbacks.CallbackHolder
import camera.CameraCallback
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.Regulation
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab
import com.renneno.ecommerce.ui.modules.product.card.ProductCardViewModel
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsPageType
import com.renneno.ecommerce.util.NetworkConnectivityManager
import fragments.FragmentHost
import geometry.SelectionOffset
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.update
import listing.ListingItem
import listing.ListingItemClicked
import menu.MenuEntry
import menus.AnchorType
import navigation.BackStackEntry
import navigation.NavigationState
import network.ConnectivityCallback
import nodes.NodeAccess
import notifications.NotificationPermissionState
import outline.OutlineNode
import pdfviewer.PdfSettings
import pdfviewer.PdfViewerState
import productcard.ProductCardAction
import productcard.ProductCardLink
import productcard.ProductCardOption
import ranges.Clamping
import regulations.RegulationRowState
import results.ValueSink
import runtime.MutableState
import runtime.SnapshotState
import sections.SectionItem
import selection.SelectionUtils
import spacing.SpacingSpec
import system.SystemIntents
import units.PackedIntSize

/**
 * Zero-argument callback whose behaviour is chosen by [kind]; [receiver] and [argument]
 * are the values it was created with.
 */
class UiCallback(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function0<Any?> {

    /**
     * Builds a kind-28 callback that, when invoked, marks every in-progress transition of
     * navigationState complete and names fragment in the log.
     */
    constructor(
        entry: BackStackEntry,
        navigationState: NavigationState,
        fragmentHost: FragmentHost,
        fragment: Fragment,
    ) : this(28, navigationState, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 2, 14, 16, 18 and 22 cast the argument to a nullable type and pass it, null
            // included, straight to the receiver function.
            0 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as LoyaltyInfoTab?)
                Unit
            }
            // Replaces the holder's callback; a null argument leaves the holder with no callback.
            1 -> {
                (receiver as CallbackHolder).callback = argument as (() -> Unit)?
                Unit
            }
            2 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as AccountCouponsPageType?)
                Unit
            }
            // Kinds 3, 13, 15 and 26 pass one field of the argument rather than the argument
            // itself, so for them a null argument throws at the cast.
            3 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as EventItem).event)
                Unit
            }
            4 -> {
                val context = receiver as Context
                val event = argument as CalendarEvent
                val title = event.title
                val description = event.description
                // A missing description is sent as an empty string, while a missing start or end
                // date goes on as a null instant.
                val safeDescription = description ?: ""
                val start = event.startDate
                val startInstant = start?.toInstant()
                val end = event.endDate
                SystemIntents.addCalendarEvent(context, title, safeDescription, startInstant, end?.toInstant())
                Unit
            }
            5 -> {
                val function = receiver as Function1<Any?, Any?>
                val item = argument as ListingItem
                // Only the item's key reaches the receiver, wrapped in a ListingItemClicked event.
                function.invoke(ListingItemClicked(item.key))
                Unit
            }
            6 -> {
                val viewModel = receiver as ProductCardViewModel
                val product = argument as Product
                // update reruns the lambda if the state changed concurrently, so fields set
                // meanwhile are kept and only details is replaced by what buildDetails derives
                // from product.
                viewModel.uiState.update { it.copy(details = viewModel.buildDetails(product)) }
                Unit
            }
            7 -> {
                val manager = receiver as NetworkConnectivityManager
                val callback = argument as ConnectivityCallback
                val connectivityManager = manager.connectivityManager
                // When the manager holds no ConnectivityManager, nothing is unregistered and the
                // branch still returns Unit.
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                Unit
            }
            8 -> {
                (receiver as CameraCallback).invoke(argument as androidx.camera.camera2.pipe.compat.a_2?)
                Unit
            }
            // Kinds 9 and 11 make the same CameraManager call and differ only in the type the
            // argument is cast to.
            9 -> {
                (receiver as CameraManager).unregisterAvailabilityCallback(argument as CameraAvailabilityCallback)
                Unit
            }
            10 -> {
                val cameraSource = receiver as androidx.camera.camera2.pipe.compat.i_2
                val listener = argument as CameraAvailabilityListener
                cameraSource.i.unregisterAvailabilityCallback(listener)
                Unit
            }
            11 -> {
                (receiver as CameraManager).unregisterAvailabilityCallback(argument as CameraAvailabilityListener)
                Unit
            }
            12 -> {
                val rowState = receiver as RegulationRowState
                val regulation = argument as Regulation
                rowState.onRegulationClick.invoke(regulation)
                Unit
            }
            13 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as ProductCardOption).value)
                Unit
            }
            14 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as Int?)
                Unit
            }
            15 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as ProductCardLink).target)
                Unit
            }
            16 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as ProductCardAction?)
                Unit
            }
            17 -> {
                (receiver as ValueSink).accept(argument)
                Unit
            }
            18 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as SectionItem?)
                Unit
            }
            // When g() or f() gives null, center stays unspecified; SelectionStart and
            // SelectionEnd use the matching end of the selection, and Cursor throws because this
            // branch accepts only those two handles.
            19 -> {
                val manager = receiver as androidx.compose.foundation.text.selection.i_2
                val size = ((argument as MutableState).value as PackedIntSize).packed
                // Packed offset with both coordinates unspecified
                var center = 9205357640488583168L
                val selection = manager.g()
                if (selection != null) {
                    when (manager.f()) {
                        null -> {}
                        Handle.SelectionStart -> center = SelectionUtils.anchorCenter(manager, size, selection.start)
                        Handle.SelectionEnd -> center = SelectionUtils.anchorCenter(manager, size, selection.end)
                        Handle.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                }
                SelectionOffset(center)
            }
            // Returns a centre point whose x is the layout x of the position from l(), clamped to
            // the line's horizontal extent, and whose y is that line's vertical midpoint; any null
            // or empty step leaves the unspecified offset.
            20 -> {
                val manager = receiver as androidx.compose.foundation.text.selection.j_2
                val size = ((argument as MutableState).value as PackedIntSize).packed
                // Packed offset with both coordinates unspecified
                var center = 9205357640488583168L
                val position = manager.l()
                if (position != null) {
                    val positionPacked = position.packed
                    val currentText = manager.p()
                    // Empty text leaves center unspecified, and so does a null handle, layout
                    // state, layout result or styled text further down.
                    if (currentText != null && currentText.text.length != 0) {
                        val handle = (manager.r as SnapshotState).value as Handle?
                        if (handle != null) {
                            // The selection range packs its start in the high and its end in the low 32 bits
                            val selectionBound = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> manager.q().b shr 32
                                Handle.SelectionEnd -> manager.q().b and 0xffffffffL
                            }
                            val rawOffset = selectionBound.toInt()
                            val layoutState = manager.d
                            if (layoutState != null) {
                                val layoutProxy = layoutState.layoutResult()
                                if (layoutProxy != null) {
                                    val currentLayoutState = manager.d
                                    if (currentLayoutState != null) {
                                        val styledText = currentLayoutState.textDelegate.text
                                        if (styledText != null) {
                                            // The offset from b.T is clamped to 0 through the text
                                            // length so that lineForOffset gets a valid index; for
                                            // example, 57 on a 40-character text becomes 40.
                                            val transformedOffset = Clamping.clampInt(manager.b.T(rawOffset), 0, styledText.text.length)
                                            // The high 32 bits of the packed layout position hold
                                            // x as float bits.
                                            val dragX = Float.fromBits((layoutProxy.toLayoutPosition(positionPacked) shr 32).toInt())
                                            val layout = layoutProxy.layout
                                            val paragraphs = layout.paragraphs
                                            val line = paragraphs.lineForOffset(transformedOffset)
                                            val lineLeft = layout.lineLeft(line)
                                            val lineRight = layout.lineRight(line)
                                            // Taking the min and max of lineLeft and lineRight
                                            // keeps the clamp range valid whichever of the two is
                                            // larger.
                                            val clampedX = Clamping.clampFloat(dragX, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // A zero size always accepts the point; otherwise it
                                            // is dropped when x was pulled more than half the
                                            // packed width. With width 40 and a line spanning 10
                                            // to 100, dragX 150 clamps to 100 and 50 > 20 leaves
                                            // center unspecified, while dragX 110 moves only 10
                                            // and is accepted.
                                            if (PackedIntSize.areEqual(size, 0L)
                                                    || !(abs(dragX - clampedX) > (size shr 32).toInt() / 2)) {
                                                val lineTop = paragraphs.lineTop(line)
                                                // A line from 20 to 40 gives 30.
                                                val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                val packedX = clampedX.toRawBits().toLong()
                                                // x's float bits go in the high 32 bits and y's in
                                                // the low 32; masking y stops the sign extension of
                                                // a negative bit pattern from overwriting x.
                                                center = (centerY.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                SelectionOffset(center)
            }
            21 -> {
                // Reads the current PdfSettings out of the viewer state's snapshot and passes
                // them, with the receiver, to a_2.b.
                com.bhuvaneshw.pdf.compose.a_2.b(receiver as com.bhuvaneshw.pdf.a_2,
                        ((argument as PdfViewerState).settings as SnapshotState).value as PdfSettings)
                Unit
            }
            22 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument as ProductDetailsPageType?)
                Unit
            }
            23 -> {
                val node = receiver as OutlineNode
                val layoutNode = argument as androidx.compose.ui.node.i_2
                // Rebuilds the node's outline from its shape using the layout node's layout
                // direction, with the layout node itself as the last argument.
                node.outline = node.shape.createOutline(layoutNode.d.e(), layoutNode.layoutDirection, layoutNode)
                Unit
            }
            24 -> {
                (receiver as Ref.ObjectRef<Any?>).element = NodeAccess.currentValueOf(argument as androidx.compose.foundation.f_2, androidx.compose.ui.layout.j_2.a)
                Unit
            }
            25 -> {
                val spec = receiver as SpacingSpec
                val node = argument as androidx.compose.foundation.i_2
                val density = NodeAccess.requireLayoutNode(node).density
                // Q0 and P0 run before the conversion, and the converted pixel value is this
                // branch's result instead of Unit.
                node.Q0()
                node.P0()
                density.toPixels(spec.size)
            }
            26 -> {
                (receiver as Function1<Any?, Any?>).invoke((argument as MenuEntry).target)
                Unit
            }
            27 -> {
                val anchorType = receiver as String
                val state = argument as MutableState
                val current = (state.value as AnchorType).name
                var canApply = false
                // Either primary anchor type is always applied; SecondaryEditable is applied only
                // when the current name is already SecondaryEditable, so it never replaces another
                // type; any other string is ignored.
                if (anchorType != "PrimaryNotEditable" && anchorType != "PrimaryEditable") {
                    if (anchorType == "SecondaryEditable") {
                        canApply = current == "SecondaryEditable"
                    }
                } else {
                    canApply = true
                }
                if (canApply) {
                    state.value = AnchorType(anchorType)
                }
                Unit
            }
            28 -> {
                val navigationState = receiver as NavigationState
                val fragment = argument as Fragment?
                for (entry in navigationState.transitionsInProgress.source.value as Iterable<BackStackEntry>) {
                    if (FragmentHost.isVerboseLoggingEnabled()) {
                        Log.v("FragmentNavigator",
                                "Marking transition complete for entry " + entry + " due to fragment " + fragment
                                        + " viewmodel being cleared")
                    }
                    navigationState.markTransitionComplete(entry)
                }
                Unit
            }
            else -> {
                // Reached by any kind above 28 or below 0: notifications turned off opens the
                // notification settings; otherwise a disabled channel opens the channel settings;
                // when both are enabled nothing happens.
                val permissionState = receiver as NotificationPermissionState
                val context = argument as Context
                if (!permissionState.areNotificationsAllowed) {
                    SystemIntents.openNotificationSettings(context)
                } else if (!permissionState.isChannelEnabled) {
                    SystemIntents.openChannelSettings(context)
                }
                Unit
            }
        }
    }
}
