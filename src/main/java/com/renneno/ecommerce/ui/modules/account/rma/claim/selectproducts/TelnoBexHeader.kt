package com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts

import androidx.compose.runtime.Composable

/**
 * The product pick's heading under the name `app/ralveto/ItemContentLambda` (index 16) calls it by (declared nowhere):
 * the screen's own [SectionTitle].
 */
@Composable
fun TelnoBexHeader() = SectionTitle()
