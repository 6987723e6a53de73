/*
 * Builds one carousel card inside a parent and finds the card's picture, title, subtitle and
 * button views. The binding is rooted at the bubble's ConstraintLayout, not at the inflated
 * layout's top view.
 */
package databinding

import ai.priledex.ui.view.ActionButtonsContainerView
import ai.priledex.ui.view.ImageWithLoadingView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R

/** A carousel card's views (priledex_view_carousel_template_element): picture, title, subtitle, buttons. */
internal class CarouselTemplateElementBinding(val bubbleContentConstraintLayout: ConstraintLayout) {
    /**
     * These lookups search only within the bubble, so the views must sit inside it.
     */
    val imageViewWithLoadingView: ImageWithLoadingView = bubbleContentConstraintLayout.findViewById<ImageWithLoadingView>(R.id.imageViewWithLoadingView)!!
    val titleTextView: TextView = bubbleContentConstraintLayout.findViewById<TextView>(R.id.titleTextView)!!
    val subtitleTextView: TextView = bubbleContentConstraintLayout.findViewById<TextView>(R.id.subtitleTextView)!!
    val actionButtonsContainerView: ActionButtonsContainerView = bubbleContentConstraintLayout.findViewById<ActionButtonsContainerView>(R.id.actionButtonsContainerView)!!

    companion object {
        /**
         * With attachToRoot true, inflate returns the parent rather than the new view. That is why
         * the bubble is then looked up by id in the returned view.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) = CarouselTemplateElementBinding(
            inflater.inflate(R.layout.priledex_view_carousel_template_element, parent, true).findViewById<ConstraintLayout>(R.id.bubbleContentConstraintLayout)!!,
        )
    }
}
