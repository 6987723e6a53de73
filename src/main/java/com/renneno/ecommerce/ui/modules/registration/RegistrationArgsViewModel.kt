package com.renneno.ecommerce.ui.modules.registration

import android.os.Bundle
import androidx.navigation.NavArgs
import app.registration.RegistrationFragmentArgs

/** The registration screen's navigation arguments as its fragment reads them (`by navArgs()`). */
data class RegistrationArgsViewModel(val navigationArgument: RegistrationFragmentArgs) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RegistrationArgsViewModel(RegistrationFragmentArgs.fromBundle(bundle))
    }
}
