package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.PreferencesPanelUseCase
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelItem
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelViewModel

/**
 * The preferences panel's birthday step (declared nowhere; written from its fragment, [onBirthdayChanged] and
 * [navigateToEndedPrefPanel]): the customer's data from the stand-in, the birthday typed (checked as it changes), and
 * saving it, which ends the panel. Its list is the base's rows, which this step fills with none.
 */
class PreferencesPanelBirthdayViewModel(
    addressRepository: AccountRepository,
    preferencesPanelUseCase: PreferencesPanelUseCase,
) : PreferencesPanelViewModel(addressRepository, preferencesPanelUseCase) {

    var userDataPreferences = UserDataPreferences()
    @StringRes var birthdayErrorRes: Int? = null
    val isBirthdayValid = MutableLiveData(false)
    val isLoading get() = loadingIndicator
    val productList: LiveData<List<PreferencesPanelItem>> get() = items

    init {
        launch {
            runCatching { addressRepository.getUserDataPreferences() }
                .onFailure { handleError(it) }
                .onSuccess { loaded -> loaded?.let { userDataPreferences = it.copy(birthday = userDataPreferences.birthday ?: it.birthday) } }
        }
    }
}
