package com.renneno.ecommerce.ui.base

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.findNavController

/**
 * Base of another version's Compose screens that draw `Content(i, composer)` (the programme's info; declared
 * nowhere, written from it): the build's Compose Hilt base, which injects analytics and follows the
 * [provideViewModel]'s messages and commands.
 */
abstract class BaseComposeFragment : compose.BaseComposeFragment() {

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    @Composable
    open fun Content(i: Int, composer: Composer) = Content()

    /** The account version's screens draw this one (the giving-away success). */
    @Composable
    open fun Content() {}

    fun navigateUp() {
        findNavController().navigateUp()
    }

    @Composable
    override fun ComposeContent() = Content(0, currentComposer)
}
