/*
 * Wraps API level 34 platform calls in top-level functions and extensions so the rest of the
 * program reaches them through one place. Most of them forward to the platform member or property
 * of the same name. Kotlin resolves a member before an extension, so these wrappers do not call
 * themselves. A few do more: the gainmap check gates on the SDK level, the cursor helper walks the
 * visible text lines, and the two Intent readers turn credential extras into the program's own
 * types. Only isGainmapPresent checks the SDK version itself; the others leave that check to their
 * caller.
 */
package app.dispatch

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.credentials.GetCredentialResponse
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.CursorAnchorInfo
import android.widget.TextView
import androidx.credentials.exceptions.GetCredentialException
import app.util.CredentialExceptions
import app.util.CredentialMapper
import credentials.Failure
import geometry.LayoutCoordinatesNode
import graphics.BitmapAccessor
import graphics.ImageSource
import java.util.LinkedHashMap
import ranges.IntMath
import text.TextFieldStateValue
import text.TextLineLayout
import android.credentials.GetCredentialException as AndroidGetCredentialException

// API 34 helper functions
fun isGainmapPresent(bitmapSource: ImageSource): Boolean {
    // Below API 34 this answers false without decoding the source, so no bitmap is built on older
    // devices.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) false
    else BitmapAccessor.decode(bitmapSource).hasGainmap()
}

// API 34 helper functions
fun addVisibleLineBounds(
    builder: CursorAnchorInfo.Builder,
    textLayout: TextFieldStateValue,
    visibleBounds: LayoutCoordinatesNode
) {
    // An empty visible area adds no line bounds and leaves the builder as it was.
    if (!visibleBounds.isEmpty()) {
        val lineLayout: TextLineLayout = textLayout.multiParagraph
        // With zero lines this would be -1; clamping it to 0 keeps the 0..lastLine range used
        // below from being inverted.
        var lastLine = lineLayout.lineCount - 1
        if (lastLine < 0) {
            lastLine = 0
        }
        val visibleRangeStart =
            IntMath.coerceIn(lineLayout.getLineForVerticalPosition(visibleBounds.top), 0, lastLine)
        val visibleRangeEnd =
            IntMath.coerceIn(lineLayout.getLineForVerticalPosition(visibleBounds.bottom), 0, lastLine)
        // Horizontal extents come from textLayout and vertical ones from lineLayout. If start
        // exceeds end, the range is empty and nothing is added.
        for (i in visibleRangeStart..visibleRangeEnd) builder.addVisibleLineBounds(
            textLayout.getLineLeft(i),
            lineLayout.getLineTop(i),
            textLayout.getLineRight(i),
            lineLayout.getLineBottom(i)
        )
    }
}

// API34 helper functions
fun Context.getContextDevice(deviceId: Int): Context {
    return createDeviceContext(deviceId)
}

// API34 helper functions
fun Intent.getGetCredentialException(): GetCredentialException? {
    // A missing extra returns null. Otherwise the platform exception's message and type are passed
    // to CredentialExceptions.create to build the androidx exception.
    val error = getSerializableExtra(
        "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION",
        AndroidGetCredentialException::class.java
    )
        ?: return null
    return CredentialExceptions.create(error.message, error.type)
}

// API34 helper functions
fun Intent.getGetCredentialResponse(): Failure? {
    // Returns null when the response extra is absent. Otherwise the credential's type and data
    // bundle go through CredentialMapper.fromBundle, and the result is wrapped in Failure.
    val response = getParcelableExtra(
        "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE",
        GetCredentialResponse::class.java
    )
        ?: return null
    val credential = response.credential
    val data = CredentialMapper.fromBundle(credential.type, credential.data)
    return Failure(data)
}

// API34 helper functions
fun JobScheduler.forWorkScheduler(): JobScheduler {
    // Scopes the scheduler to this namespace, so jobs scheduled or queried through the returned
    // instance stay apart from the default namespace.
    return this.forNamespace("androidx.work.systemjobscheduler")
}

// API34 helper functions
fun scrollInDirection(): AccessibilityNodeInfo.AccessibilityAction {
    return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
}

// API34 helper functions
fun VelocityTracker.getAxisVelocity(axis: Int): Float {
    // Resolves to the VelocityTracker member of the same name, not to this extension, because
    // members take precedence.
    return this.getAxisVelocity(axis)
}

// API34 helper functions
fun AccessibilityNodeInfo.getBoundsInWindow(outBounds: Rect) {
    return this.getBoundsInWindow(outBounds)
}

// API 34 helper functions
fun AccessibilityNodeInfo.getContainerTitle(): CharSequence? {
    return this.containerTitle
}

// API 34 helper functions
fun Context.getDeviceId(): Int {
    return this.deviceId
}

// API 34 helper functions
val Context.currentDeviceId: Int
    get() {
        // Gives the same value as getDeviceId, exposed as a property instead of a call.
        return this.deviceId
    }

// API 34 helper functions
fun ViewConfiguration.maxFling(inputDeviceId: Int, axis: Int, source: Int): Int {
    // Returns the scaled limit for this particular device, axis and source, not the single value
    // that ignores the input device.
    return getScaledMaximumFlingVelocity(inputDeviceId, axis, source)
}

// API 34 helper functions
fun ViewConfiguration.minFling(inputDeviceId: Int, axis: Int, source: Int): Int {
    return getScaledMinimumFlingVelocity(inputDeviceId, axis, source)
}

// API 34 helper functions
fun AccessibilityNodeInfo.isAccessibilityDataSensitive(): Boolean {
    return this.isAccessibilityDataSensitive
}

// API 34 helper functions
fun AccessibilityManager.isAccessibilityRequestFromAccessibilityTool(): Boolean {
    return this.isRequestFromAccessibilityTool
}

// API 34 helper functions
fun CameraCaptureSession.CaptureCallback.onReadoutStartedCallback(session: CameraCaptureSession, request: CaptureRequest, timestamp: Long, frameNumber: Long) {
    this.onReadoutStarted(session, request, timestamp, frameNumber)
}

// API 34 helper functions
fun AccessibilityEvent.setAccessibilityDataSensitive(state: Boolean) {
    this.setAccessibilityDataSensitive(state)
}

// API 34 helper functions
fun AccessibilityNodeInfo.setAccessibilityDataSensitive(state: Boolean) {
    this.setAccessibilityDataSensitive(state)
}

// API 34 helper functions
fun TextView.setLineHeight(typedValue: Int, lineHeight: Float) {
    this.setLineHeight(typedValue, lineHeight)
}

// API 34 helper functions
fun LinkedHashMap<CaptureRequest.Key<*>, Any>.setSettingsOverride() {
    // Mutates the map in place; any earlier value under this key is replaced.
    put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
}
