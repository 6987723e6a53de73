/*
 * Sets this view's dimension ratio within a ConstraintLayout from a media ratio value, then lays
 * the container out again.
 */
package app.ui5

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.chat.messages.ActionRangeAction as CustomRatio
import app.util.CarouselElementAction as MediaRatio

fun View.applyMediaRatio(mediaRatio: MediaRatio, containerConstraintLayout: ConstraintLayout) {
    // A custom ratio joins aspectRatio and xOffset as width:height, so 4 and 3 give "4:3"; any
    // other kind yields null, which clears the view's ratio.
    val ratioString = when (mediaRatio) {
        // DEFAULT (16x9) is mapped to "1.91:1", not "16:9".
        MediaRatio.DEFAULT -> "1.91:1"
        MediaRatio.SQUARE -> "1:1"
        is CustomRatio -> "${mediaRatio.aspectRatio}:${mediaRatio.xOffset}"
        else -> null
    }
    // Cloning from the container first means applyTo keeps every other constraint and changes only
    // this view's ratio.
    ConstraintSet().also { constraintSet ->
        constraintSet.clone(containerConstraintLayout)
        constraintSet.getConstraint(id).apply {
            layout.dimensionRatio = ratioString
        }
        constraintSet.applyTo(containerConstraintLayout)
    }
    containerConstraintLayout.setConstraintSet(null)
    containerConstraintLayout.requestLayout()
}
