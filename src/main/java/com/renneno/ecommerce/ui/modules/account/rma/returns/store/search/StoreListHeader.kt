package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import androidx.compose.runtime.Composable

/**
 * A heading over a group of the store list, favourite shops or the others, under the name `app/ralveto/ItemContentLambda`
 * (indexes 25 and 26, held by `app/returns2/ReturnsComposableSingletons`) calls it (declared nowhere): the screen's own
 * [SectionTitle].
 */
@Composable
fun StoreListHeader(title: String) = SectionTitle(title)
