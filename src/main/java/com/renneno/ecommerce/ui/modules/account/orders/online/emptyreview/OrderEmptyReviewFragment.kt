/*
 * Hilt-injected fragment that only inflates the empty-review layout through the base fragment,
 * using generic binding and view model types.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online.emptyreview

import base.BaseFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderEmptyReviewFragment : BaseFragment<androidx.databinding.ViewDataBinding, com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel>(R.layout.fragment_order_empty_review)
