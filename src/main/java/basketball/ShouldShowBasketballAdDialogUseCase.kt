package basketball

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.repositories.BasketballRepository

/** The basketball ad's popup check, held by the dashboard's popup use case. */
class ShouldShowBasketballAdDialogUseCase(
    private val preferences: AppPreferences,
    private val basketballRepository: BasketballRepository,
)
