package com.renneno.ecommerce.ui.modules.cartfinal

import c6.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import javax.inject.Inject
import nk.g_2
import w5.PreferencesRepository
import x5.BeaconAttributes

class CartFinalViewModel @Inject constructor(
    jallaVo: JallaVoHelper,
    preferencesRepository: PreferencesRepository
) : BaseViewModel() {

    /**
     * Evaluated once at construction; a token change later is not reflected.
     */
    val hasPreferences: Boolean = g_2.x(preferencesRepository.getUserToken())

    init {
        // Runs once per ViewModel instance, so a configuration change does not resend the
        // success-page beacon.
        val beacon = jallaVo.jallaVo.b()
        beacon.f("app_success_page", true)
        beacon.f("app_visited_category", false)
        beacon.g(jallaVo.preferencesRepository.getUserId())
        BeaconAttributes.put(jallaVo.languageProvider, beacon, "language")
    }
}
