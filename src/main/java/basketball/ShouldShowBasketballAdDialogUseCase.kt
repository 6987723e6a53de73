package basketball

import app.cart5.AppPreferences
import app.cart5.PREFERENCE_BASKETBALL_AD_SHOWN
import com.renneno.ecommerce.data.repositories.BasketballRepository

/**
 * The basketball ad's popup check, held by the dashboard's popup use case: due while a season runs, until the ad has
 * been shown (it records that as it closes).
 */
class ShouldShowBasketballAdDialogUseCase(
    private val preferences: AppPreferences,
    private val basketballRepository: BasketballRepository,
) {
    suspend operator fun invoke(): Boolean =
        !preferences.preferences.getBoolean(PREFERENCE_BASKETBALL_AD_SHOWN, false) && basketballRepository.getCurrentSeason() != null
}
