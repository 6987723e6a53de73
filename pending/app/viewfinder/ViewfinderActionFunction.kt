/*
 * Packs four unrelated one-argument callbacks into one function object, and kind picks which one
 * runs. Each constructor stores its arguments in primary, secondary, tertiary and flag, and invoke
 * casts them back to the types its branch expects before acting on the receiver. Kind 0 configures
 * a texture-backed viewfinder view. Kind 1 turns a finished 3A result into an autofocus outcome.
 * Kind 2 draws an image, optionally mirrored, into a draw scope, and kind 3 delegates to r_2.
 * Every branch but the last returns Unit.
 */
package app.viewfinder

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureResult
import android.util.Log
import androidx.camera.camera2.impl.c_2
import androidx.camera.viewfinder.compose.internal.a_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.r_2
import androidx.compose.ui.node.i_2
import cameracontrol.FocusTrigger
import cameracontrol.ItemContainer
import pdfviewer.listener.StringUtils
import app.ui.MiscHelpers
import concurrent.CompletableResult
import concurrent.Deferred
import drawing.NodeDrawing
import focus.AutoFocusResult
import geometry.PackedIntSize
import graphics.BitmapAccessor
import graphics.DrawParams
import graphics.ImageSource
import logging.LogUtils
import adapters.ProxyAdapter

class ViewfinderActionFunction : (Any?) -> Any? {
    /**
     * Chooses the branch of invoke; the casts there only hold when the matching constructor built
     * this object, because fields swap roles across kinds.
     */
    @JvmField
    val kind: Int

    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val flag: Boolean

    @JvmField
    val tertiary: Any?

    public override fun invoke(receiver: Any?): Any? {
        when(kind) {
            0 -> {
                val `listener$delegate` = primary as a_2
                val e = secondary as (Any?) -> Any?
                val `transform$delegate` = tertiary as FloatArray?
                val lastPaintCallback_ = receiver as ViewfinderView
                var matrix: Matrix? = null
                if (!PackedIntSize.equalsSize(0L, 0L)) {
                    val surfaceTexture: SurfaceTexture? = lastPaintCallback_.getSurfaceTexture()
                    surfaceTexture?.setDefaultBufferSize(0, 0)
                }
                // The onListenerChanged callback is told, and the new listener installed, only
                // when the listener differs from the current one, so repeated calls with the same
                // listener skip both.
                if (lastPaintCallback_.getSurfaceTextureListener() != `listener$delegate`) {
                    e(`listener$delegate`)
                    lastPaintCallback_.setSurfaceTextureListener(`listener$delegate`)
                }
                lastPaintCallback_.setOpaque(flag)
                // With a transform array, the listener's d matrix is filled from it and applied;
                // with null, setTransform receives null.
                if (`transform$delegate` != null) {
                    matrix = `listener$delegate`.d
                    BitmapAccessor.fillMatrix(matrix, `transform$delegate`)
                }
                lastPaintCallback_.setTransform(matrix)
                return Unit
            }
            1 -> {
                val cancellable = primary as CompletableResult
                val deferred3A = secondary as Deferred
                val this_focusMeteringResultDeferred = tertiary as c_2
                val throwable = receiver as Throwable?
                if (throwable != null) {
                    if (LogUtils.isLoggable(5, "CXCP")) {
                        Log.w("CXCP", "propagateToFocusMeteringResultDeferred: completed "
                            + "exceptionally!", throwable)
                    }
                    cancellable.completeExceptionally(throwable)
                    return Unit
                }
                // Reached only when no throwable arrived; the awaited value must be an
                // ItemContainer or the cast throws.
                val result3A = deferred3A.await() as ItemContainer
                if (LogUtils.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "propagateToFocusMeteringResultDeferred: result3A = " + result3A)
                }
                val cameraState = result3A.state
                // State 4 cancels the result with a message, state 2 and any other nonzero state
                // complete it as unsuccessful, and only state 0 goes on to check focus.
                if (cameraState == 4) {
                    MiscHelpers.cancelWithMessage("Camera is not active.", cancellable)
                    return Unit
                }
                if (cameraState == 2) {
                    cancellable.complete(AutoFocusResult(false))
                    return Unit
                }
                val cameraState2 = result3A.state
                val captureMetadata = result3A.metadata
                var afState: Int? = null
                if (cameraState2 != 0) {
                    cancellable.complete(AutoFocusResult(false))
                    return Unit
                }
                if (captureMetadata != null) {
                    afState = captureMetadata.get(CaptureResult.CONTROL_AF_STATE) as Int?
                }
                // Focus counts as successful only when flag is set and either no trigger list
                // exists, or the list lacks FocusTrigger(1), or metadata is present with an AF
                // state that is null or FOCUSED_LOCKED. For example, with flag true, a list
                // containing FocusTrigger(1) and AF state FOCUSED_LOCKED the result is true, while
                // the same case with no metadata gives false.
                var isFocusSuccessful: Boolean = false
                if (flag) {
                    val focusTriggers = FocusTrigger.triggers
                    val focusTrigger1 = this_focusMeteringResultDeferred.m
                    if (focusTrigger1 == null || !focusTrigger1.contains(FocusTrigger(1))
                        || (captureMetadata != null && (afState == null || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED))) {
                        isFocusSuccessful = true
                    }
                }
                cancellable.complete(AutoFocusResult(isFocusSuccessful))
                return Unit
            }
            2 -> {
                val e = primary as () -> Any?
                val cornerRadius = secondary as ImageSource
                val style = tertiary as DrawParams
                val onDraw = receiver as i_2
                onDraw.b()
                val otFocusOrClearFocusJustUp = onDraw.d
                // Nothing is drawn unless shouldDraw returns true, though b() on the receiver runs
                // before that check either way.
                if (e() as Boolean) {
                    if (flag) {
                        val minimumTouchTargetSize = otFocusOrClearFocusJustUp.center()
                        val currentTimeMillis = otFocusOrClearFocusJustUp.drawContext.duration
                        // restore runs in finally with the value read before save, so it runs even
                        // when drawInto throws.
                        otFocusOrClearFocusJustUp.drawContext.outputFormat.save()
                        try {
                            // Mirrors the drawing horizontally around the center.
                            val shadowColor: ProxyAdapter = otFocusOrClearFocusJustUp.drawContext.transform as ProxyAdapter
                            shadowColor.scaleAround(-1.0f, 1.0f, minimumTouchTargetSize)
                            NodeDrawing.drawInto(onDraw, cornerRadius, 0L, 0.0f, style, 0, 46)
                            return Unit
                        } finally {
                            StringUtils.restore(otFocusOrClearFocusJustUp.drawContext, currentTimeMillis)
                        }
                    }
                    else {
                        NodeDrawing.drawInto(onDraw, cornerRadius, 0L, 0.0f, style, 0, 46)
                        return Unit
                    }
                }
                return Unit
            }
            else -> {
                val e = primary as () -> Any?
                val block = tertiary as () -> Any?
                val function = secondary as (Any?) -> Any?
                val sheetValue = receiver as SheetValue
                // Any kind above 2 lands here; only the fourth constructor sets it, to 3, and its
                // values reach r_2 with flag first.
                return r_2(flag, e, block, sheetValue, function)
            }
        }
    }

    public constructor(listener: a_2, onListenerChanged: (Any?) -> Any?, opaque: Boolean, transform: FloatArray?) : super() {
        kind = 0
        primary = listener
        secondary = onListenerChanged
        flag = opaque
        tertiary = transform
    }

    /**
     * Stores triggerAutoFocus in flag; when it is false, kind 1 always reports an unsuccessful
     * focus.
     */
    public constructor(result: CompletableResult, deferred: Deferred, focusControl: c_2, triggerAutoFocus: Boolean) : super() {
        kind = 1
        primary = result
        secondary = deferred
        tertiary = focusControl
        flag = triggerAutoFocus
    }

    public constructor(shouldDraw: () -> Any?, mirrored: Boolean, image: ImageSource, params: DrawParams) : super() {
        kind = 2
        primary = shouldDraw
        flag = mirrored
        secondary = image
        tertiary = params
    }

    /**
     * The second lambda goes into tertiary and onValueChange into secondary, matching how the else
     * branch reads them back.
     */
    public constructor(enabled: Boolean, first: () -> Any?, second: () -> Any?, onValueChange: (Any?) -> Any?) : super() {
        kind = 3
        flag = enabled
        primary = first
        tertiary = second
        secondary = onValueChange
    }
}
