/*
 * Builds the archive screen's list from used discount codes and, when the app language is Polish,
 * used coupons, publishing it through LiveData together with a loading flag and one-shot events.
 * Loading starts as soon as the view model is constructed. Each list item carries callbacks that
 * launch unarchive or delete tasks, and each of those reloads the whole list when it succeeds. A
 * failed fetch is reported through onError and replaced by an empty list, so the other source can
 * still be shown.
 */
package com.renneno.ecommerce.ui.modules.coupon.archive

import ac.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import b8.formatDate
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import com.renneno.ecommerce.data.api.models.DiscountCode
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import kotlinx.coroutines.rx3.await
import x6.PreferencesRepository
import y8.CouponArchiveItem
import java.util.Locale

class CouponArchiveViewModel(
    private val welbeNixRepository: WelbeNixRepository,
    private val preferencesRepository: PreferencesRepository,
) : BaseViewModel() {

    /**
     * Unarchiving a discount code fires both this event and unarchivedCouponEvent.
     */
    val unarchivedDiscountCodeEvent = SingleLiveEvent<Unit>()
    val unarchivedCouponEvent = SingleLiveEvent<Unit>()
    /**
     * Emits the string passed to a discount code item's click callback.
     */
    val codeEvent = SingleLiveEvent<String>()

    val couponItems = MutableLiveData<List<CouponArchiveItem>>()
    val isLoading = MutableLiveData<Boolean>()

    init {
        loadData()
    }

    private fun loadData() {
        launchTask("load_archive_coupons", true) {
            isLoading.value = true
            val discountCodes = runCatching {
                // Comparing with true drops items whose isUsed is false or null.
                welbeNixRepository.getDiscountCodes().await().filter { it.isUsed == true }
            }.getOrElse {
                onError(it)
                emptyList()
            }

            val coupons = runCatching {
                welbeNixRepository.getCoupons(null).await().coupons.filter { it.isUsed == true }
            }.getOrElse {
                onError(it)
                emptyList()
            }

            // The language tag drives date formatting for both item kinds and is read again below
            // to decide whether coupons are listed.
            val locale = Locale.forLanguageTag(preferencesRepository.language())

            val items = buildList<CouponArchiveItem> {
                // Discount codes always precede coupons in the list, with expiry dates shown as
                // two-digit day and month, then a four-digit year.
                addAll(discountCodes.map {
                    CouponArchiveItem.DiscountCode(
                        code = it,
                        formattedExpiryDate = it.expiryDate?.formatDate("dd.MM.yyyy", locale),
                        onCodeClicked = { codeEvent.value = it },
                        onUnarchive = {
                            launchTask("unarchive_discount_code", true) { unarchiveDiscountCode(it) }
                        },
                        onDelete = { launchTask("delete_discount_code", true) { deleteDiscountCode(it) } },
                    )
                })
                // Clothes machine coupons are only listed for the Polish language
                if (preferencesRepository.language() == "pl") {
                    addAll(coupons.map {
                        CouponArchiveItem.Coupon(
                            coupon = it,
                            formattedValidFrom = it.validFrom?.formatDate("d MMM yyyy", locale),
                            formattedValidTo = it.validTo?.formatDate("d MMM yyyy", locale),
                            onUnarchive = { launchTask("unarchive_coupon", true) { unarchiveCoupon(it) } }
                        )
                    })
                }
            }

            // The list is replaced in one assignment, so observers never see a partially built
            // list.
            couponItems.value = items
            isLoading.value = false
        }
    }

    private suspend fun unarchiveCoupon(welbeNixCoupon: WelbeNixCoupon) {
        isLoading.value = true
        runCatching {
            welbeNixRepository
                .unarchiveCoupon(welbeNixCoupon)
                .await()
        }
            .onSuccess {
                // The event is set right after the reload is launched, not after the reload
                // finishes.
                loadData()
                unarchivedCouponEvent.value = Unit
            }
            .onFailure(::onError)
        isLoading.value = false
    }

    private suspend fun unarchiveDiscountCode(discountCode: DiscountCode) {
        isLoading.value = true
        runCatching {
            welbeNixRepository
                .unarchiveDiscountCode(discountCode)
                .await()
        }
            .onSuccess {
                loadData()
                unarchivedDiscountCodeEvent.value = Unit
                unarchivedCouponEvent.value = Unit
            }
            .onFailure(::onError)
        isLoading.value = false
    }

    /**
     * A successful delete only reloads the list and emits no event, unlike the unarchive paths.
     */
    private suspend fun deleteDiscountCode(discountCode: DiscountCode) {
        isLoading.value = true

        runCatching {
            welbeNixRepository.deleteDiscountCode(discountCode).await()
        }
            .onSuccess { loadData() }
            .onFailure(::onError)

        isLoading.value = false
    }
}
