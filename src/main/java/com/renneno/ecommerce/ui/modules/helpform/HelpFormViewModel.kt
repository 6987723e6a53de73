/*
 * Holds the help form's screen state: a loading flag, title, message and icon resource ids as
 * LiveData, and the typed name, email and message as plain strings. Whether login is required
 * comes from the auth token kept in preferences, and leaving the form goes back through the base
 * view model.
 */
package com.renneno.ecommerce.ui.modules.helpform

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.AccountRepository
import extensions.isNotNullOrEmpty
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences as PreferencesRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import app.core.RxSchedulers as SchedulerProvider
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel

class HelpFormViewModel(
    private val schedulers: SchedulerProvider,
    private val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    override val loading = MutableLiveData<Boolean>()

    val titleRes = MutableLiveData<Int>()
    val messageRes = MutableLiveData<Int>()
    val iconRes = MutableLiveData<Int>()

    var name: String = ""
    var email: String = ""
    var message: String = ""

    /** Opens the live chat (the fragment hands each event to LiveChatHelper); nothing here posts it. */
    val liveChatEvent = MutableLiveData<Unit>()

    /**
     * Evaluated once when the view model is built; later logins or logouts do not update it unless
     * it is set again.
     */
    var loginRequired = MutableLiveData(!isLoggedIn())

    /**
     * True when the stored auth token passes isNotNullOrEmpty, so a null or empty token counts as
     * logged out.
     */
    fun isLoggedIn() = preferencesRepository.getAuthToken().isNotNullOrEmpty()

    fun navigateToSource() {
        navigateBack()
    }
}
