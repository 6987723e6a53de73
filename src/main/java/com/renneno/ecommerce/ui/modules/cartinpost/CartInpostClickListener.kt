package com.renneno.ecommerce.ui.modules.cartinpost

import android.view.View
import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.ui.modules.cartinpost.CartInpostAdapter
import com.renneno.ecommerce.ui.modules.cartinpost.CartInpostSearchAdapter

/**
 * A row's click in the older InPost screen's lists (written from its adapters): hands the row's point, or the row's
 * city, to its adapter's onItemClickListener.
 */
class CartInpostClickListener private constructor(private val click: () -> Unit) : View.OnClickListener {

    constructor(adapter: CartInpostAdapter, point: InpostPoint) : this({ adapter.onItemClickListener(point) })

    constructor(adapter: CartInpostSearchAdapter, city: String) : this({ adapter.onItemClickListener(city) })

    override fun onClick(view: View?) = click()
}
