/*
 * Pages through loyalty onboarding screens loaded from LoyaltySubRepository. A mutable
 * screenIndex, seeded from nav args, and the currentScreen LiveData hold the position.
 * isCurrentFirstScreen, isPrevVisible and nextTextRes are derived from currentScreen and the
 * loaded array. Construction first tracks an Impact widget view event when the args mark the visit
 * as from Impact, then calls loadData. Next and Prev taps move screenIndex, and a Next tap on the
 * last index publishes the finish event instead of advancing.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.R
import com.renneno.ecommerce.analytics.AnalyticsTracker
import com.renneno.ecommerce.data.api.models.LoyaltySubOnboardScreen
import com.renneno.ecommerce.data.repositories.LoyaltySubRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class LoyaltyOnboardingViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    analytics: AnalyticsTracker,
    private val impactManager: ImpactManager,
    private val repository: LoyaltySubRepository,
) : BaseViewModel(analytics) {
    private val navArgs = stateHandle.navArgsOrDefault { LoyaltyOnboardingFragmentArgs() }
    /**
     * Mutable copy of the nav arg, changed only by onNextTap and onPrevTap.
     */
    private var screenIndex = navArgs.screenIndex

    private val screens = MutableStateLiveData<Array<LoyaltySubOnboardScreen>>()

    val currentScreen = MutableLiveData<LoyaltySubOnboardScreen?>()

    /**
     * indexOf compares by equality. A null current screen gives -1, so the result is false.
     */
    val isCurrentFirstScreen: LiveData<Boolean> = currentScreen.map { screens.getValue().indexOf(it) == 0 }

    /**
     * Back is offered only when the current screen is not the first one by position and
     * screenIndex is above 0.
     */
    val isPrevVisible: LiveData<Boolean> = isCurrentFirstScreen.map { !it && screenIndex > 0 }

    val nextTextRes: LiveData<Int> =
        currentScreen.map {
            when {
                // Example: with 3 screens, a current screen at position 2 yields
                // loyalty_onboard_finish.
                it != null && screens.getValue().indexOf(it) == (screens.getValue().size - 1) -> R.string.loyalty_onboard_finish
                // Example: with 3 screens, this is true for screenIndex 2 or above, which yields
                // main_next.
                screenIndexOutOfBounds(screenIndex) -> R.string.main_next
                // Finish is shown only once screenIndex reaches the last element.
                screenIndex == (screens.getValue().size - 1) -> {
                    R.string.loyalty_onboard_finish
                }

                else -> R.string.main_next
            }
        }

    /**
     * The type is chosen solely by whether an ACM invite id was passed in the nav args.
     */
    val loyaltyRegulationType: LoyaltyRegulationType
        get() =
            when (navArgs.acmInviteId != null) {
                true -> LoyaltyRegulationType.INVITE_ONLY
                else -> LoyaltyRegulationType.NEW_CUSTOMER_ONLY
            }

    /**
     * The button is shown only while the page is neither loading nor holding an error.
     */
    override val isBtnVisible: LiveData<Boolean> = pageState.map { !it.isLoading && it.error == null }

    /**
     * Runs before the loadData init block below, so the Impact event is tracked once per view
     * model, before loading starts.
     */
    init {
        navArgs
            .toImpactV3EventData()
            ?.let {
                impactManager.trackEvent(
                    eventCode = ImpactManager.V3_LOYALTY_WIDGET_VIEW,
                    data = it,
                )
            }
    }

    fun onWebViewTap() {
        viewModelScope.launch {
            navigate(
                LoyaltyOnboardingFragmentDirections.toFAQ(),
            )
        }
    }

    /**
     * Example with 3 screens: no current screen shows index 0, screenIndex 2 publishes finish, and
     * any other index advances by one.
     */
    fun onNextTap() {
        analytics.trackScreenTapped()
        viewModelScope.launch {
            when {
                currentScreen.value == null -> {
                    screenIndex = 0
                    // getOrNull leaves currentScreen null when the array is empty, instead of
                    // throwing.
                    currentScreen.value = screens.getValue().getOrNull(screenIndex)
                }

                screenIndex == (screens.getValue().size - 1) -> {
                    _finishEvent.publish()
                }

                else -> {
                    screenIndex = screenIndex.inc()
                    currentScreen.value = screens.getValue()[screenIndex]
                }
            }
        }
    }

    /**
     * Relies on Back being shown only when screenIndex is above 0, as isPrevVisible requires.
     */
    fun onPrevTap() {
        analytics.trackScreenTapped(isNext = false)
        screenIndex = screenIndex.dec()
        currentScreen.value = screens.getValue()[screenIndex]
    }

    /**
     * Each layoutResetEvent emission yields currentScreen's value read at that moment.
     */
    fun currentScreenLiveData() = layoutResetEvent.map { currentScreen.value }

    fun onRegulationsTap() {
        analytics.trackLprRegulationsClicked()
        navigate(
            com
                .renneno
                .ecommerce
                .ui
                .modules
                .loyaltyprogram
                .subscription
                .onboarding
                .LoyaltyOnboardingFragmentDirections
                .toToLprRegulations(regulationType = loyaltyRegulationType),
        )
    }

    override fun loadData() {
        launchInScope {
            // Screens already held are reused without a repository call, and the stored
            // screenIndex selects the screen to show.
            if (screens.value!!.isNotEmpty()) {
                isLoading.value = false
                currentScreen.value = screens.value!![screenIndex]
                return@launchInScope
            }
            isLoading.value = true
            // Errors go to handleError. Loading is cleared afterwards in both the success and the
            // failure case.
            runCatching {
                repository.loadScreens()
            }.onSuccess {
                screens.value = it.toTypedArray()
                // A fresh load always shows the first screen, or null for an empty list, without
                // changing screenIndex.
                currentScreen.value = it.firstOrNull()
            }.onFailure {
                handleError(it)
            }
            isLoading.value = false
        }
    }

    init {
        loadData()
    }

    /**
     * Example with 3 screens: index 1 gives 2 > 2, which is false, and index 2 gives 3 > 2, which
     * is true.
     */
    private fun screenIndexOutOfBounds(index: Int) = (index + 1) > (screens.getValue().size - 1)

    private data class Impact(
        val fromImpact: String? = null,
        val itemId: String? = null,
        val adSetId: String? = null,
        val adId: String? = null,
    )

    /**
     * Returns null unless fromImpact reads as "true", ignoring case, so no event is tracked
     * otherwise.
     */
    private fun LoyaltyOnboardingFragmentArgs.toImpactV3EventData() =
        if (fromImpact.toBoolean()) {
            Impact(
                fromImpact = fromImpact,
                itemId = itemId,
                adSetId = adSetId,
                adId = adId,
            ).toImpactEventData()
        } else {
            null
        }
}
