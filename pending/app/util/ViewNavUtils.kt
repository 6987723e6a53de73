package app.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.lambda.NavController
import app.ui.lambda.Navigation
import q70.LabeledElement

/**
 * A null element gives null without calling label().
 */
fun label(element: LabeledElement?): String? {
    return element?.label()
}

/**
 * Gets the [NavController] set on [view] or on the closest of its ancestors.
 */
fun findNavController(view: View): NavController =
    generateSequence(view) { it.parent as? View }
        .mapNotNull { Navigation.findViewNavController(it) }
        .firstOrNull() ?: error("View $view does not have a NavController set")

/**
 * LayoutInflater
 */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
