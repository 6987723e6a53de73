package com.renneno.ecommerce.ui.modules.account.help

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.help.navigation.HelpNavigationEvent
import pl.com.renneno.ecommerce.R

/** The help screen's actions (HelpViewModel.onEvent). */
object NavigateBack : HelpNavigationEvent
object ContactUs : HelpNavigationEvent
object PriledexChat : HelpNavigationEvent
object FeedbackRequested : HelpNavigationEvent

/** A back signal of the help screen's view model leaves the screen through the graph's `action_pop`. */
fun handleHelpSingleEvent(event: Unit, navigate: (NavDirections) -> Unit) = navigate(ActionOnlyNavDirections(R.id.action_pop))
