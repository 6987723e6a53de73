/*
 * Loads the user's unused discount codes and, when the language is "pl", a one-item page of
 * coupons, then publishes the codes as CouponItem rows whose callbacks copy, archive, delete or
 * add them. loadData drives the screen state: it sets loadingState, errorVisible, emptyState and
 * couponItems, and fires loadTrigger when coupons exist so that wearFairItems starts paging.
 * Archive, delete and merge each call loadData after a successful request and report through
 * single-fire events. A failed request goes to handleError and falls back to an empty list, so one
 * failing call does not block the other.
 */
package com.renneno.ecommerce.ui.modules.coupon

import ac.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import b8.formatDate
import com.renneno.ecommerce.data.api.models.WelbeNixCoupon
import com.renneno.ecommerce.data.api.models.DiscountCode
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.await
import w8.AddCouponRequest
import w8.CouponItem
import x6.PreferencesRepository

@HiltViewModel
class CouponViewModel @Inject constructor(
    private val welbeNixRepository: WelbeNixRepository,
    private val preferencesRepository: PreferencesRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel2() {

    /**
     * Fixed at construction from the "openArchive" argument, defaulting to false when the argument
     * is absent.
     */
    private val openArchive: Boolean

    init {
        // Navigation arguments: only openArchive is kept, the others are only validated
        val openArchive = savedStateHandle.booleanArgument("openArchive", false)
        savedStateHandle.booleanArgument("showNavBar", true)
        savedStateHandle.booleanArgument("showToolbar", false)
        this.openArchive = openArchive
    }

    val archivedEvent = SingleLiveEvent<Unit>()

    val copiedCodeEvent = SingleLiveEvent<String>()

    val emptyState = MutableLiveData<Boolean>()

    val couponItems = MutableLiveData<List<CouponItem>>()

    val loadingState = MutableLiveData<Boolean>()

    /**
     * Sent unchanged to mergeCoupons, so callers must set it before merging.
     */
    var selectedCoupons: List<String> = emptyList()

    private val loadTrigger = MutableLiveData<Unit>()

    /**
     * Emits nothing until loadTrigger first gets a value. flatMapLatest cancels the previous
     * paging flow on each trigger, and onStart emits empty data so old pages clear before new ones
     * arrive. cachedIn keeps loaded pages for the life of viewModelScope.
     */
    val wearFairItems = loadTrigger.asFlow()
        .flatMapLatest {
            welbeNixRepository.getWearFairItems().flow
                .onStart { emit(PagingData.empty()) }
        }
        .cachedIn(viewModelScope)
        .asLiveData()

    val errorVisible = MutableLiveData<Boolean>()
    val couponsLoaded = MutableLiveData<Boolean>()

    val mergeSuccessEvent = SingleLiveEvent<Unit>()

    init {
        loadData()
    }

    private fun loadData() = runRequest("load_coupons") {
        loadingState.value = true
        errorVisible.value = false

        // The filter keeps codes whose used flag is false or null. If the call fails, the error
        // goes to handleError and the result is an empty list.
        val discountCodes = runCatching {
            welbeNixRepository.getDiscountCodes().await().filter {
                it.used != true
            }
        }.onFailure(::handleError).getOrDefault(emptyList())

        // Any language other than "pl" skips the request. The coupon list is used only for the
        // emptiness checks below and is never turned into items.
        val coupons = if (preferencesRepository.getLanguage() == "pl") {
            runCatching {
                welbeNixRepository.getCoupons("/coupons?limit=1&page=1&archived=false").await().coupons
            }.onFailure(::handleError).getOrDefault(emptyList())
        } else {
            emptyList()
        }

        // Setting the trigger again on each reload restarts the wear-fair paging.
        if (coupons.isNotEmpty()) {
            loadTrigger.value = Unit
        }
        // True only when both lists are empty. For example, a "pl" user with no codes and one
        // coupon gets false.
        emptyState.value = discountCodes.isEmpty() && coupons.isEmpty()

        // The stored language tag becomes the locale for formatting dates, e.g. "pl" gives a
        // Polish locale.
        val appLocale = Locale.forLanguageTag(preferencesRepository.getLanguage())
        couponItems.value = buildList {
            addAll(
                discountCodes.map { discountCode ->
                    CouponItem(
                        discountCode = discountCode,
                        date = discountCode.date?.formatDate("dd.MM.yyyy", appLocale),
                        onClick = {
                            copiedCodeEvent.value = it
                        },
                        onArchive = {
                            runRequest("archive_discount_code") {
                                archiveDiscountCode(discountCode)
                            }
                        },
                        onDelete = {
                            runRequest("delete_discount_code") {
                                deleteDiscountCode(discountCode)
                            }
                        },
                        onAddCoupon = {
                            addCoupon(discountCode.code!!, null)
                        }
                    )
                }
            )
        }
        loadingState.value = false
    }

    /**
     * The code is cut to 30 characters first, and only then stripped of everything except letters,
     * digits, underscore, hyphen and space, so the result can be shorter. For example, "AB#12"
     * becomes "AB12".
     */
    private fun addCoupon(
        couponCode: String,
        couponName: String?,
    ) = requests.execute(
        AddCouponRequest(
            couponCode = couponCode
                .take(30)
                .replace(Regex("[^A-Za-z_\\-\\d ]*"), ""),
            nameApp = couponName,
            canSendMail = true,
        )
    )

    override fun onRetry() {
        loadData()
    }

    fun mergeCoupons() = runRequest("merge_coupons", showLoading = false) {
        val result = runCatching {
            welbeNixRepository.mergeCoupons(selectedCoupons).await()
        }
        // On failure no success event is sent and the list is not reloaded.
        result.exceptionOrNull()?.let { handleError(it) }
        if (result.isSuccess) {
            mergeSuccessEvent.value = Unit
            loadData()
        }
    }

    /**
     * A reload is requested before archivedEvent fires. loadingState is reset to false here
     * whatever the result.
     */
    private suspend fun archiveCoupon(coupon: WelbeNixCoupon) {
        loadingState.value = true
        val result = runCatching { welbeNixRepository.archive(coupon).await() }
        result.exceptionOrNull()?.let { handleError(it) }
        if (result.isSuccess) {
            loadData()
            archivedEvent.value = Unit
        }
        loadingState.value = false
    }

    /**
     * Follows the same order as archiveCoupon: reload, then archivedEvent, on success only.
     */
    private suspend fun archiveDiscountCode(discountCode: DiscountCode) {
        loadingState.value = true
        val result = runCatching {
            welbeNixRepository.archiveDiscountCode(discountCode).await()
        }
        result.exceptionOrNull()?.let { handleError(it) }
        if (result.isSuccess) {
            loadData()
            archivedEvent.value = Unit
        }
        loadingState.value = false
    }

    /**
     * Unlike archiving, a successful delete reloads the list but sends no event.
     */
    private suspend fun deleteDiscountCode(discountCode: DiscountCode) {
        loadingState.value = true
        val result = runCatching {
            welbeNixRepository.deleteDiscountCode(discountCode).await()
        }
        result.exceptionOrNull()?.let { handleError(it) }
        if (result.isSuccess) {
            loadData()
        }
        loadingState.value = false
    }
}

// Reads a boolean navigation argument, rejecting an explicit null value
private fun SavedStateHandle.booleanArgument(key: String, defaultValue: Boolean): Boolean =
    if (contains(key)) {
        // A key that is present with a null value throws, while a missing key returns
        // defaultValue.
        get<Boolean>(key)
            ?: throw IllegalArgumentException("Argument \"$key\" of type boolean does not support null values")
    } else {
        defaultValue
    }
