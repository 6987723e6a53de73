package com.renneno.ecommerce.ui.modules.account.coupons.list

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import app.account.coupons.CouponListUiState
import validation.CouponMergeValidator
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import coupongroups.toCouponGroupType
import mappers.isActive
import mappers.toUiModel

class CouponListViewModel(
    private val repository: WelbeNixRepository,
    private val navArgs: CouponListNavArgs?,
) : BaseViewModel() {
    val mutableUiState = MutableStateFlow(CouponListUiState())
    val uiState = mutableUiState.asStateFlow()

    var groups: List<Coupon>? = null

    /**
     * Clears isLoading in finally, so both success and failure end the loading state.
     */
    private suspend fun loadData() {
        try {
            groups = repository.getCoupons()

            // With nav args the coupons are grouped by type; without them one flat list is shown
            // and isMergeEnabled is left untouched.
            if (navArgs != null) {
                val couponGroups = groups.orEmpty().groupBy { it.toCouponGroupType() }

                // Merge is judged only on active RENNENO_TEAM coupons; an absent group yields an
                // empty list.
                val rennenoTeamActiveCoupons = couponGroups[CouponGroupType.RENNENO_TEAM].orEmpty()
                    .filter { it.isActive() }
                val isMergeEnabled = CouponMergeValidator.isMergeEnabled(rennenoTeamActiveCoupons)

                val groupedCoupons = couponGroups.mapValues { (_, coupons) ->
                    coupons.map { it.toUiModel() }
                }

                // Two or more group types fill groupedCoupons; one type, or none, fills the flat
                // coupons list instead, e.g. three coupons all of one type show as a single list
                // of three.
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
            handleCoroutineException(ex)
        } finally {
            mutableUiState.update {
                it.copy(isLoading = false)
            }
        }
    }
}
