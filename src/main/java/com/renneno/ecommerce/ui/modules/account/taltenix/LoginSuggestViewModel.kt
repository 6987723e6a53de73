package com.renneno.ecommerce.ui.modules.account.taltenix

import androidx.lifecycle.ViewModel

/** That version's sign-in suggestion view model: no file calls a member of it. */
class LoginSuggestViewModel : ViewModel()
