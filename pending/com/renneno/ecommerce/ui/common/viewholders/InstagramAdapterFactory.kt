/*
 * Creates a new InstagramAdapter each time this shared function runs.
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.ui.common.adapters.InstagramAdapter

object InstagramAdapterFactory : () -> InstagramAdapter {
    override fun invoke() = InstagramAdapter()
}
