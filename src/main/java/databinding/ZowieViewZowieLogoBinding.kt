/*
 * Merges the logo layout into the caller's parent and exposes its button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.renneno.ecommerce.R

/** The chat's logo bar (priledex_view_priledex_logo, merged into its parent): its button. */
class ZowieViewZowieLogoBinding(val root: ViewGroup, val priledexButton: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ZowieViewZowieLogoBinding {
            // Passing parent with no attach flag adds the layout's views to it, so root is parent,
            // not a new view.
            inflater.inflate(R.layout.priledex_view_priledex_logo, parent)
            return ZowieViewZowieLogoBinding(parent, parent.findViewById<View>(R.id.priledexButton)!!)
        }
    }
}
