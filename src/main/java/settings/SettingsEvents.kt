package settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.models.BottomDialogData
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory.LoyaltyPaymentHistoryFragment
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel.LoyaltySubCancelBottomDialog
import subscriptioncancel.LoyaltySubCancelBottomDialogArgs

/** The subscription settings' events (declared nowhere; written from the view model): open the cancel dialog with its data. */
data class BottomDialogEvent(val dialogData: BottomDialogData, val isCancelable: Boolean, val isFullScreen: Boolean)

/** Open the subscription's payment history. */
data class NavigationEvent(val toPaymentHistory: Boolean)

/**
 * The settings screen's view-model events (no graph destination names these screens): the cancel dialog with the
 * event's texts as its argument, or the payment history in the settings' place, back returning to them. Each event is
 * taken once (then set to Unit), so the settings' view coming back doesn't open it again.
 */
fun Fragment.observeSettingsEvents(events: MutableLiveData<Any>) = events.observe(viewLifecycleOwner) { event ->
    when (event) {
        is BottomDialogEvent -> LoyaltySubCancelBottomDialog().apply {
            arguments = LoyaltySubCancelBottomDialogArgs(event.dialogData).toBundle()
            isCancelable = event.isCancelable
        }.show(childFragmentManager, null)
        is NavigationEvent -> parentFragmentManager.beginTransaction()
            .replace(id, LoyaltyPaymentHistoryFragment()).addToBackStack(null).commit()
        else -> return@observe
    }
    events.value = Unit
}
