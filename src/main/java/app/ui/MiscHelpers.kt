/*
 * Collects stateless one-line helpers that fold repeated call sequences into one call. They cover
 * StringBuilder appends with or without logging, camera surface configs added to
 * SurfaceCombination objects, and protobuf size sums. Compose spacer and replace-group calls are
 * covered too, along with Bundle, Snackbar and future-completion shortcuts. Apart from logging and
 * value recording, every effect lands on the arguments passed in, such as the builder, composer or
 * list.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.recyclerview.widget.RecyclerView
import app.compose.ComposeCompiled
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as ResultSink
import androidx.camera.core.impl.SurfaceCombination as SurfaceCombo
import androidx.camera.core.impl.SurfaceConfig as SurfaceSpec
import android.util.Log as DebugLog
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import diagnostics.ValueRecorder
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import androidx.compose.ui.Modifier as EmptyModifier
import androidx.compose.ui.Modifier as UiModifier
import com.google.android.material.snackbar.Snackbar as SnackMessage
import androidx.compose.runtime.Composer as UiComposer

/**
 * Small shared routines used across the app.
 */
object MiscHelpers {

    /**
     * Appends first and then logs the whole builder, so the log line includes earlier content; for
     * example, builder "a" plus "b" logs "ab".
     */
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: String, tag: String) {
        builder.append(value)
        Log.d(tag, builder.toString())
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, part1: String, part2: String, part3: String, part4: String) {
        builder.append(part1).append(part2).append(part3).append(part4)
    }

    /**
     * The given spec is added as-is, then a second one is built from type, size and stream use
     * case, in that order.
     */
    @JvmStatic
    fun addConfig(config: SurfaceCombo, useCase: SurfaceSpec, type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, value: StreamUseCase) {
        config.addSurfaceConfig(useCase)
        config.addSurfaceConfig(SurfaceSpec.create(type, size, value))
    }

    /**
     * The class loader is set on the bundle before the key check and stays set after the call
     * returns.
     */
    @JvmStatic
    fun hasBundleKey(bundle: Bundle, paramName: String, classObj: java.lang.Class<*>, key: String): Boolean {
        bundle.classLoader = classObj.classLoader
        return bundle.containsKey(key)
    }

    /**
     * Sums the encoded size of a field tag with the two given sizes; for example, tag 1 takes one
     * byte, so (1, 4, 2) gives 7.
     */
    @JvmStatic
    fun computeTaggedSize(tag: Int, value: Int, extra: Int): Int {
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeTagSize(tag) + value + extra
    }

    /**
     * The first argument is sized as an unsigned 32-bit varint, not as a tag; 300 takes two bytes,
     * so (300, 1, 1, 1) gives 5.
     */
    @JvmStatic
    fun computeLengthSize(tag: Int, length: Int, value: Int, extra: Int): Int {
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(tag) + length + value + extra
    }

    /**
     * Passes twice the current size to zzg, for example 8 for size 4, and returns what it gives
     * back.
     */
    @JvmStatic
    fun expandBuffer(buffer: com.google.android.gms.internal.measurement.zzagg<*>): com.google.android.gms.internal.measurement.zzagg<*> {
        val currentSize = buffer.size
        return buffer.zzg(2 * currentSize)
    }

    /**
     * The weight element is chained after the existing modifier, so it comes last in the chain.
     */
    @JvmStatic
    fun applySpacing(spacing: Float, factor: Boolean, modifier: UiModifier): UiModifier {
        val scaledSpacing = ComposeCompiled.WeightElement(spacing, factor)
        return modifier.then(scaledSpacing)
    }

    /**
     * Emits a spacer amount dp tall through the first composer before reading the string resource
     * through the second.
     */
    @JvmStatic
    fun formatCurrency(amount: Float, resId: Int, modifier: EmptyModifier, composer: UiComposer, resultComposer: UiComposer): String {
        ComposeCompiled.Spacer(modifier.height(amount.dp), composer, 0)
        return ComposeCompiled.stringResource(resId, resultComposer)
    }

    /**
     * Like the other append helpers here, this mutates the passed builder and returns its whole
     * contents, not just the new part; for example, builder "n=" with 5 and "px" returns "n=5px".
     */
    @JvmStatic
    fun appendIntAndString(number: Int, suffix: String, builder: StringBuilder): String {
        return builder.append(number).append(suffix).toString()
    }

    @JvmStatic
    fun appendLongAndString(number: Long, suffix: String, builder: StringBuilder): String {
        return builder.append(number).append(suffix).toString()
    }

    /**
     * The result starts with a space and uses each object's toString, so a missing adapter or
     * layout manager prints as null.
     */
    @JvmStatic
    fun appendViewId(recyclerView: RecyclerView, builder: StringBuilder): String {
        return builder.append(" " + recyclerView + ", adapter:" + recyclerView.adapter + ", layout:" + recyclerView.layoutManager + ", context:" + recyclerView.context).toString()
    }

    /**
     * Class.toString puts "class " or "interface " before the name, so prefix "x" with String
     * gives "xclass java.lang.String".
     */
    @JvmStatic
    fun concatClassName(classObj: java.lang.Class<*>, prefix: String): String {
        return StringBuilder(prefix).append(classObj).toString()
    }

    @JvmStatic
    fun appendFloatAndChar(builder: StringBuilder, float: Float, char: Char): String {
        return builder.append(float).append(char).toString()
    }

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, number: Int, char: Char): String {
        return builder.append(number).append(char).toString()
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, part1: String, part2: String): String {
        return builder.append(part1).append(part2).toString()
    }

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, part1: String, part2: String, part3: String, part4: String): String {
        return builder.append(part1).append(part2).append(part3).append(part4).toString()
    }

    @JvmStatic
    fun appendBooleanAndChar(builder: StringBuilder, boolean: Boolean, char: Char): String {
        return builder.append(boolean).append(char).toString()
    }

    /**
     * Only the first size arguments reach the format; a size above the array length pads with
     * nulls, and a negative size throws NegativeArraySizeException.
     */
    @JvmStatic
    fun formatLocalized(args: Array<Any?>, size: Int, locale: Locale, format: String, valueName: String): String {
        return String.format(locale, format, *Arrays.copyOf(args, size))
    }

    /**
     * Returns the builder rather than a string so the caller can keep appending.
     */
    @JvmStatic
    fun newStringBuilder(part1: String, part2: String, part3: String, part4: String, part5: String): StringBuilder {
        return StringBuilder(part1).append(part2).append(part3).append(part4).append(part5)
    }

    /**
     * Opens and at once closes a replace group under label, optionally ends a node, and returns
     * the exception for the caller to throw.
     */
    @JvmStatic
    fun unmatchedBranchError(label: Int, composer: UiComposer, condition: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(label)
        composer.endReplaceGroup()
        if (condition) composer.endNode()
        return kotlin.NoWhenBranchMatchedException()
    }

    /**
     * The text comes from anchorView's resources, while the snackbar is made on view.
     */
    @JvmStatic
    fun createSnackbarMessage(textRes: Int, duration: Int, anchorView: View, view: View): SnackMessage {
        return SnackMessage.make(view, anchorView.resources.getText(textRes), duration)
    }

    /**
     * The new spec goes into config, but finished is what is added to the list, and a fresh empty
     * combination is returned for the caller's next round.
     */
    @JvmStatic
    fun addConfigToList(
        type: SurfaceConfig.ConfigType,
        size: SurfaceConfig.ConfigSize,
        config: SurfaceCombo,
        list: ArrayList<SurfaceCombo>,
        finished: SurfaceCombo,
    ): SurfaceCombo {
        config.addSurfaceConfig(SurfaceSpec.create(type, size, SurfaceSpec.DEFAULT_STREAM_USE_CASE))
        list.add(finished)
        return SurfaceCombo()
    }

    /**
     * Stores value and hands back a new empty combination to fill next.
     */
    @JvmStatic
    fun newConfigList(list: ArrayList<SurfaceCombo>, value: SurfaceCombo): SurfaceCombo {
        list.add(value)
        return SurfaceCombo()
    }

    /**
     * The replace group stays open on return, so the caller must end it after the width spacer.
     */
    @JvmStatic
    fun renderScalarGroup(scale: Float, index: Int, modifier: EmptyModifier, composer: UiComposer, spacerComposer: UiComposer) {
        composer.startReplaceGroup(index)
        ComposeCompiled.Spacer(modifier.width(scale.dp), spacerComposer, 0)
    }

    /**
     * Values are recorded in argument order.
     */
    @JvmStatic
    fun logFiveInts(number1: Int, number2: Int, number3: Int, number4: Int, number5: Int) {
        ValueRecorder.record(number1)
        ValueRecorder.record(number2)
        ValueRecorder.record(number3)
        ValueRecorder.record(number4)
        ValueRecorder.record(number5)
    }

    @JvmStatic
    fun logIdString(id: Int, prefix: String, tag: String) {
        DebugLog.d(tag, StringBuilder(prefix).append(id).toString())
    }

    /**
     * The value is stored as the remembered value before apply runs with the unchecked-cast block.
     */
    @JvmStatic
    fun renderHeaderItem(value: Int, composer: UiComposer, key: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(value)
        composer.apply(key, block as Function2<Any?, Int, Unit>)
    }

    /**
     * Both specs share the default stream use case, and the first type and size pair is added
     * first.
     */
    @JvmStatic
    fun addTwoConfigs(
        type1: SurfaceConfig.ConfigType,
        size1: SurfaceConfig.ConfigSize,
        config1: SurfaceCombo,
        type2: SurfaceConfig.ConfigType,
        size2: SurfaceConfig.ConfigSize,
    ) {
        val useCase = SurfaceSpec.DEFAULT_STREAM_USE_CASE
        config1.addSurfaceConfig(SurfaceSpec.create(type1, size1, useCase))
        config1.addSurfaceConfig(SurfaceSpec.create(type2, size2, useCase))
    }

    /**
     * Completes the future exceptionally with a cancellation carrying the message.
     */
    @JvmStatic
    fun cancelWithMessage(message: String, sink: ResultSink<*>) {
        sink.setException(CameraControl.OperationCanceledException(message))
    }
}
