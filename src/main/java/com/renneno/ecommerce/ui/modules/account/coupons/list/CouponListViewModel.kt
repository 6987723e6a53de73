/*
 * Loads the user's coupons and turns them into CouponListUiState. Optional nav args, read from
 * SavedStateHandle under "navArgs", pick the first selected group and switch on grouping: with
 * them, coupons are grouped by type and merge is judged on active RENNENO_TEAM coupons; without
 * them, one flat list is shown. The raw API coupons stay in groups so click handling can find them
 * by id. Loading is started from init and again by loadData.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.list

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import app.account.coupons.CouponListUiState
import validation.CouponMergeValidator
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import coupongroups.toCouponGroupType
import app.compose.lambdas.isActive
import app.compose.lambdas.toUiModel

class CouponListViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val welbeNixRepository: WelbeNixRepository
) : BaseViewModel() {

    // Validates the destination arguments before reading the nav args
    private val navArgs: CouponListNavArgs? = run {
        if (savedStateHandle.contains("showNavBar") && savedStateHandle.get<Boolean>("showNavBar") == null) {
            throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        }
        if (savedStateHandle.contains("showToolbar") && savedStateHandle.get<Boolean>("showToolbar") == null) {
            throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        }
        // No "navArgs" entry leaves navArgs null, which selects NORMAL and the ungrouped branch of
        // loadCoupons.
        if (savedStateHandle.contains("navArgs")) {
            if (!Parcelable::class.java.isAssignableFrom(CouponListNavArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(CouponListNavArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    CouponListNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<CouponListNavArgs>("navArgs")
        } else {
            null
        }
    }

    val mutableUiState = MutableStateFlow(CouponListUiState(selectedGroupType = navArgs?.couponsGroupType ?: CouponGroupType.NORMAL))
    val uiState: StateFlow<CouponListUiState> = mutableUiState.asStateFlow()

    /**
     * Null until the first successful fetch; a failed fetch leaves the previous value in place.
     */
    var groups: List<Coupon>? = null

    init {
        loadData()
    }

    /**
     * isLoading is turned on before launching and off again after loadCoupons, whose finally block
     * has already cleared it, so even a failed load ends with loading off.
     */
    fun loadData() {
        mutableUiState.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData", true) {
            loadCoupons()
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    private suspend fun loadCoupons() {
        try {
            groups = welbeNixRepository.getCoupons()

            if (navArgs != null) {
                // Every coupon lands in exactly one group given by toCouponGroupType; a type with
                // no coupons gets no key.
                val couponGroups = groups.orEmpty().groupBy { it.toCouponGroupType() }

                // Merge is judged only on active RENNENO_TEAM coupons; an absent group yields an
                // empty list.
                val rennenoTeamActiveCoupons = couponGroups[CouponGroupType.RENNENO_TEAM].orEmpty()
                    .filter { it.isActive() }
                val isMergeEnabled = CouponMergeValidator.isMergeEnabled(rennenoTeamActiveCoupons)

                val groupedCoupons = couponGroups.mapValues { (_, coupons) ->
                    coupons.map { it.toUiModel() }
                }

                // Example: five coupons all NORMAL give one key, so they go to coupons and
                // groupedCoupons keeps its previous value; NORMAL plus RENNENO_TEAM give two keys
                // and set groupedCoupons. No coupons give zero keys and an empty coupons list.
                if (couponGroups.keys.size > 1) {
                    mutableUiState.update {
                        it.copy(groupedCoupons = groupedCoupons)
                    }
                } else {
                    mutableUiState.update {
                        it.copy(coupons = groupedCoupons.values.firstOrNull().orEmpty())
                    }
                }

                mutableUiState.update {
                    it.copy(isMergeEnabled = isMergeEnabled)
                }
            } else {
                val coupons = groups.orEmpty().map { it.toUiModel() }
                mutableUiState.update {
                    it.copy(coupons = coupons)
                }
            }
        } catch (ex: Exception) {
            // On failure, groups and the coupon fields keep their earlier values; the error goes
            // to the base view model's handler.
            handleCoroutineException(ex)
        } finally {
            mutableUiState.update {
                it.copy(isLoading = false)
            }
        }
    }
}
