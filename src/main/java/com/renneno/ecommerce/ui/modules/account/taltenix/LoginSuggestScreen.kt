package com.renneno.ecommerce.ui.modules.account.taltenix

import androidx.compose.runtime.Composable
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestContent

/** That version's screen, declared nowhere: the build's content; its view model has no members, so no benefits or actions. */
@Composable
fun LoginSuggestScreen(viewModel: LoginSuggestViewModel) {
    LoginSuggestContent(emptyList(), LoginSuggestType.ACCOUNT, {}, {}, {}, {})
}
