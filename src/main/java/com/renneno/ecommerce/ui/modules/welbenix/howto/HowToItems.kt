package com.renneno.ecommerce.ui.modules.welbenix.howto

import androidx.annotation.StringRes
import com.renneno.ecommerce.data.api.models.WelbeNixAddress

// Rows of the clothes machine's how-to list, in the order the view model lays them out (written from its calls).

/** The list's heading. */
class HowToHeader

/** One step: its title and its text. */
data class InstructionItem(@StringRes val titleRes: Int, @StringRes val msgRes: Int)

/** The gap before the clothes machines' addresses. */
class SpacerItem

/** A clothes machine where the clothes may be left. */
data class AddressInstruction(val address: WelbeNixAddress)

/** The list's closing line. */
class FooterItem
