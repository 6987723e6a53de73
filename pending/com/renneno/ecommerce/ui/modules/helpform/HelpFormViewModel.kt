package com.renneno.ecommerce.ui.modules.helpform

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.AccountRepository
import databinding.NavigationHelper
import extensions.isNotNullOrEmpty
import pl.com.renneno.ecommerce.R
import repository.PreferencesRepository
import repository.StoreRepository
import scheduler.SchedulerProvider
import viewmodel.BaseViewModel

class HelpFormViewModel(
    private val schedulers: SchedulerProvider,
    private val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()

    val titleRes = MutableLiveData<Int>()
    val messageRes = MutableLiveData<Int>()
    val iconRes = MutableLiveData<Int>()

    var name: String = ""
    var email: String = ""
    var message: String = ""

    /**
     * Computed once when the view model is created, so it does not update if the token changes
     * later.
     */
    var loginRequired = MutableLiveData(!isLoggedIn())

    /**
     * True only when a stored token exists and is neither null nor empty.
     */
    fun isLoggedIn() = preferencesRepository.token.isNotNullOrEmpty()

    fun navigateToSource() {
        NavigationHelper.navigate(R.id.action_pop, navigationEvent)
    }
}
