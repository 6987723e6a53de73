package com.renneno.ecommerce.ui.modules.account.rma.store.search

import f6.n_2

internal suspend fun searchTopBarEffect(target: n_2) {
    // Delegates directly to n_2.a with the given target.
    n_2.a(target)
}
