package com.renneno.ecommerce.ui.modules.account.prilera.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * The info screen's sections under the names another version's compiled holder (`app/ralveto/ItemContentLambda`,
 * indexes 0-4) calls them by (declared nowhere): this version's own sections of the same screen.
 */

/** The header: the game's logos. */
@Composable
fun PrileRaInfoHeader() = LogoSection()

/** A section's title, upper-cased. */
@Composable
fun PrileRaInfoSectionTitle(title: String, modifier: Modifier?) = UppercaseTitle(title, modifier ?: Modifier)

/** The game's description: its modes. */
@Composable
fun PrileRaInfoDescription() = ModesSection()

/** The closing section. */
@Composable
fun PrileRaInfoFooter() = ClosingSection()
