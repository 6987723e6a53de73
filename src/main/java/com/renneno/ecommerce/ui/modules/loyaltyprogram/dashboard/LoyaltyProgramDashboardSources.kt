package com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard

import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.loyaltyprogram.LoyaltyProgramLevel
import pl.com.renneno.ecommerce.R

// What another version's programme dashboard calls (declared nowhere; written from its view model and fragment),
// read from the build's profile, card and view-model base.

/** The customer's points: the active ones. */
val LoyaltyProgramProfile.points: Int get() = loyaltyPoints

/** The customer's level, numbered from 1. */
val LoyaltyProgramProfile.levelId: Int get() = detailedLoyaltyData.currentLevel

val LoyaltyProgramProfile.hasLeftProgram: Boolean? get() = isOutOfLoyaltyProgram

/** No level above the customer's. */
val LoyaltyProgramProfile.isMaxLevel: Boolean get() = detailedLoyaltyData.nextLevelDetails.nextLevel <= levelId

/** The next level: its number and the points it starts at. */
val LoyaltyProgramProfile.levelProgress: LevelProgress
    get() = LevelProgress(NextLevel(loyaltyPoints + detailedLoyaltyData.nextLevelDetails.pointsToNextLevel, detailedLoyaltyData.nextLevelDetails.nextLevel))

data class LevelProgress(val nextLevel: NextLevel)

data class NextLevel(val points: Int, val levelId: Int)

/** The level of a number from 1. */
fun LoyaltyProgramLevel.Companion.fromId(id: Int): LoyaltyProgramLevel? = LoyaltyProgramLevel.entries.firstOrNull { it.tier + 1 == id }

/** The card's number: the build's card code. */
val LoyaltyCard.number: String get() = cardCode

fun BaseViewModel.launchTask(tag: String, showProgress: Boolean, block: suspend () -> Unit) = executeTask(tag, showProgress, block)

fun BaseViewModel.navigate(direction: NavDirections) = postCommand(direction)

/** The rejoining's answer: signalled once the customer is back in the programme. */
val LoyaltyProgramDashboardViewModel.rejoinEvent: LiveData<Unit> get() = dataLoaded

/** Tells the customer they are back in the programme. */
@Suppress("UNUSED_PARAMETER")
fun LoyaltyProgramDashboardViewModel.showRejoinSnackbar(event: Unit) = showMessage(R.string.loyalty_program_dashboard_rejoined)
