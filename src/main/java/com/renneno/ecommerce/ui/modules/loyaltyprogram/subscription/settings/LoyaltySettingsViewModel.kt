/*
 * Loads the current customer, derives the settings header from its subscription status and league
 * membership, and builds the option list the settings screen shows. loadData stores the fetched
 * customer in customerLiveData and then calls loadItems. loadItems reads the customer back from
 * that LiveData, so it depends on that store happening first. Each list entry's action only posts
 * a value to event, for the screen to act on.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings

import app.RegulationsNavigation
import common.SnackbarMessage
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.enums.SubscriptionStatus
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.CustomerSubscription
import com.renneno.ecommerce.data.models.BottomDialogData
import com.renneno.ecommerce.data.repositories.getCustomer
import com.renneno.ecommerce.ui.base.BaseViewModel
import coroutines.await
import dagger.hilt.android.lifecycle.HiltViewModel
import items.ActionItem
import items.OptionCardItem
import javax.inject.Inject
import settings.BottomDialogEvent
import settings.NavigationEvent

@HiltViewModel
public class LoyaltySettingsViewModel @Inject constructor() : BaseViewModel() {
    public override fun loadData() {
        launch {
            isLoading.value = true
            // A failed fetch goes to showError and yields null. The customer, header and items
            // then keep their previous values.
            runCatching { getCustomer(customerId).await() }.onFailure {
                    throwable: Throwable ->
                showError(throwable) }
            .getOrNull()?.let { customer: Customer ->
                customerLiveData.setValue(customer)
                headerLiveData.value = headerMapper.getHeaderData(
                        customer.subscription?.status?.code ?: SubscriptionStatus.INACTIVE,
                        leagueRepository.getLeague() != null)
                loadItems()
            }
            // Runs after both success and failure, because runCatching catches the exception.
            isLoading.value = false
        }
    }

    private fun loadItems() {
        itemsLiveData.value = buildList {
            val subscription: CustomerSubscription? = customerLiveData.value?.subscription
            // Orders with an empty number are left out of the history
            if (subscription?.loyaltyOrders?.any { it.incrementId?.isEmpty() != true } ?: false) {
                add(OptionCardItem(text = com.renneno.ecommerce.R.string.loyalty_subscription_history_title,
                        iconId = com.renneno.ecommerce.R.drawable.loyalty_bonus, action =
                            ::navigateToLoyaltyPaymentHistory))
            }
            // The terms entry is added for every customer, whatever the status.
            add(OptionCardItem(text = com.renneno.ecommerce.R.string.loyalty_program_terms,
                    iconId = com.renneno.ecommerce.R.drawable.catalog, action =
                        ::navigateToLoyaltyProgramTerms))
            // With no status, neither the join action nor the cancel action is added.
            when (val status = customerLiveData.value?.subscription?.status?.code) {
                null -> {}
                SubscriptionStatus.INACTIVE, SubscriptionStatus.CANCELLED ->{
                    // Highlighted only when the customer has no league.
                    add(ActionItem(text = com.renneno.ecommerce.R.string.shop_loyalty_join_league,
                            isHighlighted = leagueRepository.getLeague() == null, action = ::navigateToLeagueJoin))
                }
                else->{
                    // Example: PENDING or SUSPENDED still show the cancel entry, unhighlighted;
                    // any other status shows it highlighted.
                    val isCancellable = when (status) {
                        SubscriptionStatus.PENDING, SubscriptionStatus.SUSPENDED -> false
                        else -> true
                    }
                    add(ActionItem(text = com.renneno.ecommerce.R.string.subscription_cancel,
                            isHighlighted = isCancellable, action =
                                ::navigateToLoyaltySubscriptionCancelDialog))
                }
            }
        }
    }

    private fun navigateToLoyaltyProgramTerms() {
        // Posts a regulations navigation for the subscription regulation kind.
        event.value =
                RegulationsNavigation(kind = RegulationKind.SUBSCRIPTION, true, false)
    }

    private fun navigateToLoyaltySubscriptionCancelDialog() {
        // Asks the screen for a bottom dialog with the cancellation title and info text.
        event.value =
                BottomDialogEvent(dialogData = BottomDialogData(title =
                        com.renneno.ecommerce.R.string.loyalty_subscription_cancel_title, description =
                            com.renneno.ecommerce.R.string.loyalty_subscription_cancel_info), true, false)
    }

    private fun navigateToLoyaltyPaymentHistory() {
        event.value = NavigationEvent(true)
    }

    private fun navigateToLeagueJoin() {
        // Posts a SnackbarMessage carrying the league-join action id.
        event.value = SnackbarMessage(com.renneno.ecommerce.R.id.action_to_league_join)
    }
}
