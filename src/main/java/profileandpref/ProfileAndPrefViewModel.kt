package profileandpref

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import items.OptionCardItem
import items.OptionCardRow
import pl.com.renneno.ecommerce.R

/**
 * The profile and preferences menu's cards (another version's account menu; declared nowhere, written from
 * ProfileAndPrefFragment): the personal data (the profile) and the preferences (personalization), through the
 * Account tab's actions.
 */
class ProfileAndPrefViewModel : BaseViewModel() {

    val items = MutableLiveData<List<OptionCardRow>>()

    /** Fills the cards (the fragment asks on each view). */
    fun loadData() {
        items.value = listOf(
            OptionCardItem(R.string.profile_and_pref_personal_data, 0) { postCommand(ActionOnlyNavDirections(R.id.action_account_to_profile)) },
            OptionCardItem(R.string.profile_and_pref_my_preferences, 0) { postCommand(ActionOnlyNavDirections(R.id.action_account_to_personalization)) },
        )
    }
}
