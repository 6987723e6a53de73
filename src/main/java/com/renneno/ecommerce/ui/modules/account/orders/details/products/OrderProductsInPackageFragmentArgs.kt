/*
 * Carries one package's arguments to the products screen as a single parcelable stored under the
 * key orderPackageArgs.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.products

import android.os.Bundle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.orders.details.products.OrderProductsInPackageArguments

/** The package products' argument (declared nowhere; written from OrderProductsInPackageFragment): the package. */
data class OrderProductsInPackageFragmentArgs(val orderPackageArgs: OrderProductsInPackageArguments) : NavArgs {

    fun toBundle() = Bundle().apply { putParcelable("orderPackageArgs", orderPackageArgs) }

    companion object {
        /**
         * The bundle must hold a parcelable under orderPackageArgs, because a missing value throws
         * from the non-null assertion.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = OrderProductsInPackageFragmentArgs(bundle.getParcelable("orderPackageArgs")!!)
    }
}
