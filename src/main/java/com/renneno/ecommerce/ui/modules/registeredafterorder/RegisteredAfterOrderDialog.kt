/*
 * Draws the dialog shown after registering during an order. A wrapper reads the success flag and
 * two navigation actions from EasterEggResultViewModel. It passes them to a content composable
 * that takes only plain values and lambdas. The content stacks a title row with a close button, a
 * description and a full-width button on a black rectangle. The success flag chooses both the
 * description text and the button label.
 */
package com.renneno.ecommerce.ui.modules.registeredafterorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import pl.com.renneno.ecommerce.R
import app.result.EasterEggResultViewModel
import theme.AppColors
import theme.AppTextStyles

/**
 * Only adapts the view model to the content's parameters and adds no layout of its own.
 */
@Composable
fun RegisteredAfterOrderDialog(viewModel: EasterEggResultViewModel) {
    RegisteredAfterOrderContent(
        isSuccess = viewModel.isSuccess,
        onSourceClick = viewModel::navigateToSource,
        onNextClick = viewModel::navigateToNextScreen,
    )
}

/**
 * Has no view-model dependency, so it can be called directly with any isSuccess value and
 * callbacks.
 */
@Composable
fun RegisteredAfterOrderContent(
    isSuccess: Boolean,
    onSourceClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(color = AppColors.Black, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 12.dp, top = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the icon button does not use, which keeps
            // the close icon at the row's end. The extra top padding offsets the title against the
            // row's vertical centering.
            Text(
                modifier = Modifier
                    .padding(top = 12.dp, end = 24.dp)
                    .weight(1f),
                text = stringResource(id = R.string.registered_after_order_title).uppercase(),
                color = AppColors.White,
                style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.Bold),
            )
            // Closing calls onSourceClick, a different action from the main button's onNextClick.
            IconButton(onClick = onSourceClick) {
                // A null contentDescription leaves the icon without a spoken label for
                // accessibility services.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }

        Spacer(Modifier.height(16.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = if (isSuccess) {
                stringResource(id = R.string.registered_after_order_success_description)
            } else {
                stringResource(id = R.string.registered_after_order_failed_description)
            },
            color = AppColors.White,
            style = AppTextStyles.bodyMedium
        )

        Spacer(Modifier.height(16.dp))

        // The label follows the same flag as the description: the registration button text on
        // success, the thank-you text otherwise.
        val buttonText = if (isSuccess) {
            stringResource(id = R.string.registered_after_order_button).uppercase()
        } else {
            stringResource(id = R.string.general_ok_thank_you).uppercase()
        }

        // enabled is fixed to true. The bottom padding of 32dp mirrors the title row's 32dp top
        // padding.
        ElevatedButton(
            text = buttonText,
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            enabled = true
        )

    }
}
