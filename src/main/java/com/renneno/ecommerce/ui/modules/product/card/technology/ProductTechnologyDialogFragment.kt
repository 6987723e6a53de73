/*
 * Shows a dialog whose Compose content is TechnologyScreen, filled with the title and bullet list
 * carried in its navigation arguments.
 */
package com.renneno.ecommerce.ui.modules.product.card.technology

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.hilt.HiltInjectedDialogBase
import dialog.TechnologyArgs
import util.TechnologyScreen

class ProductTechnologyDialogFragment : HiltInjectedDialogBase() {

    private val args: TechnologyArgs by navArgs()

    @Composable
    override fun renderContent() {
        TechnologyScreen(args.title, args.bulletList)
    }
}
