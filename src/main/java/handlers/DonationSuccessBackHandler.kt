package handlers

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The clothes giving away success's back (declared nowhere, written from the screen's call; the kind is the R8 lambda's
 * case number, 8 for this screen): up from the screen, as the account version's success does.
 */
class DonationSuccessBackHandler(val kind: Int, val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
