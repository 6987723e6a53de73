package com.renneno.ecommerce.ui.modules.cartinpost

import android.location.Location
import androidx.lifecycle.Observer

/*
 * The older InPost screen's cities observer and location callback (declared nowhere; written from its fragment's calls).
 */

/** Shows the cities found in the search list. */
class CitiesObserver(private val adapter: CartInpostSearchAdapter) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        adapter.cities = value
        adapter.notifyDataSetChanged()
    }
}

/** The location's answer: the fragment's [CartInpostFragment.LoadLocationObserver]. */
class LoadLocationCallback(fragment: CartInpostFragment) :
    Function2<Location?, Boolean, Unit> by CartInpostFragment.LoadLocationObserver(fragment)
