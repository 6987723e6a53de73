/*
 * Renders the guest return form, which has an order number field, an email field and a Next
 * button. Each edit and the button press go to the view model's onEvent. The fields, their errors
 * and the loader are redrawn from its state flow, and back presses and navigation events are
 * routed to the view model.
 */
package com.renneno.ecommerce.ui.modules.returns.guest.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.R
import guestform.EmailChanged
import guestform.NextClicked
import guestform.OrderNumberChanged

@ExperimentalComposeUiApi
@Composable
internal fun ReturnsGuestFormContent() {
    ComposeAppTheme {
        // The content lambda runs with the view model as receiver, which is why this is passed on;
        // the lambda given as fullscreenLoadingFlow picks isLoading to drive the navigator's
        // loader.
        ComposeNavigator<ReturnsGuestFormViewModel>(
            fullscreenLoadingFlow = { it.isLoading },
        ) {
            ReturnsGuestFormScreen(this)
        }
    }
}

@Composable
@OptIn(ExperimentalComposeUiApi::class)
internal fun ReturnsGuestFormScreen(
    viewModel: ReturnsGuestFormViewModel,
) = with(viewModel) {
    BackHandler(onBack = viewModel::onBackPressed)
    // Keyed on the view model, so the subscription starts once when the screen enters composition
    // and restarts only if a different view model instance is passed.
    LaunchedEffect(this) { subscribeToNavigationEvents() }

    val keyboardController = LocalSoftwareKeyboardController.current

    ScreenBase("rmaOrder", R.string.rma_order_details) {
        // Inside the block this local shadows the view model's state flow, and each state update
        // recomposes the form.
        val state by state.collectAsState()

        Spacer16()

        AppTextBody2 {
            Text(
                text = stringResource(R.string.rma_order_details_guest),
            )
        }

        Spacer16()

        AppCard {
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = state.orderNumber,
                        onValueChange = { onEvent(OrderNumberChanged(it)) },
                        label = stringResource(id = R.string.order_number),
                        error = state.orderNumberError?.let { stringResource(it) },
                        visualTransformation = VisualTransformation.None,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Characters,
                            imeAction = ImeAction.Next,
                        ),
                    )

                    AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = state.email,
                        onValueChange = { onEvent(EmailChanged(it)) },
                        label = stringResource(id = R.string.email),
                        error = state.emailError?.let { stringResource(it) },
                        visualTransformation = LowerCaseTransformation,
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Next,
                        ),
                    )

                    AppPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        label = stringResource(id = R.string.next),
                        contentId = "next",
                        onClick = {
                            keyboardController?.hide()
                            onEvent(NextClicked)
                        },
                    )
                }

                // Drawn last in the Box, so the loader sits over the form while isLoading is true.
                if (state.isLoading) {
                    FullScreenLoader()
                }
            }
        }
    }
}
