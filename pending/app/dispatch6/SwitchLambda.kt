/*
 * Wraps many unrelated callbacks in one function object. Each instance pairs a case number with a
 * captured object, and invoke casts that object and its argument to the types the case needs, then
 * runs the case's action. Most cases forward the argument to a fragment, view model, adapter,
 * deque or listener and return Unit. Cases 10 and 11 return strings, case 27 returns a Boolean and
 * case 28 returns a field of the captured holder. Every other case number falls through to
 * building a border DrawResult for an ImageNode, which reuses the node's BorderCache path, bitmap,
 * canvas and drawer across calls.
 */
package app.dispatch6

import app.announcement.MixedItemsAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.hardware.camera2.CaptureResult
import android.location.Location
import android.net.Uri
import android.os.Bundle
import androidx.camera.camera2.pipe.compat.o_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import animation.Converters
import animation.DragEvent
import app.availability.AvailabilityAdapter
import bank.BankAdapter
import border.BorderCache
import border.BorderMath
import border.CachedBorderDraw
import border.ImageNode
import border.RectBorderDraw
import border.RoundRectBorderDraw
import callbacks.DualCaptureLambda
import app.cart2.CheckoutAction
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogFragment
import com.renneno.ecommerce.ui.modules.availability.showroom.AvailabilityShowroomViewModel
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewViewModel
import com.renneno.ecommerce.ui.modules.cart.overview.payment.CartOverviewPaymentDialog
import com.renneno.ecommerce.ui.modules.cart.payment.bank.CartBankFragment
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment
import com.renneno.ecommerce.ui.modules.ratings.RatingBottomDialog
import commands.EditCommand
import config.ConfigSettingsBuilder
import connection.ResultListenerImpl
import drawscope.CanvasDrawer
import drawscope.DrawScopeApi
import drawscope.DrawStyleBase
import drawscope.FillStyle
import drawscope.StrokeStyle
import editing.EditListener
import features.Features
import geometry.RoundedRect
import geometry.SizeMath
import graphics.BitmapConfig
import graphics.BitmapImage
import graphics.Colors
import graphics.DrawPath
import graphics.GenericOutline
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.SolidBorderBrush
import graphics.TintFilter
import handlers.ErrorLambda
import host.PlayerHost
import keyboard.hideKeyboard
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref
import app.store.MultiCaseLambda
import app.ui.lambda.MultiLambda
import listeners.WrappingListener
import packets.PointsPacket
import pending.PendingContinuation
import pipeline.ActiveCameraEvent
import pipeline.ContinuationHolder
import pipeline.FrameMetadata
import playbackutil.PlaybackUtil
import playerimpl.PlayerImpl
import queue.StateHolder
import results.ResultListener
import search.AvailabilitySearchViewModel
import shared.DrawResult
import app.core.LocationTracker
import app.core.LocationUpdateCallback
import state.MutableValueImpl
import taskcalls.TaskCallBuilder
import tasks.TaskExecutors
import transform.TransformApi
import units.DpMath
import app.util.FragmentResultBus
import util.RoundRectUtils
import util.SizeConversions

/**
 * caseIndex selects the branch in invoke and captured is the object that branch casts and acts on.
 * Both are fixed at construction, so one instance always runs the same branch. A captured or
 * argument value of the wrong type for its case surfaces as a ClassCastException from the casts.
 */
class SwitchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {
    /**
     * p is the callback argument and its expected type depends on caseIndex. Cases 0, 4, 6, 7, 13,
     * 16, 17, 18, 21 and 28 ignore it, and case 5 ignores captured instead.
     */
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val listener = captured as ResultListener
                (listener as ResultListenerImpl).onResult(1001, null)
                return Unit
            }
            1 -> {
                val fragment = captured as ReturnCountryDialogFragment
                val country = p as String
                // The same string serves as both the request key and the bundle key, so the
                // receiver reads the country back under it. dismiss runs only after the result has
                // been set.
                FragmentResultBus.setFragmentResult(
                    fragment,
                    "rma_country_result",
                    Bundle().apply {
                        putString("rma_country_result", country)
                    },
                )
                fragment.dismiss()
                return Unit
            }
            2 -> {
                val dialog = captured as CartOverviewPaymentDialog
                val action = p as CheckoutAction
                (dialog.viewModelLazy.value as CartOverviewViewModel).onEvent(action)
                dialog.dismiss()
                return Unit
            }
            3 -> {
                val fragment = captured as ProductCardFragment
                val location = p as Location?
                fragment.viewModel.onLocation(location?.latitude, location?.longitude)
                return Unit
            }
            4 -> {
                val tracker = captured as LocationTracker
                // One LocationUpdateCallback is shared by the success and failure listeners, so
                // both paths act on the same callback instance for this request.
                val callback = LocationUpdateCallback(tracker)
                val client = tracker.fusedClient
                val callBuilder = TaskCallBuilder.builder()
                callBuilder.features = Features.LOCATION
                // The call is tagged with the LOCATION feature and method key 2414 before build,
                // and the task is started with 0 as the first argument of runTask.
                callBuilder.methodKey = 2414
                val task = client.runTask(0, callBuilder.build())
                val successListener = WrappingListener(24, DualCaptureLambda(17, tracker, callback))
                // Success is delivered on TaskExecutors.main, while the failure listener is
                // registered without an executor argument.
                task.addSuccessListener(TaskExecutors.main, successListener)
                task.addFailureListener(ErrorLambda(12, tracker, callback))
                return Unit
            }
            5 -> {
                val settingsBuilder = p as ConfigSettingsBuilder
                // Only lowers the builder's minimum fetch interval to 3 seconds.
                settingsBuilder.minimumFetchIntervalInSeconds = 3L
                return Unit
            }
            6 -> {
                val continuation = captured as PendingContinuation
                // Passes Unit to W on the captured PendingContinuation. Case 7 does the same
                // through a ContinuationHolder's continuation field.
                continuation.W(Unit)
                return Unit
            }
            7 -> {
                val holder = captured as ContinuationHolder
                holder.continuation.W(Unit)
                return Unit
            }
            8 -> {
                val stateHolder = captured as o_2
                val activeCamera = p as androidx.camera.camera2.pipe.compat.a_2
                // The incoming value is wrapped in an ActiveCameraEvent and handed to p on the
                // channel held by e of the captured holder.
                val requestQueue = stateHolder.e
                (requestQueue.channel as kotlinx.coroutines.channels.a_2<Any?>).p(ActiveCameraEvent(activeCamera))
                return Unit
            }
            9 -> {
                val listener = captured as EditListener
                // Applies each incoming EditCommand to the listener directly, and any other
                // argument type fails the cast.
                listener.apply(p as EditCommand)
                return Unit
            }
            10 -> {
                val collection = captured as AbstractCollection<*>
                // Renders one element for the collection's toString. Substituting a marker when
                // the element is the collection itself stops toString from recursing forever, and
                // a null element becomes "null" through Kotlin's nullable toString.
                return if (p === collection) "(this Collection)" else p.toString()
            }
            11 -> {
                val map = captured as AbstractMap<*, *>
                val entry = p as Map.Entry<*, *>
                // Applies the same self-reference guard to a map entry's key and value separately.
                // For example, key k with the map itself as value gives "k=(this Map)".
                return buildString {
                    val k = entry.key
                    append(if (k === map) "(this Map)" else k.toString())
                    append('=')
                    val v = entry.value
                    append(if (v === map) "(this Map)" else v.toString())
                }
            }
            12 -> {
                val adapter = captured as AvailabilityAdapter
                val list = p as List<*>
                // Replaces the whole item list and then calls refresh. Cases 19 and 25 repeat this
                // exact sequence for the same adapter type.
                adapter.items = list
                adapter.refresh()
                return Unit
            }
            13 -> {
                val fragment = captured as CartBankFragment
                // Carries Bundle.EMPTY, so a listener for this key receives a signal with nothing
                // to read.
                FragmentResultBus.setFragmentResult(
                    fragment,
                    "cart_payment_bank_refresh",
                    Bundle.EMPTY,
                )
                return Unit
            }
            14 -> {
                // The BankAdapter is held through its MixedItemsAdapter type and receives the list
                // through submitItems, not through an items setter followed by refresh.
                val adapter: MixedItemsAdapter = captured as BankAdapter
                val list = p as List<*>
                adapter.submitItems(list)
                return Unit
            }
            15 -> {
                val function = captured as Function2<Any?, Any?, Unit>
                val converter = Converters.DEFAULT
                val holder = p as DragEvent
                // Calls the captured two-argument function with the drag event's current state
                // value and the event's vector converted back through
                // Converters.DEFAULT.fromVector.
                function.invoke(
                    (holder.currentState as MutableValueImpl).value,
                    converter.fromVector.invoke(holder.vector),
                )
                return Unit
            }
            16 -> {
                val state = captured as androidx.media3.ui.compose.state.a_2
                val player = state.a
                // Volume counts as available only when both command 22 and command 24 are
                // available.
                val volumeAvailable = player.isCommandAvailable(22) && player.isCommandAvailable(24)
                (state.b as MutableValueImpl).value = volumeAvailable
                // Muted is true only when command 22 is available and the volume is exactly 0.0f.
                // Without command 22, the volume is never read and muted stays false.
                val muted = if (player.isCommandAvailable(22)) {
                    val impl = player as PlayerImpl
                    impl.verifyApplicationThread()
                    impl.volume == 0.0f
                } else {
                    false
                }
                (state.c as MutableValueImpl).value = muted
                return Unit
            }
            17 -> {
                val state = captured as androidx.media3.ui.compose.state.c_2
                val player = state.a
                // A null player disables the control outright.
                val enabled = if (player != null) {
                    val playbackState = (player as PlayerImpl).playbackState
                    // Without command 16, a media item is assumed present. With it, an empty
                    // timeline, or a window at currentMediaItemIndex that has no media item, gives
                    // false.
                    val hasMediaItem = if (player.isCommandAvailable(16)) {
                        val impl = player as PlayerImpl
                        val timeline = impl.currentTimeline
                        (if (timeline.isEmpty()) null else timeline.getWindow(impl.currentMediaItemIndex, player.window, 0L).mediaItem) != null
                    } else {
                        true
                    }
                    val canPlayPause = player.isCommandAvailable(1)
                    val canPrepare = playbackState == 1 && player.isCommandAvailable(2)
                    val canRestart = playbackState == 4 && player.isCommandAvailable(4)
                    // Enabled needs a media item and at least one route: command 1, playback state
                    // 1 with command 2, or state 4 with command 4. For example, state 4 with only
                    // command 4 available still enables it.
                    hasMediaItem && (canPlayPause || canPrepare || canRestart)
                } else {
                    false
                }
                (state.b as MutableValueImpl).value = enabled
                // shouldShowPlayButton receives the player even when it is null.
                val showPlay = PlaybackUtil.shouldShowPlayButton(player)
                (state.c as MutableValueImpl).value = showPlay
                return Unit
            }
            18 -> {
                val fragment: Fragment = captured as NewAddressFragment
                val activity = fragment.activity
                // activity is null while the fragment is not attached to one, and then the
                // keyboard is left as it is.
                if (activity != null) {
                    activity.hideKeyboard()
                }
                return Unit
            }
            19 -> {
                val adapter = captured as AvailabilityAdapter
                val list = p as List<*>
                adapter.items = list
                adapter.refresh()
                return Unit
            }
            20 -> {
                val viewModel = captured as AvailabilitySearchViewModel
                viewModel.availability.value = (p as List<*>)
                return Unit
            }
            21 -> {
                val fragment: Fragment = captured as RatingBottomDialog
                // Tries the store app link first. If no activity handles it, startActivity throws
                // ActivityNotFoundException and the web page is opened instead.
                try {
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.storefront")),
                    )
                } catch (e: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.storefront"),
                        ),
                    )
                }
                return Unit
            }
            22 -> {
                val holder = captured as androidx.camera.camera2.pipe.core.b_2
                // Appends the argument, null included, at the tail of e on the captured holder.
                holder.e.addLast(p)
                return Unit
            }
            23 -> {
                val stateHolder = captured as StateHolder
                val deque = stateHolder.pendingItems as ArrayDeque<Any?>
                // pendingItems is cast to Kotlin's ArrayDeque, and p, null included, goes to its
                // tail.
                deque.addLast(p)
                return Unit
            }
            24 -> {
                val host = captured as PlayerHost
                val packet = p as PointsPacket
                // The packet is consumed only when the host accepts its key, and is otherwise left
                // untouched.
                if (host.accepts(packet.key)) {
                    packet.consume()
                }
                return Unit
            }
            25 -> {
                val adapter = captured as AvailabilityAdapter
                val list = p as List<*>
                adapter.items = list
                adapter.refresh()
                return Unit
            }
            26 -> {
                val viewModel = captured as AvailabilityShowroomViewModel
                // Publishes the received list as the new showrooms value. Case 20 does the same
                // for availability on the search view model.
                viewModel.showrooms.value = (p as List<*>)
                return Unit
            }
            27 -> {
                val map = captured as Map<*, *>
                val frame = p as FrameMetadata
                // Returns true when, for every key, the frame's value is among that key's allowed
                // values. An empty map gives true, and a null frame value matches only a list that
                // holds null. For example, {K=[1, 2]} with frame value 3 gives false.
                return map.entries.all { entry ->
                    val key = entry.key as CaptureResult.Key<*>
                    val allowedValues = entry.value as List<*>
                    allowedValues.contains(frame.get(key))
                }
            }
            28 -> {
                val holder = captured as androidx.camera.core.b_2
                return holder.m
            }
            else -> {
                // Builds the border drawing for the node's outline
                val node = captured as ImageNode
                // d.e() yields a Long whose high 32 bits and low 32 bits are each a float's raw
                // bits, unpacked below with shr 32 and the 0xffffffff mask.
                val contentDrawScope = p as androidx.compose.ui.draw.b_2
                val borderWidth = node.borderWidth
                val result: DrawResult
                // A border is built only when a() times borderWidth is not negative and the
                // smaller packed dimension is positive. Otherwise the MultiLambda(19) result at
                // the bottom is used.
                if (contentDrawScope.a() * borderWidth >= 0.0f && SizeMath.minDimension(contentDrawScope.d.e()) > 0.0f) {
                    // A borderWidth equal to zero still yields a 1-unit stroke. Otherwise the
                    // product with a() is rounded up, e.g. 2.5 × 1.5 = 3.75 gives 4.
                    val scaledWidth = if (DpMath.areEqual(node.borderWidth, 0.0f)) {
                        1.0f
                    } else {
                        Math.ceil(
                            (contentDrawScope.a() * node.borderWidth).toDouble(),
                        ).toFloat()
                    }
                    val minDimension = SizeMath.minDimension(contentDrawScope.d.e())
                    // Caps the stroke at half the smaller dimension, rounded up. With dimensions
                    // 100 × 10 and scaledWidth 4, the cap is 5, so 4 stays.
                    val scaledHeight = Math.min(
                        scaledWidth,
                        Math.ceil((minDimension / 2f).toDouble()).toFloat(),
                    )
                    // Half the stroke. srcOffset packs this value into both halves, e.g. (2, 2)
                    // for stroke 4, and the rectangle case uses it as its offset.
                    val srcSize = scaledHeight / 2f
                    val srcOffset = (srcSize.toRawBits().toLong() shl 32) or (srcSize.toRawBits().toLong() and 0xffffffffL)
                    // dstWidth and dstHeight subtract the full stroke from each packed dimension,
                    // and dstOffset packs them again. For example, 100 × 10 with stroke 4 gives
                    // (96, 6).
                    val dstWidth = Float.fromBits((contentDrawScope.d.e() shr 32).toInt()) - scaledHeight
                    val dstHeight = Float.fromBits((contentDrawScope.d.e() and 0xffffffffL).toInt()) - scaledHeight
                    val dstOffset = (dstWidth.toRawBits().toLong() shl 32) or (dstHeight.toRawBits().toLong() and 0xffffffffL)
                    // Twice the stroke, compared with the smaller dimension to set dstSize. Stroke
                    // 4 on a 100 × 10 box gives 8 > 10, which is false, so the non-covering paths
                    // are taken.
                    val doubledWidth = scaledHeight * 2f
                    // True when the stroke covers the whole shape
                    val dstSize = doubledWidth > SizeMath.minDimension(contentDrawScope.d.e())
                    // The outline is created for the packed size and layout direction, with the
                    // draw scope as the third argument. Its concrete type picks one of the three
                    // branches below.
                    val painter = node.shape.createOutline(
                        contentDrawScope.d.e(),
                        contentDrawScope.d.layoutDirection,
                        contentDrawScope,
                    )
                    if (painter is GenericOutline) {
                        val brush = node.brush
                        val imageBitmap = painter.path
                        if (dstSize) {
                            // When the stroke covers the shape, no mask bitmap is built, and the
                            // outline and brush go to MultiCaseLambda(4).
                            result = contentDrawScope.c(MultiCaseLambda(4, painter, brush))
                        } else {
                            val tintFilter: TintFilter?
                            val bitmapConfig: Int
                            // A solid brush gives a tint filter of its color at full alpha and
                            // bitmap config 1. Any other brush uses config 0 and no tint.
                            if (brush is SolidBorderBrush) {
                                val opaqueColor = Colors.withAlpha(1.0f, brush.color)
                                tintFilter = TintFilter(5, opaqueColor)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                tintFilter = null
                            }
                            val bounds = imageBitmap.computeBounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The node's BorderCache is created on first need and kept, so its
                            // path, bitmap, canvas and drawer are reused on later calls instead of
                            // reallocated.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.path = borderPath
                            }
                            // The cached path is reset on every call, then rebuilt from the
                            // outline's bounds rectangle combined with the outline path using op
                            // 0.
                            borderPath.reset()
                            DrawPath.addRect(borderPath, bounds)
                            borderPath.combine(borderPath, imageBitmap, 0)
                            val ref = Ref.ObjectRef<BitmapImage>()
                            // Packs the bounds width and height, each rounded up to whole units.
                            // For example, bounds from 0.5 to 100.2 across give a width of 100.
                            val bitmapSize = (Math.ceil((bounds.right - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                                (Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                            val bitmapCache = node.borderCache!!
                            var bitmap = bitmapCache.bitmap
                            var canvas = bitmapCache.canvas
                            val currentConfig = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                            val configMatches: Boolean
                            // configMatches is false when there is no cached bitmap. It is true
                            // when the cached config value is 0 or equals the requested one, so
                            // cached 0 with request 1 matches but cached 1 with request 0 does
                            // not.
                            if (currentConfig == null || currentConfig.value != 0) {
                                val existingConfig = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                                if (existingConfig == null || bitmapConfig != existingConfig.value) {
                                    configMatches = false
                                } else {
                                    configMatches = true
                                }
                            } else {
                                configMatches = true
                            }
                            // Reuse the cached bitmap only if it is large enough and has a compatible config
                            if (!(bitmap != null && canvas != null &&
                                    !(Float.fromBits((contentDrawScope.d.e() shr 32).toInt()) > bitmap.bitmap.width) &&
                                    !(Float.fromBits((contentDrawScope.d.e() and 0xffffffffL).toInt()) > bitmap.bitmap.height) &&
                                    configMatches)
                            ) {
                                // The size check above compares the draw scope's packed size, not
                                // bitmapSize, with the cached bitmap. A replacement is sized from
                                // bitmapSize with the chosen config, passes 24 as given, and both
                                // it and its canvas go into the cache.
                                bitmap = ShapeOutline.createImageBitmap(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffffL).toInt(),
                                    bitmapConfig,
                                    24,
                                )
                                bitmapCache.bitmap = bitmap
                                canvas = ShapeOutline.canvasOf(bitmap)
                                bitmapCache.canvas = canvas
                            }
                            // The drawer is created once per cache and reused on later calls.
                            var drawer = bitmapCache.drawScope
                            if (drawer == null) {
                                drawer = CanvasDrawer()
                                bitmapCache.drawScope = drawer
                            }
                            val drawContext = drawer.drawContext
                            val drawParams = drawer.drawParams
                            val targetSize = SizeConversions.toSize(bitmapSize)
                            val layoutDirection: LayoutDirection = contentDrawScope.d.layoutDirection
                            // The drawer's density, layout direction, canvas and size are saved
                            // here and restored after drawing. Pointing the shared drawer at the
                            // cache canvas therefore leaves its earlier state intact for other
                            // users.
                            val previousDensity = drawParams.density
                            val scope: DrawScopeApi = drawer
                            val previousLayoutDirection = drawParams.layoutDirection
                            val previousCanvas = drawParams.canvas
                            val previousSize = drawParams.size
                            drawParams.density = contentDrawScope
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = targetSize
                            canvas.save()
                            // Paints the bitmap with Colors.BLACK over its whole size. It is then
                            // shifted by the negated bounds left and top, so the outline's bounds
                            // start at the bitmap's origin.
                            DrawScopeApi.drawRectDefault(scope, Colors.BLACK, 0L, targetSize, 0.0f, null, 0, 58)
                            val offsetX = -left
                            val offsetY = -top
                            (drawContext.transform as TransformApi).translate(offsetX, offsetY)
                            try {
                                // Strokes the outline at doubledWidth. Because a stroke is
                                // centered on its path, this reaches scaledHeight to each side of
                                // it.
                                DrawScopeApi.drawPathDefault(
                                    scope,
                                    painter.path,
                                    brush,
                                    0.0f,
                                    StrokeStyle(doubledWidth, 0.0f, 0, 0, null, 30),
                                    52,
                                )
                                // These factors grow the drawing by one unit along each axis
                                // around the center. A bitmap 100 units wide gives 101 / 100 =
                                // 1.01.
                                val scaleX = (Float.fromBits((scope.size() shr 32).toInt()) + 1f) /
                                    Float.fromBits((scope.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((scope.size() and 0xffffffffL).toInt()) + 1f) /
                                    Float.fromBits((scope.size() and 0xffffffffL).toInt())
                                val center = scope.center()
                                val previousContextSize = drawContext.currentSize()
                                // The scale is applied inside a save, and the restore plus resize
                                // in finally undo it even if the path draw throws. The outer
                                // finally likewise removes the translation.
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as TransformApi).scale(scaleX, scaleY, center)
                                    DrawScopeApi.drawPathDefault(scope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.resize(previousContextSize)
                                }
                            } finally {
                                (drawContext.transform as TransformApi).translate(-offsetX, -offsetY)
                            }
                            // Pops the canvas save taken before the black fill, then puts back the
                            // four saved drawer parameters.
                            canvas.restore()
                            drawParams.density = previousDensity
                            drawParams.layoutDirection = previousLayoutDirection
                            drawParams.canvas = previousCanvas
                            drawParams.size = previousSize
                            // prepareToDraw is called on the underlying Android bitmap. The bitmap
                            // then goes through the Ref to CachedBorderDraw together with the
                            // bounds, packed size and tint.
                            bitmap.bitmap.prepareToDraw()
                            ref.element = bitmap
                            result = contentDrawScope.c(CachedBorderDraw(bounds, ref, bitmapSize, tintFilter))
                        }
                    } else if (painter is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = painter.roundRect
                        // For a round rect that RoundRectUtils.isSimple accepts, only
                        // topLeftRadius is passed on. RoundRectBorderDraw receives it with the
                        // stroke, half-stroke, both packed offsets and dstSize.
                        if (RoundRectUtils.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val style = StrokeStyle(scaledHeight, 0.0f, 0, 0, null, 30)
                            result = contentDrawScope.c(
                                RoundRectBorderDraw(dstSize, brush, cornerRadius, srcSize, scaledHeight, srcOffset, dstOffset, style),
                            )
                        } else {
                            // Uses the same lazily created BorderCache as the outline case, so
                            // both share one cached path object per node.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = Paths.create()
                                cache.path = borderPath
                            }
                            borderPath.reset()
                            DrawPath.addRoundRect(borderPath, roundRect)
                            // With a covering stroke, the full round rect alone is drawn.
                            // Otherwise the inner shape is combined with op 0.
                            if (!dstSize) {
                                // Cut out the inner rounded rect so only the border ring remains
                                val innerPath = Paths.create()
                                // The inner bounds run from the stroke width to the width or
                                // height minus the stroke. A 100 × 60 rect with stroke 4 gives (4,
                                // 4) to (96, 56).
                                val innerRight = roundRect.width() - scaledHeight
                                val innerBottom = roundRect.height() - scaledHeight
                                // Each corner radius is reduced through BorderMath.shrinkRadius by
                                // the stroke width. RoundedRect takes bottomRight before
                                // bottomLeft here.
                                val topLeft = BorderMath.shrinkRadius(scaledHeight, roundRect.topLeftRadius)
                                val topRight = BorderMath.shrinkRadius(scaledHeight, roundRect.topRightRadius)
                                val bottomLeft = BorderMath.shrinkRadius(scaledHeight, roundRect.bottomLeftRadius)
                                val bottomRight = BorderMath.shrinkRadius(scaledHeight, roundRect.bottomRightRadius)
                                DrawPath.addRoundRect(
                                    innerPath,
                                    RoundedRect(scaledHeight, scaledHeight, innerRight, innerBottom, topLeft, topRight, bottomRight, bottomLeft),
                                )
                                // innerPath is created fresh on each call, and only the outer path
                                // lives in the cache.
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            // The combined path and the brush go to MultiCaseLambda(3).
                            result = contentDrawScope.c(MultiCaseLambda(3, borderPath, brush))
                        }
                    } else {
                        // Any outline type other than the three handled ones throws
                        // NoWhenBranchMatchedException.
                        if (painter !is RectangleOutline) {
                            throw NoWhenBranchMatchedException()
                        }
                        val brush = node.brush
                        // A covering stroke fills the whole packed size from offset 0. Otherwise a
                        // scaledHeight stroke is drawn at the half-stroke offset with the size
                        // reduced by the full stroke, so a 100 × 60 box with stroke 4 gives offset
                        // (2, 2) and size (96, 56).
                        val rectOffset = if (dstSize) 0L else srcOffset
                        val rectSize = if (dstSize) contentDrawScope.d.e() else dstOffset
                        val style: DrawStyleBase = if (dstSize) FillStyle else StrokeStyle(scaledHeight, 0.0f, 0, 0, null, 30)
                        result = contentDrawScope.c(RectBorderDraw(brush, rectOffset, rectSize, style))
                    }
                } else {
                    // Reached when a() times borderWidth is negative or the smaller dimension is
                    // not positive, and MultiLambda(19) becomes the draw result.
                    result = contentDrawScope.c(MultiLambda(19))
                }
                return result
            }
        }
    }
}
