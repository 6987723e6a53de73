package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ai.priledex.ui.view.PriledexVectorView

/** MessageDeliveryStatusView's views (priledex_view_message_delivery_status): the delivered, read and error rows. */
internal class MessageDeliveryStatusBinding(
    val root: View,
    val deliveredContainer: LinearLayout,
    val deliveredIconVectorView: PriledexVectorView,
    val deliveredTextView: TextView,
    val errorContainer: ConstraintLayout,
    val errorIconVectorView: PriledexVectorView,
    val errorMessageTextView: TextView,
    val errorUnderline: View,
    val readContainer: LinearLayout,
    val readIconVectorView: PriledexVectorView,
    val readTextView: TextView,
    val tryAgainTextView: TextView,
)
