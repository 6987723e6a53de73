package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands each state the screen gets to [onSuccess] (the summary's state holds no loading or error of its own). */
fun <T> LiveData<T>.observeBy(owner: LifecycleOwner, onSuccess: (T) -> Unit) = observe(owner) { it?.let(onSuccess) }

/** Shows the loaded summary: the benefits' title, the price, and the billing address once one is chosen. */
fun LoyaltySummaryFragment.handleSuccessState(state: LoyaltySummaryState) {
    binding.title.text = state.title
    binding.price.text = state.addressText
    binding.address.visibility = if (state.isAddressSelected) View.VISIBLE else View.GONE
    binding.address.text = state.address?.run { listOfNotNull("$firstName $lastName", street.joinToString(" "), "$postcode $city").joinToString("\n") }
}

/** The billing address's edit dialog (in no file): only its result key, under which it hands back the address. */
object BillingAddressEditDialog {
    const val RESULT_ADDRESS_KEY = "result_address"
}

/** Opens the contact screen (its graph destination) with the [source] that led there (written from the payment error dialog's call). */
fun androidx.navigation.NavController.navigateToContactWithSourceArgument(source: String) =
    navigate(pl.com.renneno.ecommerce.R.id.contact_fragment, android.os.Bundle().apply { putString("source", source) })
