/*
 * Collects values for a CountryFragment, and kind decides how each value is read. Kind 0 casts the
 * value to a language tag string, applies it as the application locales and then sends an empty
 * result under country_fragment_request_key. Any other kind casts the value to Boolean to toggle
 * the window's touch blocking.
 */
package navdirections

import android.os.Bundle
import android.view.WindowManager
import app.util.FragmentResultBus
import androidx.core.os.LocaleListCompat as LanguageTags
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.appcompat.app.AppCompatDelegate as AppLocales

class CountryFragmentObserver(
    val fragment: CountryFragment,
    val kind: Int,
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a String makes this cast throw before any locale change or
                // result.
                AppLocales.setApplicationLocales(LanguageTags.forLanguageTags(value as String))
                val bundle = Bundle.EMPTY
                FragmentResultBus.run { fragment.sendFragmentResult("country_fragment_request_key", bundle) }
            }
            else -> {
                // While the value is true the activity window ignores touches
                if (value as Boolean) {
                    // requireActivity throws if the fragment is detached when the value arrives.
                    fragment.requireActivity().window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    )
                } else {
                    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
        }
    }

}
