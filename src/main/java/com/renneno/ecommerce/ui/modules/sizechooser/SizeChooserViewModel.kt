package com.renneno.ecommerce.ui.modules.sizechooser

import androidx.hilt.lifecycle.ViewModelInject

import c6.BaseViewModel

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

import e9.ServicesHelper

class SizeChooserViewModel @ViewModelInject constructor(val servicesHelper: ServicesHelper) :
    BaseViewModel() {
  /**
   * Set in the dialog's onCreate; reading it before then throws.
   */
  lateinit var product: Product
  var selectedVariant: ProductVariant? = null
}
