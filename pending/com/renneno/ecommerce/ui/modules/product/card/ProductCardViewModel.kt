package com.renneno.ecommerce.ui.modules.product.card

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPossiblePrices
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.util.LoyaltyLevelMapper
import pl.com.renneno.ecommerce.R
import app.navigation.ProductCardUiState
import app.navigation.ProductPossiblePriceUiModel

/**
 * Holds the product card actions: adding a variant to the cart, and choosing which discounted
 * price to show the current user.
 */
class ProductCardViewModel(
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val addToCartUseCase: CartUseCases,
    private val accountRepository: AccountRepository,
    private val uiState: MutableStateFlow<ProductCardUiState>,
    private val isCountryCodeBlank: Boolean
) : BaseViewModel() {

    suspend fun addProductToCart(
        product: Product,
        variant: ProductVariant,
        relatedProductIds: List<String>
    ) {
        uiState.update { it.copy(isLoading = true) }
        // Failures are caught here, so the loading flag below is cleared after both success and
        // failure.
        runCatching {
            addToCartUseCase.addSelectedProductVariantToCart(
                product,
                variant,
                AnalyticsScreenName.PRODUCT_DETAILS,
                relatedProductIds
            )
        }.onSuccess {
            postCommand(it)
        }.onFailure { handleCoroutineException(it) }
        uiState.update { it.copy(isLoading = false) }
    }

    suspend fun getPossiblePrice(
        prices: ProductPossiblePrices
    ): ProductPossiblePriceUiModel? {
        // If either lookup throws, coroutineScope cancels the other and rethrows from this
        // function.
        return coroutineScope {
            // Both lookups start together and are awaited afterwards
            val userPreferencesAsync = async {
                // A blank country code skips both repository calls, so guests are always treated
                // as neither student nor elite.
                if (isCountryCodeBlank) null else accountRepository.getUserDataPreferences()
            }
            val loyaltyLevelAsync = async {
                if (isCountryCodeBlank) null
                else LoyaltyLevelMapper.map(loyaltyProgramRepository.getProfile())
            }
            val userPreferences = userPreferencesAsync.await()
            // Missing preferences count as not a student.
            val isStudent = userPreferences?.isStudent == true
            val loyaltyLevel = loyaltyLevelAsync.await()
            val isElite = loyaltyLevel?.isElite() == true

            val teamPrice = prices.rennenoTeam
            val elitePrice = prices.rennenoTeamElite
            val studentPrice = prices.rennenoTeamStudent

            // Branch order sets priority: guest, then student, then elite, then the regular team
            // price. A student without a student price falls through to the elite check. A student
            // or elite user with no matching price gets null, because the last branch excludes
            // both.
            when {
                isCountryCodeBlank && teamPrice != null ->
                    ProductPossiblePriceUiModel(
                        price = teamPrice,
                        message = R.string.product_header_possible_price_guest,
                        color = Color(0xFFEEEEF1)
                    )
                isStudent && studentPrice != null ->
                    ProductPossiblePriceUiModel(
                        price = studentPrice,
                        message = R.string.product_header_possible_price_student,
                        color = Color(0xFFD8B5F7)
                    )

                isElite && elitePrice != null ->
                    ProductPossiblePriceUiModel(
                        price = elitePrice,
                        message = R.string.product_header_possible_price_elite,
                        color = Color(0xFFFFCA67)
                    )
                // The country-code check keeps guests without a team price from reaching this
                // branch, so they get null.
                !isCountryCodeBlank &&
                        !isElite &&
                        !isStudent &&
                        teamPrice != null ->
                    ProductPossiblePriceUiModel(
                        price = teamPrice,
                        message = R.string.product_header_possible_price_normal,
                        color = Color(0xFFEEEEF1)
                    )
                else -> null
            }
        }
    }

}
