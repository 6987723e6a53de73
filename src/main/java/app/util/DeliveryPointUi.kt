/*
 * Renders delivery point list items and a map view in Compose, and reads values packed into bit
 * fields. Both composables work the same way: they fold per-argument change flags into a dirty
 * mask and skip their body when nothing changed. They also register a restart lambda that
 * re-invokes them with the original arguments. The map view keeps a remembered loading flag that
 * its embedded view clears, and it shows an indicator while the flag is true. The bit readers
 * consume a reader in a fixed field order; skipLayoutConfig uses readEscapedValue to read its
 * entry count.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util

import androidx.media3.common.util.ParsableBitArray as BitReader
import callbacks.ComposeLambdas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.media3.common.util.Assertions as Checks
import app.compose.ComposeCompiled
import com.google.common.math.IntMath as SafeMath
import theme.AppColors
import app.util.DeliveryPointUiCalls as LoadingIndicator
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import app.compose.ComposeCompiled as ComposableLambdas
import callbacks.ItemRestartLambdas
import app.ui.webview.WebViewFactory as ViewFactoryLambdas
import app.ui.webview.WebViewVisibilityLambda as ViewUpdateLambdas
import app.util.DeliveryPointUiCalls as Container
import androidx.compose.runtime.Composer as UiComposer
import app.orderpayment.compose.DispatchLambda as ViewRestartLambdas
import kotlin.math.max

fun DeliveryPointItem(
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    deliveryPoint: DeliveryPointUiModel,
    deliveryPointKind: DeliveryPointKind,
    text: String?,
    composer: UiComposer,
    changed: Int,
) {
    // The integer key identifies this group in the slot table, so it must stay stable across
    // recompositions.
    composer.startRestartGroup(833199439)
    // Collect which arguments changed since the last composition
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // Each argument has its own 3-bit slot in the mask. For onLongClick, 32 means changed and 16
    // means unchanged; when the caller already filled the slot, the check is skipped.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(onLongClick)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(deliveryPoint)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        // Compares the ordinal, so only a different kind counts as a change.
        dirty = dirty or if (composer.changed(deliveryPointKind.ordinal)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(text)) 16384 else 8192
    }
    // The mask 0x2493 keeps bit 0 and the "unchanged" bit of every slot. If all five arguments are
    // unchanged, dirty is 2|16|128|1024|8192 = 9362 and the comparison is false, so the body can
    // be skipped.
    if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        Container.render(
            null,
            ComposableLambdas.rememberLambda(
                1456674188,
                ComposeLambdas(deliveryPoint, text, onLongClick, onClick, deliveryPointKind, 19),
                composer,
            ),
            composer,
            48,
            1,
        )
    } else {
        // Keeps the previous output of this group instead of rebuilding it.
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Passes the original changed value rather than dirty, so a restart recomputes which
        // arguments changed.
        scope.updateScope(ItemRestartLambdas(onClick, onLongClick, deliveryPoint, deliveryPointKind, text, changed, 15))
    }
}

fun DeliveryPointMapView(
    url: String?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(139053304)
    // This composable has a single argument slot: 4 when url changed, 2 when it did not.
    val dirty = (if (composer.changed(url)) 4 else 2) or changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // The state is created only on the first composition, so loading starts as true and
        // survives recompositions.
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        if (remembered === empty) {
            remembered = mutableStateOf(true)
            composer.updateRememberedValue(remembered)
        }
        // Stays true until the embedded view reports that it finished loading
        val loading = remembered as MutableState<Boolean>
        val fillMaxSize = Modifier.fillMaxSize()
        val modifier = fillMaxSize.background(AppColors.white, RectangleShape)
        val measurePolicy = ComposeCompiled.boxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposeCompiled.materializeModifier(modifier, composer)
        val nodeFactory = ComposeCompiled.Constructor()
        // A new layout node is created while inserting; otherwise the existing node is reused. The
        // setters below then apply the measure policy, locals, key hash and modifier to it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeCompiled.set(composer, measurePolicy, ComposeCompiled.SetMeasurePolicy())
        ComposeCompiled.set(composer, localMap, ComposeCompiled.SetResolvedCompositionLocals())
        ComposeCompiled.set(composer, keyHash, ComposeCompiled.SetCompositeKeyHash())
        ComposeCompiled.reconcile(ComposeCompiled.ApplyOnDeactivatedNodeAssertion(), composer)
        ComposeCompiled.set(composer, materialized, ComposeCompiled.SetModifier())
        if (url != null) {
            // Each branch opens its own replace group, so the slot table stays consistent when url
            // switches between null and non-null.
            composer.startReplaceGroup(-1446431104)
            val viewModifier = fillMaxSize.alpha(0.99f)
            // True only when the url slot reports "changed" (4), not when it reports "unchanged"
            // (2).
            val urlChanged = (dirty and 0xe) == 4
            var factory = composer.rememberedValue()
            // The factory is rebuilt when url changes so the new address gets loaded; the update
            // lambda depends only on the loading state and is remembered once.
            if (urlChanged || factory === empty) {
                factory = ViewFactoryLambdas(url, loading, 0)
                composer.updateRememberedValue(factory)
            }
            val createView = factory as Function1<*, *>
            var update = composer.rememberedValue()
            if (update === empty) {
                update = ViewUpdateLambdas(loading as MutableState<Any?>, 0)
                composer.updateRememberedValue(update)
            }
            Container.AndroidView(createView, viewModifier, update as Function1<*, *>, composer, 432, 0)
        } else {
            composer.startReplaceGroup(-1447618652)
        }
        composer.endReplaceGroup()
        // The indicator is drawn over the view until the loading state becomes false.
        if (loading.value) {
            composer.startReplaceGroup(-1445250624)
            LoadingIndicator.show(null, false, false, false, composer, 432, 9)
        } else {
            composer.startReplaceGroup(-1447618652)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ViewRestartLambdas(url, changed, 12) as (UiComposer, Int) -> Unit)
    }
}

/**
 * Reads a value of [firstBits] bits; a field whose bits are all ones is followed by a field of
 * [secondBits], and then [thirdBits], whose values are added. Returns -1 when the input runs out.
 */
fun readEscapedValue(bits: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
    // Keeps every shift below 32 so the escape masks fit in an Int.
    Checks.checkArgument(max(max(firstBits, secondBits), thirdBits) <= 31)
    val firstEscape = (1 shl firstBits) - 1
    val secondEscape = (1 shl secondBits) - 1
    // Its result is unused; checkedAdd throws when the largest possible total would overflow an
    // Int.
    SafeMath.checkedAdd(SafeMath.checkedAdd(firstEscape, secondEscape), 1 shl thirdBits)
    if (bits.bitsLeft() >= firstBits) {
        // For widths 5, 8 and 16: a first field of 10 returns 10. A first field of 31 followed by
        // 10 returns 41. Fields of 31 and 255 followed by x return 286 + x.
        var value = bits.readBits(firstBits)
        if (value == firstEscape) {
            if (bits.bitsLeft() < secondBits) {
                // Returns -1 whenever a needed field does not fit in the remaining bits.
                return -1
            }
            val second = bits.readBits(secondBits)
            value += second
            if (second == secondEscape) {
                if (bits.bitsLeft() < thirdBits) {
                    return -1
                }
                return bits.readBits(thirdBits) + value
            }
        }
        return value
    }
    return -1
}

fun skipFlaggedFields(bits: BitReader) {
    // Both flags are read before either optional field, so the optional fields follow them in flag
    // order.
    bits.skipBits(3)
    bits.skipBits(8)
    val firstFlag = bits.readBit()
    val secondFlag = bits.readBit()
    if (firstFlag) {
        bits.skipBits(5)
    }
    if (secondFlag) {
        bits.skipBits(6)
    }
}

fun skipLayoutConfig(bits: BitReader) {
    // Type 0 carries one 6-bit field. Type 1 carries count 7-bit entries. Type 2 carries a list of
    // entries. Type 3 carries nothing after the count.
    val type = bits.readBits(2)
    var wideFieldBits = 6
    if (type == 0) {
        bits.skipBits(6)
        return
    }
    var narrowFieldBits = 5
    // A -1 from readEscapedValue gives a count of 0, so nothing further is skipped.
    val count = readEscapedValue(bits, 5, 8, 16) + 1
    if (type == 1) {
        bits.skipBits(count * 7)
        return
    }
    if (type == 2) {
        val precise = bits.readBit()
        // When the precise bit is set, fields are wider (7 and 8 bits) and unscaled; otherwise
        // they are 5 and 6 bits scaled by 5.
        val scale = if (precise) 1 else 5
        if (precise) {
            narrowFieldBits = 7
        }
        if (precise) {
            wideFieldBits = 8
        }
        var index = 0
        while (index < count) {
            var scaledValue: Int
            if (bits.readBit()) {
                bits.skipBits(7)
                scaledValue = 0
            } else {
                // Short-circuiting means the narrow field is read only when the 2-bit field equals
                // 3.
                if (bits.readBits(2) == 3 && bits.readBits(narrowFieldBits) * scale != 0) {
                    bits.skipBit()
                }
                scaledValue = bits.readBits(wideFieldBits) * scale
                // For example, with scale 5 a wide field of 36 gives 180, which adds no extra bit
                // and no flag. A field of 10 gives 50, which adds one bit here and a flag bit
                // below.
                if (scaledValue != 0 && scaledValue != 180) {
                    bits.skipBit()
                }
                bits.skipBit()
            }
            // A flagged entry also covers the following one
            if (scaledValue != 0 && scaledValue != 180 && bits.readBit()) {
                index++
            }
            index++
        }
    }
}
