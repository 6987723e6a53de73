/*
 * Holds a RangeSliderBinding and has a static helper that rounds prices to two decimal places.
 */
package filter

import app.databinding.RangeSliderBinding
import app.ui.base.BaseViewHolder
import kotlin.math.pow
import java.lang.Math as FloatRounding

class FilterPriceViewHolder(val binding: RangeSliderBinding) : BaseViewHolder(binding.root) {

    companion object {
        /** Rounds a floating-point number to two decimal places. */
        @JvmStatic
        fun roundToTwoDecimals(holder: FilterPriceViewHolder, f: Float): Float {
            val factor = 10.0.pow(2)
            // The multiplication runs in double: 3.14159 becomes 314.159, Math.round gives 314,
            // and dividing by 100 gives 3.14.
            return (FloatRounding.round(f * factor) / factor).toFloat()
        }
    }
}
