/*
 * Decides whether to show the loyalty program ad, which only users with a PL or RO language
 * configuration can see. Of those, only anonymous users and users whose mapped profile level is
 * BRONZE are eligible. For eligible users, the current time is stored on every call. The result is
 * true only when no earlier time was stored, so the ad appears once per stored preference.
 */
package com.renneno.ecommerce.domain.loyaltyprogram

import app.core.RegionConfig as ConfigManager
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import app.cart5.AppPreferences
import java.time.LocalDateTime
import app.util.LoyaltyLevelMapper

private const val KEY_LOYALTY_PROGRAM_AD_DISPLAY_DATE = "loyalty_program_ad_display_date"

class ShouldShowLoyaltyProgramAdUseCase(
    private val preferencesRepository: AppPreferences,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val configManager: ConfigManager,
) {

    suspend operator fun invoke(): Boolean {
        if (!ConfigManager.isPlOrRoCurrentLanguage(configManager)) {
            return false
        }

        val isAnonymous = preferencesRepository.getAuthToken().isBlank()

        val loyaltyLevel = if (isAnonymous) {
            null
        } else {
            // The profile is fetched only for signed-in users; anonymous users skip the repository
            // call.
            LoyaltyLevelMapper.map(loyaltyProgramRepository.getProfile())
        }

        if (isAnonymous || loyaltyLevel == LoyaltyLevel.BRONZE) {
            val lastDisplayDateString = preferencesRepository.preferences
                .getString(KEY_LOYALTY_PROGRAM_AD_DISPLAY_DATE, null)
            // The stored value comes from LocalDateTime.toString, which parse reads back in ISO
            // format.
            val lastDisplayDate = lastDisplayDateString?.let { LocalDateTime.parse(it) }

            val now = LocalDateTime.now()

            // The timestamp is overwritten even when the method returns false, so it always holds
            // the latest check.
            val editor = preferencesRepository.preferences.edit()
            editor.putString(
                KEY_LOYALTY_PROGRAM_AD_DISPLAY_DATE,
                now.toString(),
            )
            editor.apply()

            // Shown only when no display date was stored before
            return lastDisplayDate == null
        }

        // Users at other levels get false, and the stored date is left unchanged.
        return false
    }
}
