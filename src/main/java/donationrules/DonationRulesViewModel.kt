package donationrules

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The account version's giving-away rules (declared nowhere; written from its fragment and actions): the type
 * chosen, which the fragment follows to the boxes; null once a result comes back (nothing to follow).
 */
class DonationRulesViewModel : BaseViewModel() {
    val givingAwayType = MutableLiveData<GivingAwayTypeSelected?>()
}
