package ai.priledex.obfs.Z

import androidx.fragment.app.Fragment

/** The gallery dialog's image URL, read from its arguments (EXTRA_IMAGE_URL, as ViewActionHandler puts it). */
class a_2(private val fragment: Fragment) : () -> String? {
    override fun invoke(): String? = fragment.arguments?.getString("EXTRA_IMAGE_URL")
}
