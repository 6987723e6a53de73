package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToFaq
import pl.com.renneno.ecommerce.R
import timber.log.Timber

// Written from the onboarding's view model: its arguments, directions and helpers, which no file declares.

/** The onboarding's arguments: the screen to start at, the invitation it came from, and an Impact ad's ids. */
data class LoyaltyOnboardingFragmentArgs(
    val screenIndex: Int = 0,
    val acmInviteId: String? = null,
    val fromImpact: String? = null,
    val itemId: String? = null,
    val adSetId: String? = null,
    val adId: String? = null,
) {
    companion object {
        fun fromSavedStateHandle(handle: SavedStateHandle) = LoyaltyOnboardingFragmentArgs(
            handle["screenIndex"] ?: 0, handle["acmInviteId"], handle["fromImpact"], handle["itemId"], handle["adSetId"], handle["adId"])
    }
}

/** The arguments the screen was opened with, or [default] when it was opened with none. */
fun SavedStateHandle.navArgsOrDefault(default: () -> LoyaltyOnboardingFragmentArgs) =
    if (keys().isEmpty()) default() else LoyaltyOnboardingFragmentArgs.fromSavedStateHandle(this)

/** Whose regulations the onboarding's regulations dialog shows. */
enum class LoyaltyRegulationType { INVITE_ONLY, NEW_CUSTOMER_ONLY }

object LoyaltyOnboardingFragmentDirections {
    fun toFAQ(): NavDirections = ActionGlobalToFaq(0)

    /** The programme's regulations dialog (its screen waits, and no graph action names it, so nothing opens). */
    fun toToLprRegulations(regulationType: LoyaltyRegulationType) = object : NavDirections {
        override val actionId = R.id.action_to_lpr_regulations
        override val arguments = Bundle().apply { putSerializable("regulationType", regulationType) }
    }
}

/** A LiveData that always holds a value; made without one, it holds an empty array (its one use, the screens). */
class MutableStateLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue(): T = super.getValue()!!
}

inline fun <reified T : Any> MutableStateLiveData(): MutableStateLiveData<T> =
    MutableStateLiveData(java.lang.reflect.Array.newInstance(T::class.java.componentType, 0) as T)

/** impact.com's tracking (no SDK here): each event goes to the app's log with its data. */
class ImpactManager {
    fun trackEvent(eventCode: String, data: Any) = Timber.i("impact %s: %s", eventCode, data)

    companion object {
        const val V3_LOYALTY_WIDGET_VIEW = "loyalty_widget_view"
    }
}

/** An event's data as Impact takes it: the named fields of its text form. */
fun Any.toImpactEventData(): String = toString()
