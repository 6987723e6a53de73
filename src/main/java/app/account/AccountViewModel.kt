/*
 * A view model built from an account repository and app preferences, holding three Unit-valued
 * LiveData holders, of which only the result holder is exposed.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.cart5.AppPreferences

class AccountViewModel(
    private val accountRepository: AccountRepository,
    private val preferencesRepository: AppPreferences,
) : BaseViewModel() {
    private val mutableState = MutableLiveData<Unit>()
    private val mutableEvent = MutableLiveData<Unit>()
    private val mutableResult = MutableLiveData<Unit>()
    val result = mutableResult
}
