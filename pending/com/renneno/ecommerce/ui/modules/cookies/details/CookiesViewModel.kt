package com.renneno.ecommerce.ui.modules.cookies.details

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CookiesViewModel @Inject constructor(
) : BaseViewModel() {

    fun onSwitchChange(
        isChecked: Boolean,
        cookieAgreementType: CookieAgreementType,
    ) = viewModelScope.launch {
        updateAgreement(
            isChecked,
            cookieAgreementType,
        )
    }

    /**
     * Each launch writes the agreement first and calls confirm after it, inside the same
     * coroutine.
     */
    fun rejectAllAndNavigateNext() = viewModelScope.launch {
        updateAgreement(isChecked = false, CookieAgreementType.SWITCH_ALL)
        confirm()
    }

    fun agreeToAllAndNavigateNext() = viewModelScope.launch {
        updateAgreement(isChecked = true, CookieAgreementType.SWITCH_ALL)
        confirm()
    }

    fun agreeToSelectedAndNavigateNext() = viewModelScope.launch {
        // A missing map or entry counts as not agreed, because only an explicit true passes.
        val appsFlyerShouldCollect = agreementsLiveData.value?.get(CookieAgreementType.APPS_FLYER) == true
        val facebookShouldCollect = agreementsLiveData.value?.get(CookieAgreementType.FACEBOOK_CAPI) == true

        // The AppsFlyer agreement is written only when the config enables AppsFlyer, while the
        // Facebook CAPI one is always written.
        if (configManager.isAppsFlyerEnabled()) {
            updateAgreement(appsFlyerShouldCollect, CookieAgreementType.APPS_FLYER)
        }
        updateAgreement(facebookShouldCollect, CookieAgreementType.FACEBOOK_CAPI)
        confirm()
    }
}
