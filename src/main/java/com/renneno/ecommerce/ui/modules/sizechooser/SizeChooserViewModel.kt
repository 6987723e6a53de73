/*
 * Holds the product and its current variant for the size picker. The dialog fills both from its
 * navigation arguments in onCreate, before any view reads the product.
 */
package com.renneno.ecommerce.ui.modules.sizechooser

import androidx.hilt.lifecycle.ViewModelInject

import com.renneno.ecommerce.ui.base.BaseRxViewModel

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

import com.renneno.ecommerce.util.ServicesHelper

class SizeChooserViewModel @ViewModelInject constructor(val servicesHelper: ServicesHelper) :
    BaseRxViewModel() {
  lateinit var product: Product
  var selectedVariant: ProductVariant? = null
}
