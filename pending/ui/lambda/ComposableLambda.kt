/*
 * Wraps one of several composable drawing calls in a two-argument function object, picking the
 * branch by an integer mode fixed at construction. Each constructor stores a mode, one Long and
 * one payload, and invoke casts the payload to the type its mode needs. Mode 1 uses the Long as a
 * packed size, mode 3 passes it to l_2.c, and the fallback branch uses it as a color.
 */
package ui.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.internal.l_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.OnboardPageUiModel
import app.ui.layout.Text
import app.mapping.ComponentBuilder
import app.util.SizeUnits
import app.util.StringResources
import app.chat3.ColorValue
import app.flow.TextHelpers
import com.renneno.ecommerce.ui.modules.onboard.OnboardItem
import java.util.Locale
import kotlin.jvm.functions.Function2
import theme.AppTextStyles
import u7.p_2

/**
 * The payload type must match the mode, because invoke casts without checking; a mismatch throws
 * ClassCastException only when the object is invoked.
 */
class ComposableLambda private constructor(
    private val mode: Int,
    private val packedValue: Long,
    private val payload: Any?,
) : Function2<Any?, Any?, Unit> {

    constructor(borderWidth: Long, modifierParam: Modifier) : this(1, borderWidth, modifierParam as Any)
    constructor(brush: Long, recipe: Function2<*, *, *>, strokeWidth: Int) : this(3, brush, recipe)
    constructor(payload: Any?, packedValue: Long, flags: Int, mode: Int) : this(mode, packedValue, payload)
    /**
     * Mode 4 has no branch of its own, so it reaches the else branch, where textColor is read as
     * packed color bits.
     */
    constructor(kind: ColorValue, textColor: Long) : this(4, textColor, kind)

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                TextHelpers.Label(
                    payload as String,
                    packedValue,
                )
            }
            1 -> {
                val modifier = payload as Modifier
                val packed = packedValue
                // packed value of an unspecified size (NaN width and height)
                if (packed != 9205357640488583168L) {
                    // When a size is given, the box sets a minimum width and height from the
                    // packed value and centres the content in any extra space.
                    Box(
                        modifier = modifier
                            .sizeIn(
                                minWidth = SizeUnits.width(packed),
                                minHeight = SizeUnits.height(packed),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        ComponentBuilder.Content()
                    }
                } else {
                    ComponentBuilder.Content(modifier = modifier)
                }
            }
            2 -> {
                OnboardItem(
                    payload as OnboardPageUiModel,
                    packedValue,
                )
            }
            3 -> {
                l_2.c(
                    packedValue,
                    payload as Function2<Any?, Any?, Unit>,
                )
            }
            else -> {
                val value = payload as ColorValue
                // Locale.ROOT keeps the uppercasing the same whatever the device locale, and
                // Color(ULong) takes the Long as Compose's packed color bits, not as an ARGB int.
                Text(
                    text = StringResources.get(value.item.titleRes).uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    color = Color(packedValue.toULong()),
                    fontSize = 16.sp,
                    fontWeight = p_2.X,
                    fontFamily = AppTextStyles.fontFamily,
                )
            }
        }
    }
}
