/*
 * Draws a filter price range by type: type 0 passes AppScaffold a type-1 copy of itself as
 * content, and type 1 shows PriceRangeInput; when composer.O rejects the changed bits, each type
 * calls composer.R() instead.
 */
package filter

import app.compose.lambda.PriceRangeInput
import kotlin.jvm.internal.Ref
import r5.n_2
import theme.AppScaffold
import z5.f_2

class FilterRangeListener(
  val minValue: Ref.FloatRef,
  val maxValue: Ref.FloatRef,
  val filterState: PriceFilterItem,
  val type: Int) : Function2<n_2, Int, Unit> {

  override fun invoke(composer: n_2, changed: Int) {
    when(type) {
      0 -> {
        if (composer.O(changed and 1, changed and 3 != 2)) {
          AppScaffold(f_2.c(181251760, FilterRangeListener(minValue, maxValue, filterState, 1), composer), composer, 6)
        } else {
          composer.R()
        }
      }
      else -> {
        if (composer.O(changed and 1, changed and 3 != 2)) {
          // Reads element from both refs on each invocation, so later writes to minValue or
          // maxValue show up on the next pass.
          PriceRangeInput(minValue.element, maxValue.element, filterState.onRangeChange, composer, 0)
        } else {
          composer.R()
        }
      }
    }
  }
}
