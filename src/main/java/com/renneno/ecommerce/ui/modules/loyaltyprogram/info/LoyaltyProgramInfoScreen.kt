/*
 * Draws the loyalty program info screen from the view model's state and sends user actions back to
 * it. State is collected from the view model's flow and passed to BaseScreenLayout, which supplies
 * the top bar and inner padding. Inside, one scrolling column shows either the accepted-member
 * card or the sign-up content. The sign-up content is the info and benefits sections followed by
 * the terms-consent section. Every child's event callback goes through onLoyaltyProgramInfoEvent,
 * so navigation is decided in one place. Two private suspend helpers ask a BringIntoViewRequester
 * to scroll its target into view, and one of them waits briefly first.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.base.LoyaltyProgramInfoBackClicked
import com.renneno.ecommerce.ui.base.LoyaltyProgramInfoEvent
import com.renneno.ecommerce.ui.base.LoyaltyProgramInfoPrivacyPolicyClicked
import com.renneno.ecommerce.ui.base.LoyaltyProgramInfoTermsClicked
import com.renneno.ecommerce.ui.base.LoyaltyProgramPrivacyPolicyDirection
import com.renneno.ecommerce.ui.base.LoyaltyProgramTermsDirection
import kotlinx.coroutines.delay

@Composable
fun LoyaltyProgramInfoScreen(
    loyaltyProgramInfoViewModel: LoyaltyProgramInfoViewModel,
    composer: Composer,
    i: Int,
) {
    // Collection is tied to the lifecycle and pauses while the screen is below STARTED. Reading
    // value makes this composable recompose on each new state.
    val state =
        loyaltyProgramInfoViewModel.getStateFlow().collectAsStateWithLifecycle().value

    // Receives both the whole state and its screenState, plus the caller's composer and i.
    BaseScreenLayout(
        topBar = {
            TopBar()
        },
        event = { event ->
            onLoyaltyProgramInfoEvent(
                loyaltyProgramInfoViewModel = loyaltyProgramInfoViewModel,
                event = event
            )

        },
        state = state,
        screenState = state.screenState,
        composer = composer,
        i = i,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                // The whole body scrolls as one unit, and the gray background shows around the
                // white sections below.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .navigationBarsPadding()
                        .background(MaterialTheme.colorScheme.backgroundGray)
                        .fillMaxSize(),
                ) {
                    // Members who have accepted see only the accepted card. Everyone else sees the
                    // info, benefits and consent sections.
                    if (state.isAccepted) {
                        AcceptedLoyaltyCard(state, event = { event ->
                            onLoyaltyProgramInfoEvent(
                                loyaltyProgramInfoViewModel = loyaltyProgramInfoViewModel,
                                event = event
                            )
                        }
                        )
                    } else {
                        // The vertical 16.dp padding is applied before the white background, so
                        // the gray parent shows above and below this block.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    vertical = 16.dp,
                                )
                                .background(MaterialTheme.colorScheme.background),
                        ) {
                            Column(
                                Modifier
                                    .padding(top = 16.dp, bottom = 1.dp)
                                    .background(MaterialTheme.colorScheme.background)
                                    .fillMaxHeight(),
                            ) {
                                // Its events, such as the terms and privacy links, go to the same
                                // handler as the top bar's events.
                                InfoSection(
                                    onEvent = { event ->
                                        onLoyaltyProgramInfoEvent(
                                            loyaltyProgramInfoViewModel = loyaltyProgramInfoViewModel,
                                            event = event
                                        )
                                    }, composer = composer
                                )
                                // Takes the whole state rather than a few fields, so it can read
                                // any value the view model exposes.
                                BenefitsSection(state)
                            }
                        }
                        // Sits outside the white block, directly on the gray background. It
                        // receives the privacy-terms acceptance flag and the current acceptance
                        // status to decide what to show.
                        BenefitVisibilitySection(
                            onEvent = { event ->
                                onLoyaltyProgramInfoEvent(
                                    loyaltyProgramInfoViewModel = loyaltyProgramInfoViewModel,
                                    event = event
                                )
                            },
                            composer = composer,
                            isTermOfUseAccepted = state.isPrivacyTermsAccepted,
                            termsAcceptanceStatus = state.termsAcceptanceStatus
                        )
                    }
                }
            }
        }
    )
}

private fun onLoyaltyProgramInfoEvent(
    loyaltyProgramInfoViewModel: LoyaltyProgramInfoViewModel,
    event: LoyaltyProgramInfoEvent
) {
    // Each of the three handled event types leads to one view-model call. Back pops the screen,
    // and the two link clicks navigate to a newly built direction object.
    when (event) {
        is LoyaltyProgramInfoBackClicked -> loyaltyProgramInfoViewModel.navigateBack()
        is LoyaltyProgramInfoTermsClicked -> loyaltyProgramInfoViewModel.navigate(LoyaltyProgramTermsDirection())
        is LoyaltyProgramInfoPrivacyPolicyClicked -> loyaltyProgramInfoViewModel.navigate(LoyaltyProgramPrivacyPolicyDirection())
    }
}

/**
 * Suspends until the requester's attached content has been scrolled into view.
 */
private suspend fun bringContentIntoView(bringIntoViewRequester: BringIntoViewRequester) {
    bringIntoViewRequester.bringIntoView()
}

private suspend fun scrollToFaqItem(bringIntoViewRequester: BringIntoViewRequester) {
    // Waits 150 ms before asking for the scroll, then behaves like bringContentIntoView.
    delay(150)
    bringIntoViewRequester.bringIntoView()
}
