/*
 * Renders the login suggestion screen. LoginSuggestScreen reads the benefit elements and the
 * suggestion type from AccountViewModel and passes them, with four navigation callbacks, to the
 * stateless LoginSuggestContent. The content shows a title, one line per element and a login
 * button. Below that come buttons that depend on the type: sign up and back for ACCOUNT, a guest
 * option for CART. Because the content takes only plain values and lambdas, it does not depend on
 * the view model.
 */
package com.renneno.ecommerce.ui.modules.taltenix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose4.OutlinedButton
import buttons.PrimaryButton
import buttons.TextButtonContent
import com.renneno.ecommerce.data.api.models.PageElement
import pl.com.renneno.ecommerce.R
import taltenix.AccountViewModel
import theme.AppColors
import theme.AppTextStyles
import com.renneno.ecommerce.ui.modules.account.taltenix.LoginSuggestType

@Composable
internal fun LoginSuggestScreen(viewModel: AccountViewModel) {

    // The state is null while the LiveData holds no value, and each later emission recomposes this
    // function.
    val state by viewModel.benefitsScreen.observeAsState()

    // With no state yet, or null elements, the list is empty and only the title and buttons are
    // shown.
    val messages = state?.elements ?: listOf()

    val suggestType = viewModel.suggestType

    // Each callback is a method reference bound to this viewModel instance, so a tap calls the
    // matching navigate method directly.
    LoginSuggestContent(
        elements = messages,
        type = suggestType,
        onLoginClick = viewModel::navigateToLogin,
        onSignUpClick = viewModel::navigateToRegister,
        onSkipClick = viewModel::navigateToSkip,
        onBackClick = viewModel::navigateToSource
    )
}

@Composable
fun LoginSuggestContent(
    elements: List<PageElement>,
    type: LoginSuggestType,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onSkipClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the Box's TopStart alignment, so the column sits in the middle
        // of the surface rather than in the corner.
        Column(
            modifier = Modifier.align(Alignment.Center).padding(32.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.account_login_suggest_dialog_title),
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title16.copy(fontWeight = FontWeight.Bold)
            )

            Spacer(Modifier.height(24.dp))
            // Each line is the emoji, a space, then the title, with null parts becoming empty; for
            // example, a null emoji and the title "Free delivery" give " Free delivery".
            elements.forEach {
                Text(
                    "${it.emoji.orEmpty()} ${it.title.orEmpty()}",
                    Modifier.fillMaxWidth(),
                    color = AppColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body14
                )
                // This spacer follows every element, including the last one, so with elements the
                // gap before the login button is 24.dp, and with none it is 20.dp.
                Spacer(Modifier.height(4.dp))
            }

            Spacer(Modifier.height(20.dp))

            PrimaryButton(
                text = stringResource(R.string.general_login).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                onClick = onLoginClick
            )

            Spacer(Modifier.height(2.dp))

            when (type) {
                LoginSuggestType.ACCOUNT -> {
                    OutlinedButton(
                        text = stringResource(R.string.general_sign_up).uppercase(),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSignUpClick
                    )
                    Spacer(Modifier.height(2.dp))
                    TextButtonContent(
                        content = stringResource(R.string.general_back),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onBackClick,
                        textColor = AppColors.textPrimary
                    )
                }
                // CART offers no sign-up or back button, so the choices shown are login or
                // continuing as a guest through onSkipClick.
                LoginSuggestType.CART -> {
                    TextButtonContent(
                        content = stringResource(R.string.cart_benefits_guest),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSkipClick,
                        textColor = AppColors.textPrimary
                    )
                }
            }
        }
    }
}
