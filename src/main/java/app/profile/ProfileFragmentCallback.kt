/*
 * Callback that ignores its String and Bundle and shows a long Snackbar whose OK action only
 * closes it.
 */
package app.profile

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.account.profile.ProfileFragment
import com.google.android.material.snackbar.Snackbar
import pl.com.renneno.ecommerce.R

class ProfileFragmentCallback(private val fragment: ProfileFragment) :
    Function2<String, Bundle, Unit> {
    override operator fun invoke(p1: String, p2: Bundle) {
        // requireView throws IllegalStateException if the fragment has no view.
        Snackbar.make(
            fragment.requireView(),
            R.string.pass_reset_form_confirm,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.general_ok) {
        }.show()
    }
}
