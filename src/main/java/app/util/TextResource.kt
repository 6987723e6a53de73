package app.util

import androidx.annotation.StringRes

/** A text given by its string resource (the cart address form's field errors). Equal for the same resource. */
data class TextResource(@StringRes val resId: Int) {
    companion object {
        fun fromRes(@StringRes resId: Int) = TextResource(resId)
    }
}
